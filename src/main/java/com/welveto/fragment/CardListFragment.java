/*
 * Shows the lock screen's cards in a vertical container. The cards mirror
 * LockscreenService.getItems(), and the service calls addCard, removeCard, replaceCard and
 * updateCard to keep the views in step with that list. A listener hears when the list turns empty
 * or non-empty. On the very first display the fragment posts a welcome notification through the
 * service. In divider style, every change recomputes whether dividers are drawn.
 */
package com.welveto.fragment;

import android.animation.LayoutTransition;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.welveto.Drawables;
import com.welveto.Ids;
import com.welveto.Layouts;
import com.welveto.Strings;
import com.welveto.api.ApiNotification;
import com.welveto.model.Card;
import com.welveto.preferences.Prefs;
import com.welveto.service.LockscreenService;
import com.welveto.service.ServiceManager;
import com.welveto.utils.AppUtils;

import java.util.List;

public final class CardListFragment extends Fragment {
    /**
     * Null until onCreateView has run. Every public mutator checks for null, so the service can
     * call them before the view exists and nothing happens.
     */
    private LinearLayout container;
    /**
     * May be null; each call site checks it before signalling onEmpty or onNotEmpty.
     */
    private CardListListener listener;

    private LockscreenService getService() {
        return ServiceManager.getInstance(getActivity()).getService();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(Layouts.cardListFragment, null);
        // The card container sits inside the scroll container and is looked up through it.
        this.container = (LinearLayout) view.findViewById(Ids.scrollContainer).findViewById(Ids.cardContainer);
        // Animating size changes of the container needs API 16, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.container.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        }
        // Each existing item is refreshed with update() before its view is attached.
        for (Card item : (List<Card>) LockscreenService.getItems()) {
            View card = item.getView();
            item.update();
            // a card still held by an earlier lock screen's list leaves it for this one
            if (card.getParent() != null) {
                ((android.view.ViewGroup) card.getParent()).removeView(card);
            }
            addCard(card, getService().createLayoutParams(false));
            // Clears any animation still pending on the reused view so it shows at rest.
            item.getView().clearAnimation();
        }
        // Runs only while the first-display preference is true or absent. The preference is set to
        // false right after, so the welcome card is posted once. If the style is neither default,
        // divider nor alternate, the title and subtitle stay null.
        if (AppUtils.getPreferences(getActivity()).getBoolean("firstlockscreendisplay", true)) {
            ApiNotification welcomeNotification = new ApiNotification();
            if (AppUtils.isDefaultStyle(getActivity())) {
                welcomeNotification.setTitle(getActivity().getString(Strings.welcomeTitleDefault));
                welcomeNotification.setSubtitle(getActivity().getString(Strings.welcomeTextDefault));
            } else if (AppUtils.isDividerStyle(getActivity()) || AppUtils.isAlternateStyle(getActivity())) {
                welcomeNotification.setTitle(getActivity().getString(Strings.welcomeTitleDivider));
                welcomeNotification.setSubtitle(getActivity().getString(Strings.welcomeTextDivider));
            }
            welcomeNotification.setIcon(Drawables.welcomeIcon);
            getService().addNotification(welcomeNotification);
            SharedPreferences.Editor editor = AppUtils.getPreferences(getActivity()).edit();
            editor.putBoolean("firstlockscreendisplay", false);
            editor.commit();
        }
        // Reports the list state once after the initial fill, whatever the previous state was.
        if (LockscreenService.getItems().size() != 0) {
            if (this.listener != null) {
                this.listener.onNotEmpty();
            }
        } else if (this.listener != null) {
            this.listener.onEmpty();
        }
        // With two or more children, dividers are drawn at the top, between cards and at the
        // bottom. With one or none, no dividers are drawn. For example, two cards show three
        // dividers.
        if (AppUtils.isDividerStyle(getActivity())) {
            if (this.container.getChildCount() > 1) {
                this.container.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END);
            } else {
                this.container.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
            }
        }
        return view;
    }

    /**
     * Any exception from removeView is swallowed. The emptiness check reads the service's list,
     * not the container, so the service must already have dropped the item for onEmpty to fire.
     */
    public final void removeCard(View cardView) {
        try {
            this.container.removeView(cardView);
        } catch (Exception e) {
        }
        // Fires only when the service's list is already empty and a listener is set.
        if (LockscreenService.getItems().size() == 0 && this.listener != null) {
            this.listener.onEmpty();
        }
        if (AppUtils.isDividerStyle(getActivity())) {
            if (this.container.getChildCount() <= 1) {
                this.container.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
            } else {
                this.container.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END);
            }
        }
    }

    /**
     * A list size of exactly 1 means this card is the first after an empty list, so onNotEmpty
     * fires once per transition. This depends on the service adding the item before calling here.
     */
    public final void addCard(View card, LinearLayout.LayoutParams params) {
        if (LockscreenService.getItems().size() == 1 && this.listener != null) {
            this.listener.onNotEmpty();
        }
        if (this.container != null) {
            // When LockscreenService.header is set and the container has children, the card goes
            // to index 1 so child 0 stays first. Otherwise it goes to the top, but only if the
            // view has no parent yet.
            if (LockscreenService.header == null || this.container.getChildCount() <= 0) {
                if (card.getParent() == null) {
                    this.container.addView(card, 0, params);
                }
            } else {
                this.container.addView(card, 1, params);
            }
            if (AppUtils.isDividerStyle(getActivity())) {
                if (this.container.getChildCount() > 1) {
                    this.container.setShowDividers(LinearLayout.SHOW_DIVIDER_BEGINNING | LinearLayout.SHOW_DIVIDER_MIDDLE | LinearLayout.SHOW_DIVIDER_END);
                } else {
                    this.container.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
                }
            }
        }
    }

    public final void setListener(CardListListener cardListListener) {
        this.listener = cardListListener;
    }

    /**
     * Moves an existing card to the top by removing it and adding it again at index 0, so the
     * newest update shows first.
     */
    public final void replaceCard(View card, LinearLayout.LayoutParams params) {
        if (this.container != null) {
            this.container.removeView(card);
            this.container.addView(card, 0, params);
        }
    }

    /**
     * Applies new layout params to a card that is already attached, without moving it.
     */
    public final void updateCard(View card, LinearLayout.LayoutParams params) {
        if (this.container != null) {
            this.container.updateViewLayout(card, params);
        }
    }

    /**
     * Every resume empties the container and signals empty before the service refresh, which runs
     * only when the refresh preference is on.
     */
    @Override
    public final void onResume() {
        super.onResume();
        clearCards();
        if (Prefs.isRefreshEnabled(getActivity())) {
            getService().refresh();
        }
    }

    /**
     * Signals onEmpty even when the container was never created, as long as a listener is set.
     */
    public final void clearCards() {
        if (this.container != null) {
            this.container.removeAllViews();
        }
        if (this.listener != null) {
            this.listener.onEmpty();
        }
    }
}
