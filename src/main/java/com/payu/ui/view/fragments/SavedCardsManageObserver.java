/*
 * Observer for SavedCardsFragment whose case index selects the branch. Index 0 sets the
 * access-saved-option text to the String received. Any other index shows the SI summary title
 * layout and sets its text, but only when the String is non-empty and the fragment's
 * shouldShowManageCards flag is false.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

/**  @noinspection ALL*/
public final class SavedCardsManageObserver implements Observer {
    public final int caseIndex;
    public final SavedCardsFragment fragment;

    @Override
    public final void onChanged(Object
    obj) {
        switch (this.caseIndex) {
            case 0:
                SavedCardsFragment savedCardsFragment = this.fragment;
                String str = (String) obj;
                TextView textView = savedCardsFragment.accessSavedOptionText;
                if (textView != null) {
                    textView.setText(str);
                    return;
                }
                return;
            default:
                SavedCardsFragment savedCardsFragment2 = this.fragment;
                String str2 = (String) obj;
                int i = SavedCardsFragment.INITIAL_STATE;
                // True means empty; it turns false for any string with length above zero.
                boolean z = true;
                if (!(str2 == null || str2.length() <= 0)) {
                    z = false;
                }
                // While manage cards are shown, the title is left as it was even for a non-empty
                // string, and nothing is hidden here either.
                if (!z && !savedCardsFragment2.shouldShowManageCards) {
                    View view = savedCardsFragment2.siSummaryTitleLayout;
                    if (view != null) {
                        // 0 is View.VISIBLE.
                        view.setVisibility(0);
                    }
                    TextView textView2 = savedCardsFragment2.siSummaryTitle;
                    if (textView2 != null) {
                        textView2.setText(str2);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public SavedCardsManageObserver(SavedCardsFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }
}
