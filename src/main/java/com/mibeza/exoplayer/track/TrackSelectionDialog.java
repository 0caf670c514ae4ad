/*
 * hasSelectableTracks and hasTracksForRenderer tell the caller whether any renderer qualifies for
 * a page. The pager then shows one retained TrackSelectionViewFragment per entry of
 * rendererFragments, titled from trackTypes. Each page writes the user's choice into its own
 * fields, so the dialog keeps no selection of its own and looks choices up by renderer index.
 */
package com.mibeza.exoplayer.track;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.ui.TrackSelectionView;
import com.google.android.material.tabs.TabLayout;
import com.mibeza.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Dialog with one tab per renderer (video, audio, text) to pick a track or disable the renderer.
 * The caller fills rendererFragments and trackTypes before show; OK runs onClickListener, which
 * reads getIsDisabled and getOverrides.
 */
public final class TrackSelectionDialog extends DialogFragment {
  /**
   * Keyed by renderer index, and the pager shows pages in ascending key order. Page position and
   * renderer index therefore differ when a renderer is skipped: keys 0 and 2 put renderer 2 at
   * position 1.
   */
  public final SparseArray<TrackSelectionViewFragment> rendererFragments = new SparseArray<>();
  /**
   * Holds titles by page position, so entries must be added in the same ascending renderer order
   * as rendererFragments or tabs get the wrong names.
   */
  public final ArrayList<Integer> trackTypes = new ArrayList<>();
  public int titleResId;
  /**
   * Must be set before OK is pressed, since it is called without a null check.
   */
  public DialogInterface.OnClickListener onClickListener;
  public DialogInterface.OnDismissListener onDismissListener;

  public TrackSelectionDialog() {
    // Keeps the pages when the dialog is recreated.
    setRetainInstance(true);
  }

  /** True when the selector has mapped tracks and at least one renderer has tracks to choose. */
  public static boolean hasSelectableTracks(@Nullable DefaultTrackSelector trackSelector) {
    if (trackSelector == null) {
      return false;
    }
    MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
    if (mappedTrackInfo == null) {
      return false;
    }
    // Stops at the first renderer with a qualifying page; for example, video with one group at
    // index 0 returns true without looking further.
    for (int i = 0; i < mappedTrackInfo.getRendererCount(); i++) {
      if (hasTracksForRenderer(mappedTrackInfo, i)) {
        return true;
      }
    }
    return false;
  }

  /** Only video, audio and text renderers with at least one track group get a page. */
  public static boolean hasTracksForRenderer(MappedTrackInfo mappedTrackInfo, int rendererIndex) {
    TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
    // A renderer with no track groups gets no page even when its type qualifies.
    if (trackGroups.length == 0) {
      return false;
    }
    int type = mappedTrackInfo.getRendererType(rendererIndex);
    // These are the same three types getTrackTypeString accepts; any other type would make it
    // throw.
    return type == C.TRACK_TYPE_VIDEO || type == C.TRACK_TYPE_AUDIO || type == C.TRACK_TYPE_TEXT;
  }

  public boolean getIsDisabled(int rendererIndex) {
    TrackSelectionViewFragment rendererView = rendererFragments.get(rendererIndex);
    // A renderer without a page reads as enabled.
    return rendererView != null && rendererView.isDisabled;
  }

  public List<DefaultTrackSelector.SelectionOverride> getOverrides(int rendererIndex) {
    TrackSelectionViewFragment rendererView = rendererFragments.get(rendererIndex);
    // Returns the page's own list, not a copy; no page gives an empty list.
    return rendererView == null ? Collections.emptyList() : rendererView.overrides;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    // requireActivity throws if the fragment is not attached.
    AppCompatDialog dialog = new AppCompatDialog(requireActivity());
    dialog.setTitle(titleResId);
    return dialog;
  }

