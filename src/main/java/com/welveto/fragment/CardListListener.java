/*
 * Callback with one hook for a card list that is empty and one for a list that has entries.
 */
package com.welveto.fragment;

public interface CardListListener {
    void onEmpty();

    void onNotEmpty();
}
