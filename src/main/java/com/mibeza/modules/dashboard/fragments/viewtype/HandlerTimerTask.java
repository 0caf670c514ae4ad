/*
 * Adapts a java.util.Timer tick to a Handler: each run posts the stored task to the handler's
 * thread instead of running it on the timer's thread.
 */
package com.mibeza.modules.dashboard.fragments.viewtype;

import android.os.Handler;

import java.util.TimerTask;

public final class HandlerTimerTask extends TimerTask {

    public final Handler handler;
    public final Runnable task;

    public HandlerTimerTask(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }
    @Override
    public void run() {
        handler.post(task);
    }
}
