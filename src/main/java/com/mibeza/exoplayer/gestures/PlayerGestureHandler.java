/*
 * Touch listener for the player view that passes every touch event to a GestureDetector and acts
 * on the gestures it reports. Vertical drags on the right half of the target view move the volume
 * bar and set the music stream volume. On the left half they move the brightness bar, set the
 * window brightness and save it to preferences. A downward fling enters picture-in-picture when
 * the activity is not fullscreen, and a single tap toggles the player controller and the settings
 * icon. The handler casts itself to ExoplayerActivity.PlayerTouchListener to reach the activity.
 * The scrolling flag, set in onScroll, tells onTouch to fade out the indicators when the finger
 * lifts.
 */
package com.mibeza.exoplayer.gestures;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.exoplayer2.ui.PlayerView;
import com.mibeza.R;
import com.mibeza.ViewIds;
import com.mibeza.exoplayer.ExoplayerActivity;
import com.mibeza.exoplayer.audio.AudioVolumeController;

public abstract class PlayerGestureHandler implements View.OnTouchListener {
  public final GestureDetector gestureDetector;
  public View targetView;
  /**
   * Set by the first onScroll call that passes the horizontal-drag check and cleared on the next
   * ACTION_UP; while it is true, later scroll steps skip that check.
   */
  public boolean scrolling;

  public PlayerGestureHandler(Context context, View targetView) {
    gestureDetector = new GestureDetector(context, new GestureListener());
    this.targetView = targetView;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    // The detector sees each event before the ACTION_UP check below, so a scroll in the same
    // gesture has already set scrolling by the time it is read.
    gestureDetector.onTouchEvent(event);

    // Hide the volume and brightness indicators once a scroll ends
    if (event.getAction() == MotionEvent.ACTION_UP && scrolling) {
      scrolling = false;
      // Assumes the concrete subclass is ExoplayerActivity.PlayerTouchListener; any other subclass
      // makes this cast throw ClassCastException.
      ExoplayerActivity activity = ((ExoplayerActivity.PlayerTouchListener) this).activity;
      if (((RelativeLayout) activity.findCachedView(ViewIds.volumeRelativeLayout)).getVisibility() == View.VISIBLE) {
        // Only a panel that is currently visible is animated out; onScroll passes true instead of
        // false when it animates a panel in.
        ViewAnimator.animate((RelativeLayout) activity.findCachedView(ViewIds.volumeRelativeLayout),
                ViewAnimator.AnimationStyle.SCALE_AND_ALPHA, false, 200L, 200L);
      }
      if (((RelativeLayout) activity.findCachedView(ViewIds.brightnessRelativeLayout)).getVisibility() == View.VISIBLE) {
        ViewAnimator.animate((RelativeLayout) activity.findCachedView(ViewIds.brightnessRelativeLayout),
                ViewAnimator.AnimationStyle.SCALE_AND_ALPHA, false, 200L, 200L);
      }
    }

    // Always reports the touch as consumed, so the view's own onTouchEvent does not run for these
    // events.
    return true;
  }

  public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final boolean onDown(MotionEvent e) {
      return true;
    }

