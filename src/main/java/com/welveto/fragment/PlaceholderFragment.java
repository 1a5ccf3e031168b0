/*
 * Shows a fixed placeholder layout, inflated without a parent view, and holds no state or
 * behaviour of its own.
 */
package com.welveto.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.welveto.Layouts;

public final class PlaceholderFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, android.view.ViewGroup container, Bundle bundle) {
        return inflater.inflate(Layouts.placeholderFragment, null);
    }
}
