/*
 * Exposes the view ids of the scroll container and the card container.
 */
package com.welveto;

public final class Ids {
    public static final int scrollContainer = R.id.scroll_container;
    public static final int cardContainer = R.id.card_container;
}
