/*
 * Exposes the layout resource ids of the card list and placeholder fragments.
 */
package com.welveto;

public final class Layouts {
    public static final int cardListFragment = R.layout.card_list_fragment;
    public static final int placeholderFragment = R.layout.placeholder_fragment;
}
