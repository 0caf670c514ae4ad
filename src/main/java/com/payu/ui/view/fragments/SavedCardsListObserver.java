/*
 * Observer for SavedCardsFragment with two branches picked by the case index. Index 0 takes a
 * Boolean and, when it is false, asks the saved-cards view model to load cards using the
 * fragment's pending height and initiation source. Any other index takes an ArrayList, installs it
 * as the adapter's card list and notifies the adapter. It does this only while the shared view
 * model is set and the fragment has a context.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.model.adapters.SavedCardsAdapter;
import com.payu.ui.viewmodel.SavedCardsViewModel;

import java.util.ArrayList;

/** @noinspection ALL*/
public final class SavedCardsListObserver implements Observer {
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
                // Only false triggers a load; true does nothing.
                if (!booleanValue) {
                    SavedCardsViewModel savedCardsViewModel = savedCardsFragment.savedCardsViewModel;
                    if (savedCardsViewModel != null) {
                        savedCardsViewModel.loadSavedCards(savedCardsFragment.pendingHeight, savedCardsFragment.initiatedFrom);
                    }
                }
                return;
            default:
                SavedCardsFragment savedCardsFragment2 = this.fragment;
                ArrayList arrayList = (ArrayList) obj;
                // getContext is null once the fragment is detached, so lists arriving then are
                // dropped.
                if (savedCardsFragment2.sharedViewModel != null && savedCardsFragment2.getContext() != null) {
                    SavedCardsAdapter savedCardsAdapter = savedCardsFragment2.savedCardsAdapter;
                    if (savedCardsAdapter != null) {
                        savedCardsAdapter.cardsList = arrayList;
                    }
                    if (savedCardsAdapter != null) {
                        // notifyDataSetChanged redraws every row, because the whole list was
                        // swapped rather than edited.
                        savedCardsAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public SavedCardsListObserver(SavedCardsFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }
}