  @Override
  public void onDismiss(@NonNull DialogInterface dialog) {
    // The caller's listener runs after the fragment's own dismiss handling.
    super.onDismiss(dialog);
    if (onDismissListener != null) {
      onDismissListener.onDismiss(dialog);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View dialogView = inflater.inflate(R.layout.track_selection_dialog, container, false);
    TabLayout tabLayout = dialogView.findViewById(R.id.track_selection_dialog_tab_layout);
    ViewPager viewPager = dialogView.findViewById(R.id.track_selection_dialog_view_pager);
    Button cancelButton = dialogView.findViewById(R.id.track_selection_dialog_cancel_button);
    Button okButton = dialogView.findViewById(R.id.track_selection_dialog_ok_button);
    // The child fragment manager keeps the pages tied to this dialog's lifecycle.
    viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager()));
    tabLayout.setupWithViewPager(viewPager);
    // A single page needs no tabs.
    tabLayout.setVisibility(rendererFragments.size() > 1 ? View.VISIBLE : View.GONE);
    // Cancel dismisses without calling onClickListener, so choices made in the pages are not
    // applied.
    cancelButton.setOnClickListener(view -> dismiss());
    okButton.setOnClickListener(view -> {
      // The listener runs before dismiss, while the pages still hold the user's choices.
      onClickListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
      dismiss();
    });
    return dialogView;
  }

  private static String getTrackTypeString(Resources resources, int trackType) {
    switch (trackType) {
      case C.TRACK_TYPE_VIDEO:
        return resources.getString(R.string.exo_track_selection_title_video);
      case C.TRACK_TYPE_AUDIO:
        return resources.getString(R.string.exo_track_selection_title_audio);
      case C.TRACK_TYPE_TEXT:
        return resources.getString(R.string.exo_track_selection_title_text);
      default:
        // Reached only for track types other than video, audio and text.
        throw new IllegalArgumentException();
    }
  }

  private final class FragmentAdapter extends FragmentPagerAdapter {
    FragmentAdapter(FragmentManager fragmentManager) {
      // Only the visible page is resumed; the others stay at most started.
      super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
      // position is a page index, so valueAt is used rather than get, which would look up a
      // renderer index.
      return rendererFragments.valueAt(position);
    }

    @Override
    public int getCount() {
      return rendererFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return getTrackTypeString(getResources(), trackTypes.get(position));
    }
  }

  /** One renderer's page: a TrackSelectionView whose choice is kept in isDisabled and overrides. */
  public static final class TrackSelectionViewFragment extends Fragment
      implements TrackSelectionView.TrackSelectionListener {
    public MappedTrackInfo mappedTrackInfo;
    public int rendererIndex;
    public boolean allowAdaptiveSelections;
    public boolean allowMultipleOverrides;
    public boolean isDisabled;
    public List<DefaultTrackSelector.SelectionOverride> overrides;

    public TrackSelectionViewFragment() {
      setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
      View rootView = inflater.inflate(R.layout.exo_track_selection_dialog, container, false);
      TrackSelectionView trackSelectionView = rootView.findViewById(R.id.exo_track_selection_view);
      // Adds the option to turn the whole renderer off, which reaches onTrackSelectionChanged as
      // isDisabled.
      trackSelectionView.setShowDisableOption(true);
      trackSelectionView.setAllowMultipleOverrides(allowMultipleOverrides);
      trackSelectionView.setAllowAdaptiveSelections(allowAdaptiveSelections);
      // Starts from the stored isDisabled and overrides, so the page shows the choice the caller
      // set or the user last made.
      trackSelectionView.init(mappedTrackInfo, rendererIndex, isDisabled, overrides, null, this);
      return rootView;
    }

    @Override
    public void onTrackSelectionChanged(boolean isDisabled, @NonNull List<DefaultTrackSelector.SelectionOverride> overrides) {
      // These fields are what the dialog's getIsDisabled and getOverrides return when OK is
      // pressed.
      this.isDisabled = isDisabled;
      this.overrides = overrides;
    }
  }
}
