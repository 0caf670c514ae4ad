/*
 * Sets up the live screen in onCreate. It loads the thumbnail with Coil, fills the description,
 * adds a Brightcove video view to the container, registers size listeners, and starts the stream
 * when a URL is given. The activity's lifecycle then drives the player: onResume starts it,
 * onPause pauses it and onDestroy releases it.
 */
package com.mibeza.liveplayer;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.brightcove.player.event.EventType;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.mibeza.R;
import com.mibeza.exoplayer.ExoplayerCallbacks;

/**
 * Live stream screen: plays the "downloadUrl" extra in the video view, over the "thumburl"
 * thumbnail, with the "Description" extra below. When the stream's size is known, the render view
 * takes its aspect ratio (ExoplayerCallbacks).
 */
public final class LivePlayer extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public BrightcoveExoPlayerVideoView videoView;
    /**
     * Both stay 0 until the first VIDEO_SIZE_KNOWN event fills them.
     */
    public int videoWidth;
    public int videoHeight;
    public LivePlayerViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_player);
        viewModel = new ViewModelProvider(this).get(LivePlayerViewModel.class);

        String thumbUrl = getIntent().getStringExtra("thumburl");
        // A null or empty thumbnail URL leaves the image view untouched; the same loader mipmap
        // serves as placeholder and error image.
        if (thumbUrl != null && !thumbUrl.isEmpty()) {
            ImageView thumb = findViewById(R.id.ivLiveThumb);
            coil.Coil.imageLoader(this).enqueue(new coil.request.ImageRequest.Builder(this)
                    .data(thumbUrl).target(thumb)
                    .placeholder(R.mipmap.loader_h).error(R.mipmap.loader_h).build());
        }
        ((TextView) findViewById(R.id.tvLiveDescription)).setText(getIntent().getStringExtra("Description"));

        videoView = new BrightcoveExoPlayerVideoView(this);
        ((FrameLayout) findViewById(R.id.live_player_container)).addView(videoView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The size is stored first, then ExoplayerCallbacks applies it to the render view.
        videoView.getEventEmitter().on(EventType.VIDEO_SIZE_KNOWN, event -> {
            videoWidth = event.getIntegerProperty("videoWidth");
            videoHeight = event.getIntegerProperty("videoHeight");
        });
        videoView.getEventEmitter().on(EventType.VIDEO_SIZE_KNOWN, new ExoplayerCallbacks(this));

        String downloadUrl = getIntent().getStringExtra("downloadUrl");
        // Without a URL no video path is set, though onResume still calls start.
        if (downloadUrl != null && !downloadUrl.isEmpty()) {
            videoView.setVideoPath(downloadUrl);
            videoView.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so a stream started there gets a second start
        // call.
        videoView.start();
    }

    @Override
    protected void onPause() {
        // Pausing here pairs with the start in onResume, so the stream halts whenever the screen
        // leaves the foreground.
        videoView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        videoView.release();
        super.onDestroy();
    }
}
