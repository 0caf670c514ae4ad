package com.mibeza.exoplayer;

public final class ExoplayerContextAwareCallback implements androidx.activity.contextaware.b {
    public final ExoplayerBaseActivity activity;

    public ExoplayerContextAwareCallback(ExoplayerBaseActivity exoplayerBaseActivity) {
        this.activity = exoplayerBaseActivity;
    }

    @Override
    public final void a() {
        // The injected flag makes this one-time. Later calls to a() skip onActivityReady.
        if (!this.activity.injected) {
            this.activity.injected = true;
            ((ExoplayerActivityCallback) activity.c()).onActivityReady((ExoplayerActivity) activity);
        }
    }
}
