/*
 * Observer for SavedCardsFragment with two branches picked by the case index. Index 0 takes a
 * Boolean and shows the view-more layout for true and hides it for false. Any other index switches
 * the adapter between the view model's full card list, marked expanded, for true, and its default
 * list, marked not expanded, for false, then refreshes the adapter. Both branches write the list
 * and the expanded flag together, so the two stay in step.
 */
package com.payu.ui.view.fragments;

import android.view.View;

import androidx.lifecycle.Observer;

import com.payu.ui.model.adapters.SavedCardsAdapter;
import com.payu.ui.viewmodel.SavedCardsViewModel;

public final class SavedCardsLoadingObserver implements Observer {
    public final int caseIndex;
    public final SavedCardsFragment fragment;

    @Override
    public final void onChanged(Object
    obj) {
        switch (this.caseIndex) {
            case 0:
                SavedCardsFragment savedCardsFragment = this.fragment;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int i = SavedCardsFragment.INITIAL_STATE;
                if (booleanValue) {
                    View view = savedCardsFragment.viewMoreLayout;
                    if (view != null) {
                        view.setVisibility(0);
                        return;
                    }
                    return;
                }
                View view2 = savedCardsFragment.viewMoreLayout;
                if (view2 != null) {
                    // 8 is View.GONE, so the hidden layout takes no space.
                    view2.setVisibility(8);
                    return;
                }
                return;
            default:
                SavedCardsFragment savedCardsFragment2 = this.fragment;
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                int i2 = SavedCardsFragment.INITIAL_STATE;
                if (booleanValue2) {
                    SavedCardsAdapter savedCardsAdapter = savedCardsFragment2.savedCardsAdapter;
                    if (!(savedCardsAdapter == null)) {
                        SavedCardsViewModel savedCardsViewModel = savedCardsFragment2.savedCardsViewModel;
                        // A null view model leaves the adapter with a null list rather than the
                        // previous one.
                        savedCardsAdapter.cardsList = savedCardsViewModel != null ? savedCardsViewModel.allSavedCards : null;
                    }
                    if (!(savedCardsAdapter == null)) {
                        // Expanded pairs with the full list, while the false branch pairs
                        // not-expanded with the default list.
                        savedCardsAdapter.isExpanded = true;
                    }
                    if (!(savedCardsAdapter == null)) {
                        // The whole list was replaced, so a full refresh is needed for the rows to
                        // redraw.
                        savedCardsAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                SavedCardsAdapter savedCardsAdapter2 = savedCardsFragment2.savedCardsAdapter;
                if (!(savedCardsAdapter2 == null)) {
                    SavedCardsViewModel savedCardsViewModel2 = savedCardsFragment2.savedCardsViewModel;
                    // Collapsing swaps back to defaultSavedCards; with e.g. 5 saved cards and a
                    // default list of 2, the adapter goes from 5 rows back to 2.
                    savedCardsAdapter2.cardsList = savedCardsViewModel2 != null ? savedCardsViewModel2.defaultSavedCards : null;
                }
                if (!(savedCardsAdapter2 == null)) {
                    savedCardsAdapter2.isExpanded = false;
                }
                if (!(savedCardsAdapter2 == null)) {
                    savedCardsAdapter2.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }

    public SavedCardsLoadingObserver(SavedCardsFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }
}
