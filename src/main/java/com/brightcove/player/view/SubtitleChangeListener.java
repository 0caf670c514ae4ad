package com.brightcove.player.view;

import android.media.SubtitleTrack;

/** Listener registered on the subtitle rendering widget for its change notifications. */
public final class SubtitleChangeListener implements SubtitleTrack.RenderingWidget.OnChangedListener {

    /**
     * Ignores change notifications; the view is not invalidated when the widget changes.
     */
    @Override
    public void onChanged(SubtitleTrack.RenderingWidget renderingWidget) {
    }
}
