// Stand-in for the Brightcove Player SDK (not served by any registry): the video view LivePlayer
// uses. It hands on to ExoPlayer 2.14.2: a SimpleExoPlayer drawing into the RenderView's
// SurfaceView, and emits VIDEO_SIZE_KNOWN (videoWidth, videoHeight) when the size is known.
package com.brightcove.player.view;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventType;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.video.VideoSize;

public class BrightcoveExoPlayerVideoView extends FrameLayout {
    private final EventEmitter eventEmitter = new EventEmitter();
    private final RenderView renderView;
    private SimpleExoPlayer player;

    public BrightcoveExoPlayerVideoView(Context context) {
        super(context);
        renderView = new RenderView(context);
        addView(renderView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public RenderView getRenderView() {
        return renderView;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    /** Prepares the stream at path; start() plays it. */
    public void setVideoPath(String path) {
        release();
        player = new SimpleExoPlayer.Builder(getContext()).build();
        player.setVideoSurfaceView(renderView.getSurfaceView());
        // Only video size changes reach the emitter in this stub, while the SDK's view also emits
        // playback events such as play and pause through it.
        player.addListener(new Player.Listener() {
            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                Event event = new Event(EventType.VIDEO_SIZE_KNOWN);
                event.properties.put("videoWidth", videoSize.width);
                event.properties.put("videoHeight", videoSize.height);
                eventEmitter.emit(event);
            }
        });
        player.setMediaItem(MediaItem.fromUri(Uri.parse(path)));
        player.prepare();
    }

    public void start() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
