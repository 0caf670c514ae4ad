/*
 * A paged list of home sections, each made of a heading and a horizontal row of search-tag items.
 * Each bind decides from the HomeData whether to show the view-more control and the whole section.
 * It then builds a fresh HomeSearchTagAdapter for the section's tags, handing on the context,
 * activity and preference store this adapter was given. DIFF_CALLBACK treats rows with the same
 * category id as the same item and rebinds them when equals reports a change.
 */
package com.mibeza.modules.dashboard.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.databinding.ViewTypeHorizontalBinding;
import com.mibeza.model.HomeData;
import com.mibeza.modules.dashboard.activity.subscription.SubscriptionModeClickListener;

import java.util.LinkedHashMap;

public final class HomeCategoryAdapter extends PagingDataAdapter<HomeData, HomeCategoryAdapter.HomeCategoryViewHolder> {
    public final Context context;
    public final Activity activity;
    public final PreferenceStore sessionRepository;

    public HomeCategoryAdapter(
            Context context,
            Activity activity,PreferenceStore shreadPreferenceUtils
            ) {
        super(DIFF_CALLBACK);
        this.context = context;
        this.activity = activity;
        this.sessionRepository = shreadPreferenceUtils;
        new LinkedHashMap<>();
    }

    @Override
    public HomeCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_viewtype, parent, false);
        // The generated bind() looks up the layout's views and throws if a required one is
        // missing.
        ViewTypeHorizontalBinding binding = ViewTypeHorizontalBinding.bind(view);
        return new HomeCategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(HomeCategoryViewHolder holder, int position) {
        HomeData homeData = getItem(position);
        // Null placeholders leave the row unbound.
        if (homeData != null) {
            holder.bind(context, homeData, activity);
        }
    }

    public final class HomeCategoryViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ViewTypeHorizontalBinding binding;

        public HomeCategoryViewHolder(ViewTypeHorizontalBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new SubscriptionModeClickListener(this, HomeCategoryAdapter.this, 1));
        }

        public void bind(Context context, HomeData item, Activity activity) {
            // Category id 0 never shows the extra view, whatever its tags.
            boolean isCombatBanner = item.getCategoryid()==0;
            // The extra view needs a non-zero id, at least one search tag and a cat_type equal to
            // "cat". areEqual is null-safe, so a null cat_type hides it.
            if (isCombatBanner || item.getSearch_tag() == null || item.getSearch_tag().isEmpty() || !kotlin.jvm.internal.Intrinsics.areEqual(item.getCat_type(), "cat"))
                binding.extraView.setVisibility(View.GONE);
            else
                binding.extraView.setVisibility(View.VISIBLE);

            // Attached even while the view is hidden, carrying this bind's item.
            binding.extraView.setOnClickListener(new ViewMoreClickListener(item, HomeCategoryAdapter.this, 0));
            Context context1 = context;

            LinearLayoutManager manager = new LinearLayoutManager(context1);

            // A section with no tags or an empty title hides the list, heading and container
            // together. length() is called on getTitle_tag_name(), so it must not be null.
            if (item.getSearch_tag() == null || item.getSearch_tag().isEmpty() || item.getTitle_tag_name().length() <= 0) {
                binding.horizontalList.setVisibility(View.GONE);
                binding.headingLayout.setVisibility(View.GONE);
                binding.containerLayout.setVisibility(View.GONE);

            } else {
                // A recycled row may have been hidden for an empty category.
                binding.horizontalList.setVisibility(View.VISIBLE);
                binding.headingLayout.setVisibility(View.VISIBLE);
                binding.containerLayout.setVisibility(View.VISIBLE);
                binding.categoryName.setText(com.facebook.internal.f.b(item.getTitle_tag_name()));
                // 0 is LinearLayoutManager.HORIZONTAL.
                manager.setOrientation(0);
                binding.horizontalList.setLayoutManager(manager);

                // A new child adapter and layout manager are built on every bind, so a recycled
                // row never keeps another section's items.
                HomeSearchTagAdapter adapter = new HomeSearchTagAdapter(context, item.getSearch_tag(), item, activity, sessionRepository);

                binding.horizontalList.setAdapter(adapter);
            }
        }

    }

    public static final DiffUtil.ItemCallback<HomeData> DIFF_CALLBACK = new DiffUtil.ItemCallback<HomeData>() {
        @Override
        public boolean areContentsTheSame(@NonNull HomeData oldItem, @NonNull HomeData newItem) {
            return kotlin.jvm.internal.Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(@NonNull HomeData oldItem, @NonNull HomeData newItem) {
            // The same category id means the same row even if its title or tags changed;
            // areContentsTheSame then decides whether it rebinds.
            return oldItem.getCategoryid() == newItem.getCategoryid();
        }
    };
}
