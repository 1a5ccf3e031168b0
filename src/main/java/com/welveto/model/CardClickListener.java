/*
 * Forwards any click on a card's view to that card's package-private open().
 */
package com.welveto.model;

import android.view.View;

final class CardClickListener implements View.OnClickListener {
    final Card card;

    CardClickListener(Card card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        card.open();
    }
}
