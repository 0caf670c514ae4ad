/*
 * Builds new track selector parameters from the ones captured at construction plus the dialog's
 * per-renderer choices, then applies them in one setParameters call.
 */
package com.mibeza.exoplayer.track;

import android.content.DialogInterface;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;

import java.util.List;

/**
 * OK on the track dialog: each renderer's disabled state and single override replace the current
 * parameters.
 */
public final class TrackSelectionClickListener implements DialogInterface.OnClickListener {
  public final DefaultTrackSelector.Parameters parameters;
  public final MappedTrackInfo mappedTrackInfo;
  public final TrackSelectionDialog dialog;
  public final DefaultTrackSelector trackSelector;

  public TrackSelectionClickListener(DefaultTrackSelector.Parameters parameters, MappedTrackInfo mappedTrackInfo,
      TrackSelectionDialog dialog, DefaultTrackSelector trackSelector) {
    this.parameters = parameters;
    this.mappedTrackInfo = mappedTrackInfo;
    this.dialog = dialog;
    this.trackSelector = trackSelector;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    DefaultTrackSelector.ParametersBuilder builder = parameters.buildUpon();
    for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
      // Clearing first drops any earlier override for the renderer. A page left with no choice
      // ends up enabled with automatic selection, and so does a renderer with no page, which reads
      // as not disabled with an empty list.
      builder.clearSelectionOverrides(i).setRendererDisabled(i, dialog.getIsDisabled(i));
      List<DefaultTrackSelector.SelectionOverride> overrides = dialog.getOverrides(i);
      if (!overrides.isEmpty()) {
        // Only the first override is applied, even if the list holds several.
        builder.setSelectionOverride(i, mappedTrackInfo.getTrackGroups(i), overrides.get(0));
      }
    }
    trackSelector.setParameters(builder);
  }
}
