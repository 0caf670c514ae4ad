/*
 * Observer for SavedCardsFragment whose case index picks the branch. Index 0 sets the saved-card
 * text to the String received. Any other index hides the saved-cards header layout for true and
 * shows it for false.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

/** @noinspection ALL*/
public final class SavedCardsViewObserver implements Observer {
    public final int caseIndex;
    public final SavedCardsFragment fragment;

    @Override
    public final void onChanged(Object
    obj) {
        switch (this.caseIndex) {
            case 0:
                SavedCardsFragment savedCardsFragment = this.fragment;
                String str = (String) obj;
                TextView textView = savedCardsFragment.savedCardText;
                if (textView != null) {
                    // Updates that arrive while the view is null are dropped, not queued.
                    textView.setText(str);
                    return;
                }
                return;
            default:
                SavedCardsFragment savedCardsFragment2 = this.fragment;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int i = SavedCardsFragment.INITIAL_STATE;
                // The flag is inverted relative to visibility: true hides the header with
                // View.GONE, and false makes it visible with View.VISIBLE.
                if (booleanValue) {
                    View view = savedCardsFragment2.savedCardsHeaderLayout;
                    if (view != null) {
                        view.setVisibility(8);
                        return;
                    }
                    return;
                }
                View view2 = savedCardsFragment2.savedCardsHeaderLayout;
                if (view2 != null) {
                    view2.setVisibility(0);
                    return;
                }
                return;
        }
    }

    public SavedCardsViewObserver(SavedCardsFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }
}
