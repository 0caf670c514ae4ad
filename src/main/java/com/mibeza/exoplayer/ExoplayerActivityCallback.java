/*
 * Implemented by the object that generatedComponent returns; ExoplayerContextAwareCallback passes
 * it the activity once, when the context first becomes available.
 */
package com.mibeza.exoplayer;

public interface ExoplayerActivityCallback {
    void onActivityReady(ExoplayerActivity exoplayerActivity);
}
