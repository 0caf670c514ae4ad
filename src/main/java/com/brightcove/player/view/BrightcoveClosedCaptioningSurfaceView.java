/*
 * Draws a subtitle rendering widget over the surface and serves as its SubtitleController anchor.
 * setSubtitleWidget swaps the current widget, moving the change listener and window attachment
 * from the old one to the new one; draw, layout and attach callbacks then forward to whichever
 * widget is set, and do nothing while it is null.
 */
package com.brightcove.player.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.media.SubtitleController;
import android.media.SubtitleTrack;
import android.os.Build;
import android.os.Looper;

/** A SurfaceView that can display closed captions. */
public class BrightcoveClosedCaptioningSurfaceView extends BrightcoveSurfaceView implements SubtitleController.Anchor {

    public SubtitleTrack.RenderingWidget subtitleWidget;
    public SubtitleTrack.RenderingWidget.OnChangedListener changedListener;

    public BrightcoveClosedCaptioningSurfaceView(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (subtitleWidget != null) {
            final int saveCount = canvas.save();
            // Shifts the origin into the padded content area; save and restoreToCount keep that
            // shift from leaking into later drawing on the same canvas.
            canvas.translate(getPaddingLeft(), getPaddingTop());
            subtitleWidget.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (subtitleWidget != null) {
            subtitleWidget.onAttachedToWindow();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (subtitleWidget != null) {
            subtitleWidget.onDetachedFromWindow();
        }
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (subtitleWidget != null) {
            // The widget gets the content size, e.g. a 1080-pixel-wide view with 20 pixels of
            // padding on each side gives a width of 1040.
            final int width = getWidth() - getPaddingLeft() - getPaddingRight();
            final int height = getHeight() - getPaddingTop() - getPaddingBottom();
            subtitleWidget.setSize(width, height);
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void setSubtitleWidget(SubtitleTrack.RenderingWidget subtitleWidget) {
        // Setting the same widget again returns early, so it is not detached and re-attached.
        if (this.subtitleWidget == subtitleWidget) {
            return;
        }

        final boolean attachedToWindow = isAttachedToWindow();

        if (this.subtitleWidget != null) {
            if (attachedToWindow) {
                // Only a widget that was attached is told it is detached, and its listener is
                // cleared so it stops notifying this view.
                this.subtitleWidget.onDetachedFromWindow();
            }

            this.subtitleWidget.setOnChangedListener(null);
        }

        this.subtitleWidget = subtitleWidget;

        if (subtitleWidget != null) {
            if (changedListener == null) {
                // The listener is created once and reused for every later widget.
                changedListener = new SubtitleChangeListener();
            }

            // Drawing is switched on only while a widget is set, and off again when it is cleared.
            setWillNotDraw(false);
            subtitleWidget.setOnChangedListener(changedListener);

            if (attachedToWindow) {
                subtitleWidget.onAttachedToWindow();
                requestLayout();
            }
        } else {
            setWillNotDraw(true);
        }

        invalidate();
    }

    @Override
    public Looper getSubtitleLooper() {
        return Looper.getMainLooper();
    }
}
