/*
 * Timer task that hands its runnable to the handler when a Timer fires it, so the runnable runs on
 * the handler's Looper thread rather than the timer's.
 */
package com.mibeza.modules.dashboard.fragments.viewtype;

import android.os.Handler;

import java.util.TimerTask;

public final class DelayedPostTask extends TimerTask {
    public final Handler handler;
    public final Runnable runnable;

    public DelayedPostTask(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        handler.post(this.runnable);
    }
}
