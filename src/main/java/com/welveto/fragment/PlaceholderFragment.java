package com.welveto.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;

import com.welveto.Layouts;

public final class PlaceholderFragment extends Fragment {
    @Override
    public final View a(LayoutInflater inflater, Bundle bundle) {
        return inflater.inflate(Layouts.placeholderFragment, null);
    }
}
