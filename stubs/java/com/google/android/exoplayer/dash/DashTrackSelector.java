// Stand-in for ExoPlayer v1 (com.google.android.exoplayer, r1.x; not served by any registry),
// used only by Brightcove's DashAudioTrackSelector: selects DASH tracks of a period.
package com.google.android.exoplayer.dash;

import com.google.android.exoplayer.dash.mpd.MediaPresentationDescription;

import java.io.IOException;

public interface DashTrackSelector {
    interface Output {
        void adaptiveTrack(MediaPresentationDescription manifest, int periodIndex, int adaptationSetIndex, int[] representationIndices);

        void fixedTrack(MediaPresentationDescription manifest, int periodIndex, int adaptationSetIndex, int representationIndex);
    }

    void selectTracks(MediaPresentationDescription manifest, int periodIndex, Output output) throws IOException;
}
