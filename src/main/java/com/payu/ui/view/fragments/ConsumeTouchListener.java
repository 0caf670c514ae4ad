/*
 * Touch listener that consumes every touch event it receives, so the view it is attached to
 * handles no touch itself; one shared instance serves all uses.
 */
package com.payu.ui.view.fragments;

import android.view.MotionEvent;
import android.view.View;

/** @noinspection ALL*/
public final class ConsumeTouchListener implements View.OnTouchListener {
    public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int i = AddCardFragment.DEFAULT_ZERO;
        // Returning true marks each event as handled, so nothing further runs for it.
        return true;
    }
}