    @Override
    public final boolean onFling(
        MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
      if (e2.getAction() == MotionEvent.ACTION_DOWN) {
        e2.getY();
        e1.getY();
      }
      boolean result = false;
      try {
        float diffY = e2.getY() - e1.getY();
        float diffX = e2.getX() - e1.getX();
        // The axis with the larger offset from the starting down event decides the direction, and
        // both the distance and the velocity must exceed 100 for the fling to count.
        if (Math.abs(diffX) > Math.abs(diffY)) {
          if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
            if (diffX > 0) {
              // Swipe right: no action
            } else {
              // Swipe left: no action
            }
          }
        } else {
          if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
            // Y grows downward, so a positive diffY is a downward fling; for example, 300 px down
            // at a velocity of 800 enters picture-in-picture unless the activity is fullscreen.
            if (diffY > 0) {
                ExoplayerActivity activity = ((ExoplayerActivity.PlayerTouchListener)PlayerGestureHandler.this).activity;
              if (!activity.isFullscreen) {
                ExoplayerActivity.enterPictureInPicture(activity);
              }
            } else {
              // Swipe up: no action
            }
          }
        }
        // Reached for every fling whether or not it triggered anything, so this method returns
        // false only when an exception is caught.
        result = true;
      } catch (Exception exception) {
        exception.printStackTrace();
      }
      return result;
    }

    /**
     * The same 100 px as onFling's literal thresholds, but only onScroll refers to this constant.
     */
    private static final int SWIPE_DISTANCE_THRESHOLD = 100;

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
      ExoplayerActivity.PlayerTouchListener listener = (ExoplayerActivity.PlayerTouchListener) PlayerGestureHandler.this;
      PlayerView playerView = listener.activity.playerView;
      playerView.setControllerAutoShow(true);

      View controlView = listener.activity.playerControlView;
      // A null control view falls into the show branch, so a tap before the control view exists
      // shows the controller.
      if (controlView != null && controlView.getVisibility() == View.VISIBLE) {
         listener.activity.playerView.hideController();
         ((ImageView) listener.activity.findCachedView(ViewIds.ivSetting)).setVisibility(View.GONE);
      } else {
         listener.activity.playerView.showController();
         ((ImageView) listener.activity.findCachedView(ViewIds.ivSetting)).setVisibility(View.VISIBLE);
      }
      // onTouch ignores the detector's result, so this return value has no effect on whether the
      // touch is consumed.
      return false;
    }

    @Override
    public final boolean onScroll(final MotionEvent e1, MotionEvent e2, final float distanceX, final float distanceY) {
      float differenceY = e2.getY() - e1.getY();
      float differenceX = e2.getX() - e1.getX();
      if (Math.abs(differenceX) > Math.abs(differenceY) && Math.abs(differenceX) > SWIPE_DISTANCE_THRESHOLD) {
        // Horizontal scroll: no action
      }
        // Before scrolling starts, a drag that stays within 40 px of its starting Y, or whose
        // latest step is more horizontal than vertical, is rejected. Once scrolling is true, every
        // step changes volume or brightness.
        boolean swipeHorizontal = Math.abs(e2.getY() - e1.getY()) <= 40.0F;
        if (!scrolling && (swipeHorizontal || Math.abs(distanceX) > Math.abs(distanceY))) {
            return false;
        }

        // Left or right
        scrolling = true;
        // The side comes from where the gesture started, not from the current finger position; on
        // a 1080 px wide view, integer division puts the split at 540, so a start at x = 600
        // controls volume and one at x = 400 controls brightness.
        boolean swipeRight = e1.getX() > targetView.getWidth() / 2;
        boolean swipeLeft = !swipeRight;
        if (swipeRight) {
            // Right (volume)
            ExoplayerActivity.PlayerTouchListener listener = (ExoplayerActivity.PlayerTouchListener) PlayerGestureHandler.this;
            ((ProgressBar) listener.activity.findCachedView(ViewIds.volumeProgressBar)).incrementProgressBy((int) distanceY);
            // The increment above uses distanceY, which is the previous Y minus the current Y, so
            // dragging up raises the bar. The int cast drops fractions, so a step under 1 px
            // changes nothing. ProgressBar clamps progress to its range.
            float progress = ((ProgressBar) listener.activity.findCachedView(ViewIds.volumeProgressBar)).getProgress();
            ExoplayerActivity activity = listener.activity;
            float volumePercent = progress / activity.maxProgress;
            // Maps the bar fraction onto stream volume steps: progress 50 of maxProgress 100 with
            // maxVolume 15 gives 0.5 × 15 = 7.5, truncated to 7.
            int newStreamVolume = (int) (activity.maxVolume * volumePercent);
            AudioVolumeController audioVolumeControl = activity.volumeController;
            // Without a volume controller, the bar and icon still change but the stream volume
            // does not. The flag 0 asks for no system volume UI.
            if (audioVolumeControl != null) {
                audioVolumeControl.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newStreamVolume, 0);
            }

            int volumeLevelImage;
            // Icon bands: 0 or below is off, below 0.25 is mute, below 0.75 is down, and anything
            // else is up; for example, 0.5 selects the down icon.
            if (volumePercent <= 0) {
                volumeLevelImage = R.drawable.ic_volume_off_white_72dp;
            } else {
                double percent = volumePercent;
                if (percent < 0.25d) {
                    volumeLevelImage = R.drawable.ic_volume_mute_white_72dp;
                } else if (percent < 0.75d) {
                    volumeLevelImage = R.drawable.ic_volume_down_white_72dp;
                } else {
                    volumeLevelImage = R.drawable.ic_volume_up_white_72dp;
                }
            }

            ((ImageView) listener.activity.findCachedView(ViewIds.volumeImageView)).setImageDrawable(
                    AppCompatResources.getDrawable(listener.activity.getApplicationContext(), volumeLevelImage));
            // The volume panel is animated in only if it is not already showing, and the
            // brightness panel is hidden at once, so only one indicator is on screen.
            if (((RelativeLayout) listener.activity.findCachedView(ViewIds.volumeRelativeLayout)).getVisibility() != View.VISIBLE) {
               ViewAnimator.animate((RelativeLayout) listener.activity.findCachedView(ViewIds.volumeRelativeLayout),
                       ViewAnimator.AnimationStyle.SCALE_AND_ALPHA, true, 200L, 0L);
            }
            if (((RelativeLayout) listener.activity.findCachedView(ViewIds.brightnessRelativeLayout)).getVisibility() == View.VISIBLE) {
               ((RelativeLayout) listener.activity.findCachedView(ViewIds.brightnessRelativeLayout)).setVisibility(View.GONE);
            }

        } else if (swipeLeft) {
            // Left (brightness)
            int delta = (int) distanceY;
            ExoplayerActivity.PlayerTouchListener listener = (ExoplayerActivity.PlayerTouchListener) PlayerGestureHandler.this;
            Log.d("Brigthnesss", delta + ">>>");
            ((ProgressBar) listener.activity.findCachedView(ViewIds.brightnessProgressBar)).incrementProgressBy(delta);
            float progress = ((ProgressBar) listener.activity.findCachedView(ViewIds.brightnessProgressBar)).getProgress();
            ExoplayerActivity activity = listener.activity;
            // Uses the same fraction as volume: progress 30 of maxProgress 100 sets
            // screenBrightness to 0.3 for this window only.
            float brightness = progress / activity.maxProgress;
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            attributes.screenBrightness = brightness;
            listener.activity.getWindow().setAttributes(attributes);
            // The value is saved only when the activity has a repository, and it is stored as a
            // float under a fixed key.
            if (listener.activity.getRepository() != null) {
               SharedPreferences.Editor editor = listener.activity.getRepository().prefs.edit();
               editor.putFloat("chunk_float_brightness", brightness).apply();
               editor.apply();
            }

            double level = brightness;
            int brightnessImage;
            // Same 0.25 and 0.75 bands as the volume icons, but with no off icon, so a brightness
            // of 0 shows the low icon.
            if (level < 0.25d) {
               brightnessImage = R.drawable.ic_brightness_low_white_72dp;
            } else if (level < 0.75d) {
               brightnessImage = R.drawable.ic_brightness_medium_white_72dp;
            } else {
               brightnessImage = R.drawable.ic_brightness_high_white_72dp;
            }

            ((ImageView) listener.activity.findCachedView(ViewIds.brightnessImageView)).setImageDrawable(
                    AppCompatResources.getDrawable(listener.activity.getApplicationContext(), brightnessImage));
            if (((RelativeLayout) listener.activity.findCachedView(ViewIds.brightnessRelativeLayout)).getVisibility() != View.VISIBLE) {
            ViewAnimator.animate((RelativeLayout) listener.activity.findCachedView(ViewIds.brightnessRelativeLayout),
                  ViewAnimator.AnimationStyle.SCALE_AND_ALPHA, true, 200L, 0L);
             }
            // The brightness path returns false and the volume path falls through to return true;
            // onTouch ignores both values.
            return false;
         }

        return true;
    }
}
}
