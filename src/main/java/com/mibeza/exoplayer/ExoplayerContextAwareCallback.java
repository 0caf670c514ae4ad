/*
 * Performs the one-time handover of an ExoplayerBaseActivity to its generated component when the
 * activity's context becomes available.
 */
package com.mibeza.exoplayer;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ExoplayerContextAwareCallback implements OnContextAvailableListener {
    public final ExoplayerBaseActivity activity;

    public ExoplayerContextAwareCallback(ExoplayerBaseActivity exoplayerBaseActivity) {
        this.activity = exoplayerBaseActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The injected flag makes this one-time. Later calls skip onActivityReady.
        if (!this.activity.injected) {
            // The flag is set before the call, so a repeated context callback is skipped; either
            // cast throws ClassCastException on a mismatched type.
            this.activity.injected = true;
            ((ExoplayerActivityCallback) activity.generatedComponent()).onActivityReady((ExoplayerActivity) activity);
        }
    }
}
