/*
 * Builds the seasons screen. It inflates activity_seasons, checks its six required child views and
 * wraps them in an ActivitySeasonsBinding. It then obtains SeasonsViewModel through the factory
 * that SeasonsBaseActivity overrides. Intent extras drive the screen: categoryID starts the season
 * fetch, categoryName sets the title and thumb gives the header image URL. Results reach the UI
 * through an observer on the view model's seasonsResult LiveData, and the back icon gets its own
 * click listener.
 */
package com.mibeza.modules.seasons;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import coil.request.ImageRequest;

import com.facebook.internal.h0;
import com.mibeza.R;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.databinding.ActivitySeasonsBinding;
import com.mibeza.modules.login_register.email.forgot_password.ScreenStateObserver;

public final class SeasonsActivity extends SeasonsBaseActivity {
    public PreferenceStore repository;
    public ActivitySeasonsBinding binding;

    public SeasonsViewModel viewModel;
    /**
     * Defaults to empty so the image request below always receives non-null data, even when no
     * thumb extra is passed.
     */
    public String thumbUrl = "";
    public static final int defaultCode = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View root = layoutInflater.inflate(R.layout.activity_seasons, null, false);
        // missingId always holds the ID of the view being looked up, so the exception at the end
        // names the first one that is absent.
        int missingId = R.id.iv_back;
        ImageView backButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.iv_back);
        if (backButton != null) {
            missingId = R.id.ivThumb;
            ImageView thumbView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.ivThumb);
            if (thumbView != null) {
                missingId = R.id.progress_bar;
                ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.progress_bar);
                if (progressBar != null) {
                    missingId = R.id.rvSeason;
                    RecyclerView seasonList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.rvSeason);
                    if (seasonList != null) {
                        missingId = R.id.toolbar;
                        RelativeLayout toolbar = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.toolbar);
                        if (toolbar != null) {
                            missingId = R.id.tvTitle;
                            TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tvTitle);
                            if (titleView != null) {
                                LinearLayout rootLayout = (LinearLayout) root;
                                binding = new ActivitySeasonsBinding(rootLayout, backButton, thumbView,
                                        progressBar, seasonList, toolbar, titleView);
                                // The content view is set only after every lookup has succeeded,
                                // so a missing view throws before anything is shown.
                                setContentView(rootLayout);

                                // ViewModelProvider asks this activity for its default factory,
                                // which SeasonsBaseActivity overrides. Creation therefore goes
                                // through the Hilt activity factory rather than the plain default
                                // one.
                                viewModel = new ViewModelProvider(this).get(SeasonsViewModel.class);

                                // Without a categoryID extra, no fetch is started from this
                                // screen.
                                if (getIntent().getStringExtra("categoryID") != null) {
                                    String id = getIntent().getStringExtra("categoryID");
                                    // Start loading the seasons in the view model's coroutine scope
                                    new FetchSeasonsCoroutine(viewModel, id).launch();
                                }

                                if (getIntent().getStringExtra("categoryName") != null) {
                                    String categoryName = getIntent().getStringExtra("categoryName");
                                    // Without this extra the title keeps whatever text the layout
                                    // defines.
                                    binding.tvTitle.setText(categoryName);
                                }

                                if (getIntent().getStringExtra("thumb") != null) {
                                    // Replaces the empty default only when the extra is present.
                                    thumbUrl = getIntent().getStringExtra("thumb");
                                }

                                // The header image request is built for Coil's shared loader.
                                // enqueue returns at once, and the image appears when loading
                                // finishes.
                                ImageView thumbImage = binding.ivThumb;
                                String thumb = thumbUrl;
                                coil.ImageLoader imageLoader = coil.Coil.imageLoader(thumbImage.getContext());
                                Context context = thumbImage.getContext();
                                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
                                requestBuilder.data(thumb);
                                // Placeholder and error image while the thumbnail loads
                                com.google.android.play.core.appupdate.d.a(requestBuilder, thumbImage,
                                        R.mipmap.loader_h, R.mipmap.loader_h);
                                // All four corner radii are 10, so every corner is rounded
                                // equally.
                                requestBuilder.transformations(new coil.transform.RoundedCornersTransformation(10.0F, 10.0F, 10.0F, 10.0F));
                                imageLoader.enqueue(requestBuilder.build());

                                // Observation is tied to this activity's lifecycle. Because the
                                // view model outlives recreation, a recreated activity re-observes
                                // the same LiveData and receives its latest value.
                                viewModel.seasonsResult.observe(this, new ScreenStateObserver(this, 2));

                                binding.ivBack.setOnClickListener(new h0(this, 5));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only if one of the six lookups fails; missingId then holds the ID that was not
        // found.
        throw new NullPointerException("Missing required view with ID: "
                .concat(root.getResources().getResourceName(missingId)));
    }
}
