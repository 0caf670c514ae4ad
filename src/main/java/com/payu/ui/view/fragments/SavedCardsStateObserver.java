/*
 * Observer for SavedCardsFragment whose case index selects one of three branches. Index 0, on
 * true, registers a new global layout listener, built around the fragment, on the transparent
 * layout's view tree. Index 1 shows the manage-options layout for true and hides it for false. Any
 * other index takes an ErrorResponse and passes its message, the cards drawable and the fragment's
 * activity to ImageLoader.showMessage.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.payu.base.models.ErrorResponse;
import com.payu.ui.R;
import com.payu.ui.model.utils.ImageLoader;

/** @noinspection ALL*/
public final class SavedCardsStateObserver implements Observer {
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
                    View view = savedCardsFragment.transparentLayout;
                    if (view != null) {
                        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                        if (viewTreeObserver != null) {
                            // Each true value registers a new LayoutListener instance, so two true
                            // values register two listeners.
                            viewTreeObserver.addOnGlobalLayoutListener(new LayoutListener(savedCardsFragment));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 1:
                SavedCardsFragment savedCardsFragment2 = this.fragment;
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                int i2 = SavedCardsFragment.INITIAL_STATE;
                if (booleanValue2) {
                    View view2 = savedCardsFragment2.manageOptionsLayout;
                    if (view2 != null) {
                        // 0 is View.VISIBLE and the 8 below is View.GONE.
                        view2.setVisibility(0);
                        return;
                    }
                    return;
                }
                View view3 = savedCardsFragment2.manageOptionsLayout;
                if (view3 != null) {
                    view3.setVisibility(8);
                    return;
                }
                return;
            default:
                Fragment hostFragment = this.fragment;
                ErrorResponse errorResponse = (ErrorResponse) obj;
                int i3 = SavedCardsFragment.INITIAL_STATE;
                // A null ErrorResponse throws NullPointerException here, and getActivity returns
                // null if the fragment is no longer attached.
                String errorMessage = errorResponse.getErrorMessage();
                int i4 = R.drawable.payu_cards;
                ImageLoader.showMessage(errorMessage, i4, hostFragment.getActivity());
                return;
        }
    }

    public SavedCardsStateObserver(SavedCardsFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }
}
