// Stand-in for PayU's SDK (billing, not served): the add card screen's keyboard watch. While the
// keyboard covers part of the form, the screen's overlay stays shown; once the form has its full
// height again (the keyboard closed), the overlay goes. It puts itself in the holder it is given,
// so the screen can remove it later.
package com.payu.ui.model.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.internal.Ref;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View root;
    private final View overlay;

    public LayoutListener(Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener> holder, View root, View overlay) {
        this.root = root;
        this.overlay = overlay;
        holder.element = this;
    }

    @Override
    public void onGlobalLayout() {
        if (root == null || overlay == null) {
            return;
        }
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int hidden = root.getRootView().getHeight() - visible.bottom;
        boolean keyboardShown = hidden > root.getRootView().getHeight() * 0.15;
        if (!keyboardShown) {
            overlay.setVisibility(View.GONE);
        }
    }
}
