/*
 * Plays one video entry with ExoPlayer and shows its details, related videos, watchlist, share and
 * download actions, fullscreen, picture-in-picture and a track-selection dialog. onCreate binds
 * the layout, reads the entry and category from the intent and asks ExoplayerViewModel for the
 * entry's info through loadVideoData; onResume builds the player through initializePlayer.
 * handleVideoInfo takes a response, stores the stream URL and signed cookie values, and calls
 * preparePlayback(url), which builds a cached media source in createMediaSource and hands it to
 * the player. PlayerEventListener reacts to state changes by saving continue-watching positions,
 * sending analytics and reloading the entry when playback ends. The resume and saved position
 * fields link these steps, and preparePlayback(url) assumes initializePlayer has already created
 * the player.
 */
package com.mibeza.exoplayer

import android.app.Dialog
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.ContentObserver
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.util.Rational
import android.view.Gravity
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import coil.load
import coil.transform.RoundedCornersTransformation
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlaybackPreparer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.analytics.PlaybackStatsListener
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.BehindLiveWindowException
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.PlayerControlView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util
import com.mibeza.MercyApp
import com.mibeza.R
import com.mibeza.ViewIds
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.databinding.ActivityExoplayerBinding
import com.mibeza.databinding.DeviceLogoutBinding
import com.mibeza.databinding.ExoplayerCardBinding
import com.mibeza.databinding.TwoButtonsBinding
import com.mibeza.exoplayer.audio.AudioVolumeController
import com.mibeza.exoplayer.gestures.PlayerGestureHandler
import com.mibeza.exoplayer.gestures.ViewAnimator
import com.mibeza.exoplayer.track.TrackSelectionClickListener
import com.mibeza.exoplayer.track.TrackSelectionDialog
import com.mibeza.model.VideoInfoResponse
import com.mibeza.modules.dashboard.activity.DashBoardActivity
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment
import com.mibeza.utils.ExpandableTextView
import java.io.File
import java.util.Collections
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

