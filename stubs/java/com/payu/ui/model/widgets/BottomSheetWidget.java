// Stand-in for PayU's SDK (billing, not served): the checkout's bottom sheet. It shows the layout
// passed under "layoutId" and tells its listener when the sheet's view exists, when it shows and
// when it is dismissed.
package com.payu.ui.model.widgets;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetWidget extends BottomSheetDialogFragment {
    public interface BottomSheetListener {
        default void onSheetViewCreated(View view, BottomSheetWidget sheet) {
        }

        default void onSheetShown() {
        }

        default void onSheetDismissed() {
        }
    }

    public BottomSheetListener listener;

    /** Closes the sheet (the minified name the screens call). */
    public void B() {
        dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt("layoutId");
        return layoutId == 0 ? null : inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) {
            listener.onSheetViewCreated(view, this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (listener != null) {
            listener.onSheetShown();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onSheetDismissed();
        }
    }
}
