/*
 * Timer task whose run posts the stored runnable to the stored handler, moving the work off the
 * timer thread onto the handler's Looper thread.
 */
package com.mibeza.modules.dashboard.fragments.viewtype;

import android.os.Handler;

import java.util.TimerTask;

public final class PostingTimerTask extends TimerTask {
    public final Handler handler;

    public final Runnable runnable;

    public PostingTimerTask(Handler handler, Runnable runnable) {
        super();
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        handler.post(this.runnable);
    }

}