class ExoplayerActivity : ExoplayerBaseActivity(), View.OnClickListener, PlayerControlView.VisibilityListener,
    PlaybackPreparer, RelatedAdapter.EntryClickListener {
    /**
     * Created in initializePlayer and shared with the player, the settings dialog, onTracksChanged
     * and updateSettingsButtonState; onDestroy sets it back to null.
     */
    var trackSelector: DefaultTrackSelector? = null
    @JvmField
    var volumeController: AudioVolumeController? = null
    /**
     * Last track group array seen by onTracksChanged, compared by identity so the
     * unsupported-track toasts appear once per new set of groups rather than on every selection
     * change. initializePlayer resets it to null so the first report from a new player is always
     * checked.
     */
    var currentTrackGroups: TrackGroupArray? = null
    /**
     * Replaced on every createMediaSource call, so it holds the factory of the most recently built
     * source.
     */
    var cacheDataSourceFactory: CacheDataSourceFactory? = null
    /**
     * Source most recently handed to the player by preparePlayback(url).
     */
    var mediaSource: BaseMediaSource? = null

    @JvmField
    var playerControlView: PlayerControlView? = null
    @JvmField
    var playerView: PlayerView? = null
    @JvmField
    var player: SimpleExoPlayer? = null
    @JvmField
    var delayHandler: Handler? = null
    /**
     * Posted with no delay on delayHandler each time initializePlayer runs.
     */
    var delayRunnable: com.facebook.internal.n? = null
    /**
     * Joined from the entry id and name by handleVideoInfo, for example id "abc" and name "Film"
     * give "abc|Film|ott886|"; sent as video_id by sendVideoEvent.
     */
    var analyticsVideoId: String? = null
    var videoName: String? = null
    /**
     * Copied from the response's duration in handleVideoInfo and reported as video_duration in
     * analytics events.
     */
    @JvmField
    var videoDuration = 0
    /**
     * Divisor for the completion and abandon percentages; while it is 0 both the
     * PLAYBACK_COMPLETED and PLAYBACK_ABANDONED events are skipped.
     */
    @JvmField
    var videoDurationMs: Long = 0
    /**
     * Only created on API 26 and above, which is why every use of it sits behind the same version
     * check.
     */
    var pipParamsBuilder: PictureInPictureParams.Builder? = null
    @Inject
    lateinit var repository: PreferenceStore
    /**
     * Registered in onCreate for the "finish_activity" action and unregistered in onDestroy.
     */
    var finishReceiver: BroadcastReceiver? = null
    @JvmField
    var binding: ActivityExoplayerBinding? = null
    @JvmField
    var viewModel: ExoplayerViewModel? = null
    /**
     * Views of the subscribe dialog shown when popup_status is 2.
     */
    var popupBinding: TwoButtonsBinding? = null
    /**
     * Views of the device-logout dialog shown when popup_status is 1.
     */
    var dialogBinding: DeviceLogoutBinding? = null
    /**
     * Mirrors the system auto-rotate setting; enterFullscreen and exitFullscreen use it to pick
     * the requested orientation.
     */
    var isAutoRotateEnabled = false
    /**
     * Scheduler for premium entries; handleVideoInfo shuts the previous one down before creating a
     * new one and onDestroy shuts it down.
     */
    var premiumRecheck: ScheduledExecutorService? = null

    /**
     * Set to true in onCreate and copied onto each new player in initializePlayer; onDestroy reads
     * it back from the player.
     */
    var playWhenReady = false
    /**
     * When true, leaving with back relaunches DashBoardActivity in a cleared task; set from the
     * "back" extra and by onUserLeaveHint when entering picture-in-picture.
     */
    var openedFromDashboard = false
    @JvmField
    var isFullscreen = false
    /**
     * Set by onPlayerError and cleared by preparePlayback(url); while it is set, every position
     * discontinuity saves the resume position.
     */
    var playbackErrorOccurred = false
    @JvmField
    var settingsOpened = false
    /**
     * Window and position saved by savePlaybackPosition. C.INDEX_UNSET means there is no start
     * position, so preparePlayback(url) lets setMediaSource reset the position.
     */
    var resumeWindowIndex = 0
    var resumePositionMs: Long = 0
    /**
     * Start position applied after each source is prepared. savedPositionMs is an Int of
     * milliseconds, for example the continue-watching extra "90" becomes 90000.
     */
    var savedWindowIndex = 0
    var savedPositionMs = 0
    /**
     * Counts watchlist taps that sent a request, so at most one add-to-watchlist request goes out
     * per activity instance.
     */
    var shareCount = 0
    /**
     * Time of the last accepted share or download tap; both buttons share it, so a download within
     * a second of a share is ignored too.
     */
    private var lastClickTime: Long = 0
    @JvmField
    var maxVolume = 0
    /** The volume and brightness bars' max, set from the player's size. */
    @JvmField
    var maxProgress = 0

    @JvmField
    val aspectRatio = 3f / 4f
    /**
     * Length in ms of the settings icon fade used in onPictureInPictureModeChanged.
     */
    val fadeDurationMs = 300

    /**
     * The three signed cookie values come from response.aws in handleVideoInfo and are joined into
     * the Cookie header by createMediaSource; a source built before they arrive sends them empty.
     */
    var cloudFrontPolicy = ""
    var cloudFrontSignature = ""
    var cloudFrontKeyPairId = ""
    /**
     * Stream URI of the current entry; preparePlayback() does nothing with it when it is null or
     * empty.
     */
    var downloadUrl: String? = ""
    /**
     * Current entry, from the intent and later from onNewIntent or onEntryClick; used for continue
     * watching, the watchlist and reloading.
     */
    @JvmField
    var entryId = ""
    /**
     * Thumbnail shown over the player when the entry cannot be played on this device.
     */
    var thumbnailUrl: String? = ""
    /**
     * Entry id from the response, used to fetch related videos when entryId is empty.
     */
    var videoEntryId = ""
    /**
     * Category from the "categoryID" extra, "0" when the extra is absent.
     */
    @JvmField
    var categoryId = ""

    /**
     * Player callbacks, added to each new player by initializePlayer; they drive the spinner,
     * continue-watching saves, analytics and the reload after the end.
     */
    inner class PlayerEventListener : Player.EventListener {
        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
            // Runs on every track change, because the set of selectable tracks, and so whether the
            // settings button is enabled, can change with it.
            updateSettingsButtonState()
            if (trackGroups !== currentTrackGroups) {
                trackSelector!!.currentMappedTrackInfo?.let { mappedTrackInfo ->
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_VIDEO)
                        == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS
                    ) {
                        Toast.makeText(
                            this@ExoplayerActivity,
                            "unsupported video",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    if (mappedTrackInfo.getTypeSupport(C.TRACK_TYPE_AUDIO)
                        == MappingTrackSelector.MappedTrackInfo.RENDERER_SUPPORT_UNSUPPORTED_TRACKS
                    ) {
                        Toast.makeText(
                            this@ExoplayerActivity,
                            "error unsupported audio",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // Remembering the array keeps the checks above from repeating until the player
                // reports a different one.
                currentTrackGroups = trackGroups
            }
        }

        override fun onPositionDiscontinuity(reason: Int) {
            // After an error, each discontinuity records the current position so a retry resumes
            // there instead of at the start.
            if (playbackErrorOccurred) {
                savePlaybackPosition()
            }
        }

        override fun onPlayerError(playbackException: ExoPlaybackException) {
            playbackErrorOccurred = true
            // A source error caused by falling behind the live window restarts the player from the default position
            var isBehindLiveWindow = false
            // Only source errors are examined; the cause chain is walked because the live-window
            // exception may be wrapped several levels deep.
            if (playbackException.type == ExoPlaybackException.TYPE_SOURCE) {
                var cause: Throwable? = playbackException.sourceException
                while (cause != null) {
                    if (cause is BehindLiveWindowException) {
                        isBehindLiveWindow = true
                        break
                    }
                    cause = cause.cause
                }
            }
            // Unsetting the resume fields makes preparePlayback(url) skip the start seek and let
            // setMediaSource reset the position, and preparePlayback() rebuilds the player and
            // reloads downloadUrl.
            if (isBehindLiveWindow) {
                resumeWindowIndex = C.INDEX_UNSET
                resumePositionMs = C.TIME_UNSET
                preparePlayback()
            } else {
                // For any other error the position is kept and the controller shown; because this
                // activity is the PlaybackPreparer, the controller's play button calls
                // preparePlayback() to retry.
                savePlaybackPosition()
                updateSettingsButtonState()
                playerView!!.showController()
            }
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            when (playbackState) {
                Player.STATE_ENDED -> {
                    // Completion percentage, for example 540000 ms into a 600000 ms video gives
                    // 90; skipped while videoDurationMs is 0 to avoid dividing by zero.
                    if (videoDurationMs != 0L) {
                        val position = (player!!.currentPosition * 100 / videoDurationMs).toInt()
                        videoName?.let { name ->
                            (application as MercyApp).trackPlayback(
                                "PLAYBACK_COMPLETED",
                                name,
                                position.toFloat()
                            )
                        }
                    }
                    // At the end the controller stays visible, the screen returns to portrait and
                    // the spinner is hidden.
                    playerView!!.showController()
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    findCachedView<ProgressBar>(ViewIds.pb_exo).visibility = View.GONE

                    // The final position is stored as the continue-watching point before the entry
                    // is reloaded.
                    viewModel!!.addToContinueWatching(
                        entryId,
                        player!!.currentPosition.toString()
                    )
                    // The player is set to pause at the end of each item, its surface is cleared
                    // and reattached to the PlayerView, and the same entry's info is requested
                    // again; any exception here is only logged.
                    try {
                        player!!.setPauseAtEndOfMediaItems(true)
                        player!!.clearVideoSurface()
                        player!!.setVideoSurfaceView(playerView!!.videoSurfaceView as SurfaceView)
                        player!!.playWhenReady = true
                        loadVideoData(entryId, categoryId)
                    } catch (e: Exception) {
                        Log.e("exoplayer", e.message.toString())
                    }
                }

                Player.STATE_READY -> {
                    findCachedView<ProgressBar>(ViewIds.pb_exo).visibility = View.GONE
                    Log.d("videoplayer", "STATE_READY")
                    // Ready while set to play: the activity's own progress bar is hidden.
                    if (playWhenReady && playbackState == Player.STATE_READY) {
                        binding!!.progressBar.visibility = View.GONE
                        Log.e("videoplayer", "play")
                    } else if (playWhenReady) {
                        Log.e("videoplayer", "buffering complete")
                    } else {
                        // Ready but paused: integer percentage of the position, for example 30000
                        // of 200000 ms gives 15, which is above 10, so the position is saved for
                        // continue watching.
                        val watchedPercentage =
                            player!!.currentPosition * 100 / player!!.duration

                        if (watchedPercentage > 10) {
                            viewModel!!.addToContinueWatching(
                                entryId,
                                player!!.currentPosition.toString()
                            )
                        } else if (watchedPercentage > 90) {
                            viewModel!!.addToContinueWatching(
                                entryId,
                                player!!.currentPosition.toString()
                            )
                        }
                    }
                    // A Pause event goes out whenever the player is ready but not playing;
                    // progress is an integer percentage, for example 45000 of 180000 ms gives 25.
                    if (!player!!.isPlaying) {
                        sendVideoEvent(
                            "Pause",
                            analyticsVideoId,
                            videoName,
                            Math.max(0L, player!!.contentPosition).toString().toInt(),
                            videoDuration,
                            (player!!.currentPosition * 100).toInt() / player!!.duration.toInt()
                        )
                    }
                }

                Player.STATE_BUFFERING -> {
                    // The spinner inside the player card is shown only while buffering.
                    findCachedView<ProgressBar>(ViewIds.pb_exo).visibility = View.VISIBLE
                    Log.d("videoplayer", "STATE_BUFFERING")
                }

                Player.STATE_IDLE -> {
                    findCachedView<ProgressBar>(ViewIds.pb_exo).visibility = View.GONE
                    Log.d("videoplayer", "STATE_IDLE")
                    // On idle the same percentage rule applies, but the position is saved only
                    // while a stream URL is known.
                    val watchedPercentage =
                        player!!.currentPosition * 100 / player!!.duration
                    if (watchedPercentage > 10) {
                        if (downloadUrl != null) {
                            viewModel!!.addToContinueWatching(
                                entryId,
                                player!!.currentPosition.toString()
                            )
                        }
                    } else if (watchedPercentage > 90) {
                        viewModel!!.addToContinueWatching(entryId, player!!.currentPosition.toString())
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Forwards touches to PlayerGestureHandler and returns true, so the PlayerView's own
     * onTouchEvent does not run and gestures replace its default tap handling.
     */
    inner class PlayerTouchListener(context: Context?, view: View?) :
        PlayerGestureHandler(
            context!!, view!!
        ) {
        @JvmField
        val activity = this@ExoplayerActivity

        override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
            super.onTouch(view, motionEvent)
            return true
        }
    }

    /**
     * View lookups cached by findCachedView; ids that are not found are not stored, so a later
     * lookup tries again.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Bound to the looper of the thread that constructs the activity.
     */
    val handler = Handler()
    /**
     * Re-posts itself every second once started; onStop removes it from handler.
     */
    val hideControllerTask = object : Runnable {
        override fun run() {
            handler.postDelayed(this, 1000)
        }
    }

    /**
     * Runs on the main looper whenever the system auto-rotate setting changes;
     * applyAutoRotationSetting registers it.
     */
    val rotationObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            val autoRotate = Settings.System.getInt(
                contentResolver,
                Settings.System.ACCELEROMETER_ROTATION, 0
            )
            // The setting is 1 when auto-rotate is on, and then the sensor decides the
            // orientation.
            if (autoRotate == 1) {
                isAutoRotateEnabled = true
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                Log.e("Rotation", "On")
            } else {
                // With auto-rotate off the orientation is locked, with NOSENSOR replacing the
                // PORTRAIT request just before it, and the portrait layout with the player at
                // weight 0.35 and both lower sections visible is restored.
                isAutoRotateEnabled = false
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0
                )
                layoutParams.weight = 0.35f
                binding?.llPlayerLayout?.layoutParams = layoutParams
                binding?.llBottomLayout?.visibility = View.VISIBLE
                binding?.llExoControl?.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        const val initialIndex = 0

        @JvmStatic
        fun enterPictureInPicture(customActivity: ExoplayerActivity) {
            customActivity.playerView!!.hideController()
            val aspectRatio = Rational(customActivity.playerView!!.width, customActivity.playerView!!.height)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                customActivity.pipParamsBuilder!!.setAspectRatio(aspectRatio).build()
                customActivity.enterPictureInPictureMode(customActivity.pipParamsBuilder!!.build())
            }
        }
    }

    /**
     * Builds a cached media source for the stream type inferred from the URI,
     * sending the CloudFront signed cookies with every request.
     */
    fun createMediaSource(uri: Uri): MediaSource? {
        // The user agent is built from the app context and the given name and sent with every HTTP
        // request.
        val userAgent = Util.getUserAgent(this, "VideoPlayerApp")
        val httpDataSourceFactory = DefaultHttpDataSourceFactory(userAgent)
        // With values p, s and k the header reads
        // "CloudFront-Policy=p;CloudFront-Signature=s;CloudFront-Key-Pair-Id=k".
        val cookieHeaderValue = "CloudFront-Policy=" + cloudFrontPolicy + ";CloudFront-Signature=" + cloudFrontSignature + ";CloudFront-Key-Pair-Id=" + cloudFrontKeyPairId
        // Default request properties apply to every request made through this factory, so
        // manifests and segments all carry the cookie.
        httpDataSourceFactory.defaultRequestProperties.set("Cookie", cookieHeaderValue)
        // DefaultDataSourceFactory sends http and https URIs through the HTTP factory and reads
        // file, asset and content URIs itself.
        val dataSourceFactory = DefaultDataSourceFactory(this, httpDataSourceFactory)
        val app = application as MercyApp
        // Lazily create the shared download cache on the application
        val downloadCache = synchronized(app) {
            // Locking on the application keeps two activities from creating two SimpleCache
            // instances over one directory, which SimpleCache does not allow.
            if (app.downloadCache == null) {
                if (app.downloadDirectory == null) {
                    // The external files directory can be null when shared storage is unavailable,
                    // so the internal files directory is used instead.
                    app.downloadDirectory = app.getExternalFilesDir(null)
                    if (app.downloadDirectory == null) {
                        app.downloadDirectory = app.filesDir
                    }
                }
                val downloadContentDirectory = File(app.downloadDirectory, app.downloadsKey)
                if (app.databaseProvider == null) {
                    app.databaseProvider = ExoDatabaseProvider(app)
                }
                // NoOpCacheEvictor removes nothing, so cached content stays until something
                // deletes it.
                app.downloadCache =
                    SimpleCache(downloadContentDirectory, NoOpCacheEvictor(), app.databaseProvider!!)
            }
            app.downloadCache!!
        }
        // Reads go through the cache first and fall back to the network factory.
        cacheDataSourceFactory = CacheDataSourceFactory(downloadCache, dataSourceFactory)
        // overrideExtension is null, so the content type always comes from the URI itself.
        val overrideExtension: String? = null
        // Util.inferContentType maps ".mpd" to DASH, ".m3u8" to HLS and ".ism" to SmoothStreaming,
        // and anything else to TYPE_OTHER; for example ".../index.m3u8" gives TYPE_HLS.
        val type = if (TextUtils.isEmpty(overrideExtension)) Util.inferContentType(uri) else Util.inferContentType(
            ".$overrideExtension"
        )
        return when (type) {
            C.TYPE_DASH -> cacheDataSourceFactory?.let {
                DashMediaSource.Factory(it).createMediaSource(uri)
            }

            C.TYPE_SS -> cacheDataSourceFactory?.let {
                SsMediaSource.Factory(it).createMediaSource(uri)
            }

            C.TYPE_HLS -> cacheDataSourceFactory?.let {
                HlsMediaSource.Factory(it).createMediaSource(uri)
            }

            // TYPE_OTHER is played as a progressive file such as MP4.
            C.TYPE_OTHER -> cacheDataSourceFactory?.let {
                ProgressiveMediaSource.Factory(it).createMediaSource(uri)
            }

            else -> throw IllegalStateException("Unsupported type: $type")
        }

    }

    /**
     * Apply auto-rotation setting based on system settings
     */
    fun applyAutoRotationSetting() {
        // Reads the same setting as rotationObserver, with 0 (auto-rotate off) when it is missing.
        val autoRotate = Settings.System.getInt(
            contentResolver,
            Settings.System.ACCELEROMETER_ROTATION, 0
        )
        if (autoRotate == 1) {
            isAutoRotateEnabled = true
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            // App should be in portrait
            isAutoRotateEnabled = false
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Unregistering first keeps the observer registered only once however many times this
        // runs; onCreate, initializePlayer and onResume all call it.
        contentResolver.unregisterContentObserver(rotationObserver)
        contentResolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
            true,
            rotationObserver
        )
        // Restores the portrait player height; onResume calls this before enterFullscreen, so a
        // fullscreen layout is rebuilt after it.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            0
        )
        layoutParams.weight = 0.35f
        binding!!.llPlayerLayout.layoutParams = layoutParams
    }

    /**
     * Switches to the fullscreen player layout with the system bars hidden
     */
    fun enterFullscreen() {
        // Auto-rotate on allows every orientation; on API 24 and above without auto-rotate the
        // orientation changes only while in picture-in-picture; below API 24 landscape is forced.
        if (isAutoRotateEnabled) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            Log.e("Rotate hideStatusBar", "roll SCREEN_ORIENTATION_FULL_SENSOR")
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isInPictureInPictureMode) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Log.e("Rotate hideStatusBar", "roll SCREEN_ORIENTATION_LANDSCAPE")
        }
        // Immersive sticky mode hides the status and navigation bars; a swipe shows them briefly
        // without leaving the mode.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        isFullscreen = true
        // The player section fills the parent and the lower details and control sections are
        // hidden.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        binding!!.llPlayerLayout.layoutParams = layoutParams
        binding!!.llBottomLayout.visibility = View.GONE
        binding!!.llExoControl.visibility = View.GONE
        // The fullscreen button shows the exit icon; exitFullscreen swaps it back.
        findCachedView<ImageView>(ViewIds.exo_fullscreen_icon).setImageDrawable(ContextCompat.getDrawable(
            this@ExoplayerActivity,
            R.drawable.ic_fullscreen_exit
        ))
        // Margins and corner radius drop to 0 so the card reaches the screen edges; exitFullscreen
        // restores 5 and 10.
        val layoutParams1 = binding!!.exoplayer.playerCard.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams1.setMargins(0, 0, 0, 0)
        binding!!.exoplayer.playerCard.requestLayout()
        binding!!.exoplayer.playerCard.radius = 0f
    }

    /**
     * Builds a new player with adaptive track selection and attaches it to the PlayerView;
     * onResume calls it when there is no player and preparePlayback() calls it to retry.
     */
    fun initializePlayer() {
        applyAutoRotationSetting()
        playerView!!.setControllerVisibilityListener(this)
        playerView!!.requestFocus()
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        trackSelector = DefaultTrackSelector(trackSelectionFactory)
        val renderersFactory = DefaultRenderersFactory(this@ExoplayerActivity)
        val loadControl = DefaultLoadControl()
        val looper = Util.getCurrentOrMainLooper()
        val clock = Clock.DEFAULT
        val analyticsCollector = AnalyticsCollector(clock)
        val bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(this@ExoplayerActivity)
        val mediaSourceFactory = DefaultMediaSourceFactory(
            DefaultDataSourceFactory(this@ExoplayerActivity),
            DefaultExtractorsFactory()
        )

        // Any existing player is released first, so a retry does not leave an old one holding
        // decoders.
        player?.release()
        player = SimpleExoPlayer.Builder(
            this@ExoplayerActivity,
            renderersFactory,
            trackSelector!!,
            mediaSourceFactory,
            loadControl,
            bandwidthMeter,
            analyticsCollector
        ).setLooper(looper).build()

        volumeController = AudioVolumeController(this, player)
        // maxVolume is read from the music stream that the volume controller changes.
        maxVolume = volumeController!!.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        // Cleared so the new player's first track report runs the unsupported-track checks.
        currentTrackGroups = null
        // Listeners are added to each new player, so the event listener and the analytics
        // listeners never survive a rebuild.
        player!!.addListener(PlayerEventListener())
        player!!.addAnalyticsListener(ExoplayerAnalyticsListener(this))
        player!!.addAnalyticsListener(
            PlaybackStatsListener(false, ExoplayerAnalyticsCallback(this))
        )
        delayHandler = Handler()
        delayRunnable = com.facebook.internal.n(this, 3)
        delayHandler!!.postDelayed(delayRunnable!!, 0)

        // The saved start is applied before any source is set; preparePlayback(url) seeks again
        // once the source is prepared.
        player!!.playWhenReady = playWhenReady
        player!!.seekTo(savedWindowIndex, savedPositionMs.toLong())
        playerView!!.player = player
        // With this activity as preparer, pressing play in the idle or error state calls
        // preparePlayback().
        playerView!!.setPlaybackPreparer(this)
        // Fast forward and rewind move 10000 ms, ten seconds.
        playerView!!.setFastForwardIncrementMs(10000)
        playerView!!.setRewindIncrementMs(10000)
        playerView!!.setUseController(true)
        playerView!!.addOnLayoutChangeListener(ExoplayerLayoutChangeListener(this))
        // The gesture handler takes over touches on the player, see PlayerTouchListener.
        playerView!!.setOnTouchListener(PlayerTouchListener(this, playerView))
        playerView!!.viewTreeObserver.addOnGlobalLayoutListener(
            ExoplayerGlobalLayoutListener(
                this
            )
        )
    }

    /**
     * Needs initializePlayer to have run: the event at the end reads the player with !!. Parses
     * the URL, builds a source and prepares it, then moves to the saved start.
     */
    fun preparePlayback(playbackUrl: String?) {
        val myUri = Uri.parse(playbackUrl)
        // Seeks the current window to the resume position before the new source is set.
        player?.let { it.seekTo(it.currentWindowIndex, resumePositionMs) }

        if (createMediaSource(myUri) != null) {
            mediaSource = createMediaSource(myUri) as BaseMediaSource?
            val haveStartPosition = resumeWindowIndex != C.INDEX_UNSET
            if (haveStartPosition) {
                player?.seekTo(resumeWindowIndex, resumePositionMs)
            }
            mediaSource?.let { source ->
                player?.let {
                    it.setMediaSource(source, !haveStartPosition)
                    it.prepare()
                }
            }
            // The continue-watching start wins over the resume seek, for example a savedPositionMs
            // of 90000 starts at 1:30.
            player?.seekTo(savedWindowIndex, savedPositionMs.toLong())
            // The saved position is used once, so a replay or a related entry starts from 0.
            savedPositionMs = 0
            // A successful prepare ends the error state, so discontinuities stop saving the
            // position.
            playbackErrorOccurred = false
            updateSettingsButtonState()
            // A Play event with the integer progress percentage, computed like the Pause event in
            // the listener.
            sendVideoEvent(
                "Play",
                analyticsVideoId,
                videoName,
                Math.max(0L, player!!.contentPosition).toString().toInt(),
                videoDuration,
                (player!!.currentPosition * 100).toInt() / player!!.duration.toInt()
            )
        }
    }

    /**
     * Applies one video info response: a playable entry fills the details and starts playback, a
     * blocked one shows a dialog and the thumbnail; either way related videos are fetched
     * afterward.
     */
    fun handleVideoInfo(videoInfoData: VideoInfoResponse?) {
        // Null or empty responses return before anything changes, including the related fetch at
        // the end.
        if (videoInfoData == null || videoInfoData.video_info_data == null || videoInfoData.video_info_data!!.size == 0) {
            return
        }
        // device_status true means this device may play the entry; only the first child entry is
        // used.
        if (videoInfoData.video_info_data!![0].device_status) {
            if (videoInfoData.video_info_data != null && videoInfoData.video_info_data!![0]?.video_info_child_data != null) {
                val response = videoInfoData.video_info_data!![0].video_info_child_data!![0]
                thumbnailUrl = response.thumburl.h_thumburl
                downloadUrl = response.downloadurl
                binding!!.tvVideoName.text = response.name
                videoName = response.name
                videoDuration = response.duration
                analyticsVideoId = "${response.entryid}|${response.name}|ott886|"

                // A missing or empty entry id keeps the previous videoEntryId.
                if (response.entryid != null && response.entryid.length > 0) {
                    videoEntryId = response.entryid
                }

                // The cookie values must be set before preparePlayback below, since
                // createMediaSource reads them.
                if (response.aws != null) {
                    cloudFrontKeyPairId = response.aws.cloudFrontKeyPairId.toString()
                    cloudFrontSignature = response.aws.cloudFrontSignature.toString()
                    cloudFrontPolicy = response.aws.cloudFrontPolicy.toString()
                }
                // For premium entries a task runs every 5 minutes, first after 5 minutes; any
                // earlier schedule is shut down first.
                if (videoInfoData.video_info_data!![0].video_info_child_data!![0].ispremium == 1) {
                    // One recheck at a time: a new entry replaces the previous entry's schedule,
                    // and onDestroy stops it.
                    premiumRecheck?.shutdownNow()
                    premiumRecheck = Executors.newScheduledThreadPool(5)
                    premiumRecheck!!.scheduleAtFixedRate(
                        androidx.activity.d(this, 4),
                        5,
                        5,
                        TimeUnit.MINUTES
                    )
                }
                // Only top_right and top_left show the logo; the bottom alignments change nothing.
                if (repository.getValue("LOGO_ALIGNMENT").equals("top_right")) {
                    binding!!.exoplayer.ivLogoTopRight.visibility = View.VISIBLE
                    binding!!.exoplayer.ivLogoTopRight.load(repository.getValue("LOGO_IMAGE_URL")) {
                        placeholder(R.mipmap.loader_h)
                        error(R.mipmap.loader_h)
                        transformations(RoundedCornersTransformation(10f, 10f, 10f, 10f))
                    }
                } else if (repository.getValue("LOGO_ALIGNMENT").equals("top_left")) {
                    binding!!.exoplayer.ivLogoTopLeft.visibility = View.VISIBLE
                    binding!!.exoplayer.ivLogoTopLeft.load(repository.getValue("LOGO_IMAGE_URL")) {
                        placeholder(R.mipmap.loader_h)
                        error(R.mipmap.loader_h)
                        transformations(RoundedCornersTransformation(10f, 10f, 10f, 10f))
                    }
                } else if (repository.getValue("LOGO_ALIGNMENT").equals("bottom_right")) {
                } else if (repository.getValue("LOGO_ALIGNMENT").equals("bottom_left")) {
                }
                // With no player yet, the entry's age message is shown instead of starting
                // playback; exceptions from preparing are logged and not rethrown.
                try {
                    if (player != null) {
                        downloadUrl?.let { preparePlayback(it) }
                    } else {
                        showToast(response.age_msg.toString())
                    }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    Log.w("TAG", "error: $e")
                } catch (e: SecurityException) {
                    e.printStackTrace()
                    Log.w("TAG", "err: $e")
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                    Log.w("TAG", "err: $e")
                }
                // The description is filled even when preparing the stream failed.
                binding!!.tvDescription.setText(
                    response.long_description
                )
            }
        } else if (!videoInfoData.video_info_data!![0].device_status) {
            // popup_status 1 shows the device-logout dialog with the server message; 2 shows the
            // subscribe dialog; any other value shows no dialog.
            if (videoInfoData.video_info_data!![0].popup_status == 1) {
                val response = videoInfoData.video_info_data!![0].message
                val newLogoutDialog =
                    Dialog(this@ExoplayerActivity, android.R.style.Theme_Translucent_NoTitleBar)
                val view: View = layoutInflater.inflate(R.layout.dialog_device_logout, null, false)
                val ivCross = requireChildView<ImageView>(view, R.id.ivCross)
                val ivLogoLogout = requireChildView<ImageView>(view, R.id.ivLogoLogout)
                val tvLogout = requireChildView<TextView>(view, R.id.tvLogout)
                val layout = view as ConstraintLayout
                // The binding is assembled by hand from views that requireChildView has confirmed
                // exist.
                dialogBinding = DeviceLogoutBinding(layout, ivCross, ivLogoLogout, tvLogout)
                newLogoutDialog.setContentView(layout)
                val window = newLogoutDialog.window
                // Centers the dialog in its window; touching outside closes it.
                val wlp = window!!.attributes
                wlp.gravity = Gravity.CENTER
                newLogoutDialog.window!!.attributes = wlp
                newLogoutDialog.setCanceledOnTouchOutside(true)
                dialogBinding!!.ivCross.setOnClickListener(
                    ClickDispatcher(
                        newLogoutDialog, this@ExoplayerActivity, 0
                    )
                )
                dialogBinding!!.tvLogout.text = response
                newLogoutDialog.show()
                showToast(videoInfoData.video_info_data!![0]?.message)
            } else if (videoInfoData.video_info_data!![0].popup_status == 2) {
                val newpremiumdialog =
                    Dialog(this@ExoplayerActivity, android.R.style.Theme_Translucent_NoTitleBar)
                val view: View = layoutInflater.inflate(R.layout.buy_now_dialog, null, false)
                val btnSkip = requireChildView<AppCompatButton>(view, R.id.btnSkip)
                val btnSubscribe = requireChildView<AppCompatButton>(view, R.id.btnSubscribe)
                requireChildView<AppCompatTextView>(view, R.id.tvSubTitle)
                requireChildView<ImageView>(view, R.id.tvTitle)
                requireChildView<View>(view, R.id.view)
                val layout = view as ConstraintLayout
                popupBinding = TwoButtonsBinding(layout, btnSkip, btnSubscribe)
                newpremiumdialog.setContentView(layout)
                val window = newpremiumdialog.window
                val wlp = window!!.attributes
                wlp.gravity = Gravity.CENTER
                newpremiumdialog.window!!.attributes = wlp
                newpremiumdialog.setCanceledOnTouchOutside(true)
                // Both buttons get listeners: the first is tied to this dialog, the second to the
                // activity.
                val binding: TwoButtonsBinding = popupBinding as TwoButtonsBinding
                binding.firstButton.setOnClickListener(
                    ExoplayerDialogClickListener(
                        newpremiumdialog, this@ExoplayerActivity, 0
                    )
                )
                binding.secondButton.setOnClickListener(
                    com.facebook.internal.h0(
                        this@ExoplayerActivity, 1
                    )
                )
                newpremiumdialog.show()
                showToast(videoInfoData.video_info_data!![0]?.message)
            }
            // The details are still filled, but the thumbnail overlay replaces the player and
            // nothing is prepared.
            if (videoInfoData.video_info_data != null) {
                if (videoInfoData.video_info_data!![0]?.video_info_child_data != null) {
                    val response = videoInfoData.video_info_data!![0].video_info_child_data!![0]
                    thumbnailUrl = response.thumburl.h_thumburl
                    downloadUrl = response.downloadurl
                    binding!!.tvVideoName.text = response.name
                    videoName = response.name
                    videoDuration = response.duration
                    analyticsVideoId = "${response.entryid}|${response.name}|ott886|"
                    if (response.entryid != null && response.entryid.length > 0) {
                        videoEntryId = response.entryid
                    }
                    binding!!.tvDescription.text = response.long_description
                    binding!!.exoplayer.rlThumb.visibility = View.VISIBLE
                    binding!!.exoplayer.pbExo.visibility = View.GONE
                    binding!!.exoplayer.ivVidThumbnail.load(thumbnailUrl) {
                        placeholder(R.mipmap.loader_h)
                        error(R.mipmap.loader_h)
                        transformations(RoundedCornersTransformation(10f, 10f, 10f, 10f))
                    }
                }
            }
        } else {
            showToast(videoInfoData.video_info_data!![0]?.message)
        }
        // Related videos are fetched for the intent's entry, or the response's entry when the
        // intent gave none.
        val relatedEntryId = entryId.takeIf { it.isNotEmpty() } ?: videoEntryId
        val viewModel = viewModel!!
        viewModel.viewModelScope.launch { viewModel.fetchRelatedVideos(relatedEntryId) }
    }

    /**
     * Event name carries the position, for example 25 gives "PLAYBACK_WATCHED_25"; the video name
     * is the label and the duration the value.
     */
    fun reportPlaybackProgress(position: Int, duration: Int) {
        videoName?.let { id ->
            (application as MercyApp).trackPlayback(
                "PLAYBACK_WATCHED_$position", id, duration.toFloat()
            )
        }
    }

    /**
     * Sends one video_playback event with every value as a string; a null videoDuration is sent as
     * "null".
     */
    fun sendVideoEvent(
        eventName: String,
        videoId: String?,
        videoTitle: String?,
        videoPosition: Int,
        videoDuration: Int?,
        videoProgress: Int
    ) {
        val bundle = Bundle().apply {
            putString("video_event", eventName)
            putString("video_id", videoId)
            putString("video_title", videoTitle)
            putString("video_position", videoPosition.toString())
            putString("video_duration", videoDuration.toString())
            putString("video_progress", videoProgress.toString())
        }
        (application as MercyApp).logEvent("video_playback", bundle)
    }

    /**
     * The video id becomes the parameter key and the title its value.
     */
    fun sendStatisticsEvent(videoId: String, videoTitle: String) {
        val bundle = Bundle().apply {
            putString(videoId, videoTitle)
        }
        (application as MercyApp).logEvent("VideoStatistics", bundle)
    }

    /**
     * Restores the portrait player layout with the system bars visible
     * */
    fun exitFullscreen() {
        // Clears every system UI flag set by enterFullscreen, bringing the bars back.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        val actionBar = actionBar
        actionBar?.show()
        // Same orientation choice as enterFullscreen, except that below API 24 portrait is forced.
        if (isAutoRotateEnabled) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            Log.e("Rotate showStatusBar", "roll SCREEN_ORIENTATION_FULL_SENSOR")
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (isInPictureInPictureMode) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            Log.e("Rotate showStatusBar", "roll SCREEN_ORIENTATION_PORTRAIT")
        }
        isFullscreen = false
        // Back to the portrait layout: the player takes weight 0.35 and the lower sections
        // reappear.
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, 0
        )
        layoutParams.weight = 0.35f
        binding!!.llPlayerLayout.layoutParams = layoutParams
        binding!!.llBottomLayout.visibility = View.VISIBLE
        binding!!.llExoControl.visibility = View.VISIBLE
        findCachedView<ImageView>(ViewIds.exo_fullscreen_icon).setImageDrawable(ContextCompat.getDrawable(
            this@ExoplayerActivity,
            R.drawable.ic_fullscreen
        ))
        // Margins of 5 and a corner radius of 10 restore the card look.
        val layoutParams1 = binding!!.exoplayer.playerCard.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams1.setMargins(5, 5, 5, 5)
        binding!!.exoplayer.playerCard.requestLayout()
        binding!!.exoplayer.playerCard.radius = 10f
    }

    /**
     * Null or empty messages are ignored.
     */
    fun showToast(message: String?) {
        if (message?.isNotEmpty() == true) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(viewId: Int): T {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById<View>(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view as T
    }

    /**
     * Throws with the resource name when the view is missing, so a broken layout fails early with
     * a clear message.
     */
    private fun <T : View> requireChildView(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    fun updateSettingsButtonState() {
        // Enabled only with a player and at least one track the dialog can offer.
        findCachedView<ImageView>(ViewIds.ivSetting).isEnabled =
            player != null && TrackSelectionDialog.hasSelectableTracks(trackSelector)
    }

    fun savePlaybackPosition() {
        player?.let {
            resumeWindowIndex = it.currentWindowIndex
            // Negative content positions are stored as 0.
            resumePositionMs = Math.max(0, player!!.contentPosition)
        }
    }

    /**
     * Launches the info request in the view model's scope; the result arrives through the
     * observers registered in onCreate.
     */
    fun loadVideoData(entryId: String, categoryId: String) {
        val viewModel = viewModel!!
        viewModel.viewModelScope.launch { viewModel.loadVideoInfo(entryId, categoryId, "0") }
    }

    // Handle activity lifecycle events
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // In fullscreen, back only asks for portrait; the activity stays open.
        if (isFullscreen) {
            // Go back to portrait mode
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            binding!!.exoplayer.playerCard.requestLayout()
        } else {
            super.onBackPressed()
            // After the normal back handling, a launch from the dashboard starts DashBoardActivity
            // as a new task with the old task cleared.
            if (openedFromDashboard) {
                val intent = Intent(this, DashBoardActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
            }
        }
    }

    override fun onClick(view: View) {
        // Opens the track dialog only from the settings icon inside the player, only when none is
        // open and there are tracks to choose.
        if (view === binding!!.exoplayer.playerView.findViewById<ImageView>(ViewIds.ivSetting) && !settingsOpened
            && TrackSelectionDialog.hasSelectableTracks(trackSelector)
        ) {
            settingsOpened = true
            val trackSelector = trackSelector!!
            val settingsDialogHelper = ExoplayerDismissListener(this)
            // Non-null because hasSelectableTracks passed above.
            val mappedTrackInfo = trackSelector.currentMappedTrackInfo!!
            val trackSelectionDialog = TrackSelectionDialog()
            val parameters = trackSelector.parameters
            val clickListener =
                TrackSelectionClickListener(parameters, mappedTrackInfo, trackSelectionDialog, trackSelector)
            trackSelectionDialog.titleResId = R.string.track_selection_title
            trackSelectionDialog.onClickListener = clickListener
            trackSelectionDialog.onDismissListener = settingsDialogHelper
            // One fragment per renderer that has tracks, keyed by renderer index, with its type
            // recorded for the tab title.
            for (bindingIndex in 0 until mappedTrackInfo.rendererCount) {
                if (TrackSelectionDialog.hasTracksForRenderer(mappedTrackInfo, bindingIndex)) {
                    val rendererType = mappedTrackInfo.getRendererType(bindingIndex)
                    val trackGroups = mappedTrackInfo.getTrackGroups(bindingIndex)
                    val trackGroupDialog = TrackSelectionDialog.TrackSelectionViewFragment()
                    val rendererDisabled = parameters.getRendererDisabled(bindingIndex)
                    val selectionOverride = parameters.getSelectionOverride(bindingIndex, trackGroups)

                    trackGroupDialog.mappedTrackInfo = mappedTrackInfo
                    trackGroupDialog.rendererIndex = bindingIndex
                    trackGroupDialog.isDisabled = rendererDisabled
                    // A renderer has at most one override, so the list holds zero or one entry.
                    trackGroupDialog.overrides = if (selectionOverride == null) Collections.emptyList()
                    else Collections.singletonList(selectionOverride)
                    // Each renderer allows a single fixed track, with no adaptive or multi-track
                    // selection.
                    trackGroupDialog.allowAdaptiveSelections = false
                    trackGroupDialog.allowMultipleOverrides = false

                    trackSelectionDialog.rendererFragments.put(bindingIndex, trackGroupDialog)
                    trackSelectionDialog.trackTypes.add(rendererType)
                }
            }
            trackSelectionDialog.show(supportFragmentManager, null)
        } else if (view === binding!!.cvShare) {
            // Taps within 1000 ms of the last accepted one are dropped, for example taps at 5000
            // and 5600 ms count once.
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return
            }
            lastClickTime = SystemClock.elapsedRealtime()
            videoName?.let {
                (application as MercyApp).trackEvent("Share", "Share - Video", it)
            }

        } else if (view === binding!!.cvWatchlist) {
            // Only the first watchlist tap sends a request.
            if (shareCount == 0) {
                val viewModel = viewModel!!
                val watchlistEntryId = entryId
                viewModel.viewModelScope.launch { viewModel.addToWatchList(watchlistEntryId) }
                shareCount++
            }
        } else if (view === binding!!.cvDownload) {
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return
            }
            lastClickTime = SystemClock.elapsedRealtime()
            videoName?.let {
                (application as MercyApp).trackEvent("Downloads", "Download - Video", it)
            }
        } else if (view === findCachedView<ImageView>(ViewIds.ivBack)) {
            onBackPressed()
        }
    }

    /**
     * Turning the device to landscape enters fullscreen, portrait leaves it; any other orientation
     * locks without the sensor.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                enterFullscreen()
                Log.e("Rotate newConfig", "roll ORIENTATION_LANDSCAPE")
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                exitFullscreen()
                Log.e("Rotate newConfig", "roll ORIENTATION_PORTRAIT")
            }

            else -> {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
            }
        }
    }

    // Handle activity lifecycle events
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the screen on while this activity's window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Inflated by hand, and each required id is checked below, so a layout missing any of them
        // fails here even when the view itself is not used.
        val view: View = layoutInflater.inflate(R.layout.activity_exoplayer, null, false)

        // Bind the layout, failing if any required view is missing
        val cvDownload = requireChildView<CardView>(view, R.id.cvDownload)
        val cvShare = requireChildView<CardView>(view, R.id.cvShare)
        val cvWatchlist = requireChildView<CardView>(view, R.id.cvWatchlist)
        requireChildView<TextView>(view, R.id.des_header)
        requireChildView<TextView>(view, R.id.description)
        requireChildView<TextView>(view, R.id.duration)
        requireChildView<RelativeLayout>(view, R.id.exo_relmain_header)
        val exoplayerView = requireChildView<View>(view, R.id.exoplayer)
        val brightnessImageView = requireChildView<ImageView>(exoplayerView, R.id.brightnessImageView)
        val brightnessProgressBar = requireChildView<ProgressBar>(exoplayerView, R.id.brightnessProgressBar)
        requireChildView<RelativeLayout>(exoplayerView, R.id.brightnessRelativeLayout)
        // The card is both the root of the player binding and its playerCard field.
        val playerCard = exoplayerView as CardView
        val ivLogoTopLeft = requireChildView<ImageView>(exoplayerView, R.id.ivLogo_Top_Left)
        val ivLogoTopRight = requireChildView<ImageView>(exoplayerView, R.id.ivLogo_Top_Right)
        val ivPlay = requireChildView<ImageView>(exoplayerView, R.id.ivPlay)
        val ivVidThumbnail = requireChildView<ImageView>(exoplayerView, R.id.ivVidThumbnail)
        val pbExo = requireChildView<ProgressBar>(exoplayerView, R.id.pb_exo)
        val playerViewInLayout = requireChildView<PlayerView>(exoplayerView, R.id.player_view)
        val rlPlayerView = requireChildView<RelativeLayout>(exoplayerView, R.id.rlPlayerView)
        val rlThumb = requireChildView<RelativeLayout>(exoplayerView, R.id.rlThumb)
        val volumeImageView = requireChildView<ImageView>(exoplayerView, R.id.volumeImageView)
        val volumeProgressBar = requireChildView<ProgressBar>(exoplayerView, R.id.volumeProgressBar)
        val volumeRelativeLayout = requireChildView<RelativeLayout>(exoplayerView, R.id.volumeRelativeLayout)
        val exoplayerBinding = ExoplayerCardBinding(
            playerCard, brightnessImageView, brightnessProgressBar, playerCard, ivLogoTopLeft,
            ivLogoTopRight, ivPlay, ivVidThumbnail, pbExo, playerViewInLayout, rlPlayerView, rlThumb,
            volumeImageView, volumeProgressBar, volumeRelativeLayout
        )
        requireChildView<ImageView>(view, R.id.imgexpend)
        requireChildView<ImageView>(view, R.id.ivDownload)
        requireChildView<ImageView>(view, R.id.ivShare)
        requireChildView<ImageView>(view, R.id.iv_thumbnail)
        requireChildView<ImageView>(view, R.id.ivWatchList)
        requireChildView<LinearLayout>(view, R.id.linearbottomdes)
        requireChildView<LinearLayout>(view, R.id.linearbottomrelated)
        requireChildView<LinearLayout>(view, R.id.linearcast)
        requireChildView<LinearLayout>(view, R.id.linearmid)
        val llBottomLayout = requireChildView<LinearLayout>(view, R.id.llBottomLayout)
        val llExoControl = requireChildView<LinearLayout>(view, R.id.ll_exo_control)
        requireChildView<LinearLayout>(view, R.id.ll_info)
        val rootLayout = view as LinearLayout
        val llPlayerLayout = requireChildView<LinearLayout>(view, R.id.llPlayerLayout)
        requireChildView<TextView>(view, R.id.name)
        requireChildView<ProgressBar>(view, R.id.pbDownload)
        val progressBar = requireChildView<ProgressBar>(view, R.id.progress_bar)
        requireChildView<LinearLayout>(view, R.id.relmain_header)
        val rvRelatedVideo = requireChildView<RecyclerView>(view, R.id.rvRelatedVideo)
        requireChildView<NestedScrollView>(view, R.id.scroll)
        requireChildView<TextView>(view, R.id.tvCast)
        val tvDescription = requireChildView<ExpandableTextView>(view, R.id.tvDescription)
        requireChildView<TextView>(view, R.id.tvDirector)
        requireChildView<TextView>(view, R.id.tvDownload)
        requireChildView<TextView>(view, R.id.tv_prem)
        requireChildView<TextView>(view, R.id.tvShare)
        val tvVideoName = requireChildView<TextView>(view, R.id.tvVideoName)
        requireChildView<TextView>(view, R.id.tvWatchList)
        requireChildView<TextView>(view, R.id.txtCast)
        requireChildView<TextView>(view, R.id.txtcastdetails)
        requireChildView<TextView>(view, R.id.txtcrew)
        requireChildView<TextView>(view, R.id.txtname)
        requireChildView<TextView>(view, R.id.txtproducer)
        requireChildView<TextView>(view, R.id.txtwriter)
        requireChildView<TextView>(view, R.id.viewall)
        binding = ActivityExoplayerBinding(
            rootLayout,
            cvDownload,
            cvShare,
            cvWatchlist,
            exoplayerBinding,
            llBottomLayout,
            llExoControl,
            llPlayerLayout,
            progressBar,
            rvRelatedVideo,
            tvDescription,
            tvVideoName,
        )
        setContentView(rootLayout)

        // Set again below from inside the PlayerView, which replaces this value.
        playerControlView = findViewById(R.id.exo_controller)

        // Initially, respect the system auto-rotation setting
        this.applyAutoRotationSetting()

        // Initialize PiP params builder for devices running Android 8.0 (API level 26) or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pipParamsBuilder = PictureInPictureParams.Builder()
        }

        // Set playWhenReady to true to start playback when the activity is ready
        playWhenReady = true
        // No resume position at start, so the first source starts at its default position or at
        // the continue-watching start.
        resumeWindowIndex = C.INDEX_UNSET
        resumePositionMs = C.TIME_UNSET

        // Initialize the PlayerView and set up control listeners
        playerView = findCachedView<View>(ViewIds.player_view) as PlayerView
        playerView!!.requestFocus()
        playerView!!.setControllerVisibilityListener(this)
        playerControlView = playerView!!.findViewById(R.id.exo_controller)

        // Set click listeners for player controls (play, fullscreen, share, download, watchlist, back, settings)
        this.findViewById<ImageButton>(R.id.exo_play)!!.setOnClickListener(
            ExoplayerClickListener(
                this, 0
            )
        )
        this.findCachedView<FrameLayout>(ViewIds.exo_fullscreen_button).setOnClickListener(
            ExoplayerOptionClickListener(
                this, 0
            )
        )
        this.findCachedView<CardView>(ViewIds.cvShare).setOnClickListener(this)
        this.findCachedView<TextView>(ViewIds.tvDownload).setOnClickListener(this)
        this.findCachedView<CardView>(ViewIds.cvDownload).setOnClickListener(this)
        this.findCachedView<CardView>(ViewIds.cvWatchlist).setOnClickListener(this)
        this.findCachedView<ImageView>(ViewIds.ivBack).setOnClickListener(this)
        this.findCachedView<ImageView>(ViewIds.ivSetting).setOnClickListener(this)
        this.findCachedView<ImageView>(ViewIds.ivPlay).setOnClickListener(this)

        // Retrieve entryId and categoryId from intent extras
        entryId = intent.getStringExtra("entryId") ?: ""
        // The category defaults to "0", which loads the entry without a category.
        categoryId = intent.getStringExtra("categoryID") ?: "0"

        // Check if activity was opened from the dashboard
        if (intent.hasExtra("back")) {
            openedFromDashboard = true
        }

        // Opened from Continue Watching ("True"), playback resumes at the saved position; the list's
        // played_duration (the "playminute" extra) is in seconds.
        if (intent.getStringExtra("fromContinueWatching").equals("True", ignoreCase = true)) {
            savedPositionMs = (intent.getStringExtra("playminute")?.toIntOrNull() ?: 0) * 1000
        }

        // Check if activity was opened from the dashboard
        if (intent.hasExtra("back")) {
            openedFromDashboard = true
        }

        // Initialize the ViewModel for managing video data
        viewModel = ViewModelProvider(this)[ExoplayerViewModel::class.java]

        // If this is the first login, show a login dialog
        if (repository.isFirstLogin) {
            val loginPopDialogFragment = LoginPopDialogFragment()
            loginPopDialogFragment.show(supportFragmentManager, "LoginDialog")
        } else {
            // Load video data based on entryId and categoryId
            if (categoryId == "0") {
                loadVideoData(entryId, "0")
            } else {
                loadVideoData(entryId, categoryId)
            }
            // Observers are registered after the request is launched; LiveData still delivers any
            // value set later, and only while the activity is started.
            viewModel!!.videoInfoLiveData.observe(this, ResourceObserver(this, 0))
            viewModel!!.genericLiveData.observe(this, StateObserver(this, 0))
            viewModel!!.watchlistLiveData.observe(this, ViewStateObserver(this, 0))
            viewModel!!.messageLiveData.observe(this, ResultObserver(this, 0))
            viewModel!!.relatedDataLiveData.observe(this, StateObserver2(this, 0))
        }
        // Finishes the activity when a "finish_activity" broadcast arrives.
        finishReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                if (action != null && action == "finish_activity") {
                    finish()
                }
            }
        }
        // Not exported, so only broadcasts from this app can finish the activity.
        ContextCompat.registerReceiver(this, finishReceiver, IntentFilter("finish_activity"), ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onDestroy() {
        // Receiver, rotation observer and premium schedule are released before the superclass is
        // destroyed.
        finishReceiver?.let { unregisterReceiver(it) }
        contentResolver.unregisterContentObserver(rotationObserver)
        premiumRecheck?.shutdownNow()
        super.onDestroy()
        finishAndRemoveTask()
        player?.let { player ->
            player.playWhenReady
            // The position is captured and saved before the player is released and set to null.
            savedPositionMs = player.currentPosition.toInt()
            savedWindowIndex = player.currentWindowIndex
            playWhenReady = player.playWhenReady
            savePlaybackPosition()
            player.release()
            this.player = null
            trackSelector = null
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing categoryID extra is treated as "0". A missing entryId keeps the current
        // one.
        categoryId = intent.getStringExtra("categoryID") ?: "0"
        intent.getStringExtra("entryId")?.let { entryId = it }
        loadVideoData(entryId, categoryId)
    }

    override fun onPause() {
        // Pausing here is undone in picture-in-picture, where onPictureInPictureModeChanged sets
        // play again.
        player?.playWhenReady = false
        super.onPause()
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // In picture-in-picture the controller is hidden and the settings icon fades out over 300
        // ms; back in the full window both come back.
        if (isInPictureInPictureMode) {
            playerView!!.hideController()
            ViewAnimator.animate(
                findCachedView<ImageView>(ViewIds.ivSetting),
                ViewAnimator.AnimationStyle.ALPHA,
                false,
                fadeDurationMs.toLong(),
                400
            )
            player?.playWhenReady = true
        } else {
            playerView!!.showController()
            ViewAnimator.animate(
                findCachedView<ImageView>(ViewIds.ivSetting),
                ViewAnimator.AnimationStyle.ALPHA,
                true,
                fadeDurationMs.toLong(),
                400
            )
        }
    }

    public override fun onResume() {
        (application as MercyApp).trackCustom("http://videoapp.example/", "Player")
        // Rotation is applied before the fullscreen check, since it resets the player height that
        // enterFullscreen then expands.
        applyAutoRotationSetting()
        super.onResume()
        // A player released earlier is rebuilt here; an existing one simply resumes.
        if (player == null) {
            initializePlayer()
        } else {
            player?.playWhenReady = true
        }
        if (isFullscreen) {
            // Fullscreen was on before, so restore it
            enterFullscreen()
        }
    }

    override fun onStop() {
        // Pauses, and stops the hideControllerTask loop on handler.
        player?.playWhenReady = false
        handler.removeCallbacks(hideControllerTask)
        super.onStop()
    }

    override fun onUserLeaveHint() {
        // Leaving with Home enters picture-in-picture on API 26 and above, using the player view's
        // pixel ratio, and marks the activity to return to the dashboard on back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!isInPictureInPictureMode) {
                val aspectRatio = Rational(playerView!!.width, playerView!!.height)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    pipParamsBuilder!!.setAspectRatio(aspectRatio).build()
                    this.enterPictureInPictureMode(pipParamsBuilder!!.build())
                    openedFromDashboard = true
                }
            } else {
                openedFromDashboard = false
            }
        }
    }

    override fun onEntryClick(entryId: String?) {
        // Switching entries reports the share of the old video watched as PLAYBACK_ABANDONED, for
        // example 120000 of 600000 ms gives 20.
        if (videoDurationMs != 0L) {
            val percentage = (player!!.currentPosition * 100 / videoDurationMs).toInt()
            videoName?.let { title ->
                (application as MercyApp).trackPlayback(
                    "PLAYBACK_ABANDONED", title, percentage.toFloat()
                )
            }
        }
        this.entryId = entryId ?: ""
        // Same reload steps as at the end of playback, but the new entry is loaded with category
        // "0".
        try {
            player!!.setPauseAtEndOfMediaItems(true)
            player!!.clearVideoSurface()
            player!!.setVideoSurfaceView(playerView!!.videoSurfaceView as SurfaceView)
            player!!.playWhenReady = true
            loadVideoData(entryId ?: "", "0")
        } catch (e: Exception) {
            Log.e("exoplayer", e.message.toString())
        }
    }

    override fun onVisibilityChange(visibility: Int) {
        // The settings icon shows and hides together with the controller.
        findCachedView<ImageView>(ViewIds.ivSetting).visibility = visibility
    }

    override fun preparePlayback() {
        // Rebuilds the player and, if a stream URL is known, prepares it again.
        initializePlayer()
        downloadUrl?.takeIf { it.isNotEmpty() }?.let { preparePlayback(it) }
    }
}
