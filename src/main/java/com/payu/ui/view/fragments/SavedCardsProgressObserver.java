/*
 * Observer for SavedCardsFragment with three branches chosen by the case index. Index 0 hides the
 * add-new-card header while the Boolean is true and shows it while false, unless both
 * shouldHideAddCard and shouldShowManageCards are set. Index 1 installs an ArrayList as the
 * adapter's card list only when the fragment has a context and was initiated from "Sodexo". Any
 * other index shows or dismisses a progress dialog held in the static ImageLoader.progressDialog
 * field, which is shared with all other code that uses that field.
 */
package com.payu.ui.view.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.payu.ui.R;
import com.payu.ui.model.adapters.SavedCardsAdapter;
import com.payu.ui.model.utils.ImageLoader;

import java.util.ArrayList;

public final class SavedCardsProgressObserver implements Observer {
    public final int caseIndex;
    public final SavedCardsFragment fragment;

    @Override
    public final void onChanged(Object
    obj) {
        int i = this.caseIndex;
        switch (i) {
            case 0:
                SavedCardsFragment savedCardsFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                // The header follows the value unless both flags are true; with only one of them
                // true it is still toggled.
                if (!savedCardsFragment.shouldHideAddCard || !savedCardsFragment.shouldShowManageCards) {
                    boolean booleanValue = bool.booleanValue();
                    View view = savedCardsFragment.addNewCardHeader;
                    if (booleanValue) {
                        if (view != null) {
                            view.setVisibility(8);
                        }
                    } else if (view != null) {
                        view.setVisibility(0);
                    }
                }
                return;
            case 1:
                SavedCardsFragment savedCardsFragment2 = this.fragment;
                ArrayList arrayList = (ArrayList) obj;
                int i3 = SavedCardsFragment.INITIAL_STATE;
                // equals is called on initiatedFrom, so that field must be non-null here; lists
                // for any other initiation source are ignored by this branch.
                if (!(savedCardsFragment2.getContext() == null) && savedCardsFragment2.initiatedFrom.equals("Sodexo")) {
                    SavedCardsAdapter savedCardsAdapter = savedCardsFragment2.savedCardsAdapter;
                    if (savedCardsAdapter != null) {
                        savedCardsAdapter.cardsList = arrayList;
                    }
                    if (savedCardsAdapter != null) {
                        savedCardsAdapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
            default:
                Fragment hostFragment = this.fragment;
                boolean showProgress = ((Boolean) obj).booleanValue();
                int i4 = SavedCardsFragment.INITIAL_STATE;
                if (showProgress) {
                    // Without a context no dialog can be built, so a true value is then ignored.
                    Context context = hostFragment.getContext();
                    if (context != null) {
                        // A new dialog is built only when none is stored; it gets the please-wait
                        // message and is made non-cancelable, so the back key does not dismiss it.
                        if (ImageLoader.progressDialog == null) {
                            ImageLoader.progressDialog = new ProgressDialog(context);
                            ProgressDialog progressDialog = ImageLoader.progressDialog;
                            if (progressDialog != null) {
                                progressDialog.setMessage(context.getString(R.string.payu_please_wait));
                            }
                            ProgressDialog progressDialog2 = ImageLoader.progressDialog;
                            if (progressDialog2 != null) {
                                progressDialog2.setCancelable(false);
                            }
                            ProgressDialog progressDialog3 = ImageLoader.progressDialog;
                            if (progressDialog3 != null) {
                                progressDialog3.show();
                            }
                        } else {
                            // Reuses the stored dialog, so repeated true values reshow one dialog
                            // instead of stacking new ones.
                            ProgressDialog progressDialog4 = ImageLoader.progressDialog;
                            if (progressDialog4 != null) {
                                progressDialog4.show();
                            }
                        }
                    }
                } else {
                    ProgressDialog progressDialog5 = ImageLoader.progressDialog;
                    // Dismissal happens only for a dialog that is showing; a stored dialog that is
                    // not showing stays in the static field.
                    if (progressDialog5 != null && progressDialog5.isShowing()) {
                        ProgressDialog progressDialog6 = ImageLoader.progressDialog;
                        if (progressDialog6 != null) {
                            progressDialog6.dismiss();
                        }
                        // Clearing the field makes the next true value build a fresh dialog with
                        // the context current at that time.
                        ImageLoader.progressDialog = null;
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public SavedCardsProgressObserver(SavedCardsFragment fragment, int i) {
        this.caseIndex = i;
        this.fragment = fragment;
    }
}
