/*
 * Adapter for a list where each row is one SeriesSubData entry: its parent name as a heading plus
 * a horizontal inner list of its search tags, shown by a new SeasonItemAdapter. Rows are inflated
 * from adapter_seasons in onCreateViewHolder. In onBindViewHolder each required child view is
 * checked before the row is filled. The activity and PreferenceStore given to the constructor are
 * passed unchanged to every child adapter.
 */
package com.mibeza.modules.seasons;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.model.SeriesSubData;

import java.util.List;

public final class SeasonCategoryAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    /**
     * Read by position on every bind; its size is the item count.
     */
    public final List<SeriesSubData> seasons;

    public PreferenceStore repository;

    public SeasonCategoryAdapter(Activity activity, List<SeriesSubData> seasons, PreferenceStore prefs) {
        this.activity = activity;
        this.seasons = seasons;
        this.repository = prefs;
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder seasonParentItemViewHolder, int position) {
        View itemView = ((CategoryViewHolder) seasonParentItemViewHolder).itemView;
        // missingId always holds the ID being looked up, so a failed lookup reports exactly that
        // view. For example, if rlHeading exists but rvSeasonChild does not, the message names
        // rvSeasonChild.
        int missingId = R.id.rlHeading;
        if ((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.rlHeading) != null) {
            missingId = R.id.rvSeasonChild;
            RecyclerView childList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.rvSeasonChild);
            if (childList != null) {
                missingId = R.id.tvCatName;
                TextView categoryName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tvCatName);
                if (categoryName != null) {
                    missingId = R.id.txtViewMore;
                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.txtViewMore) != null) {
                        LinearLayout rootLayout = (LinearLayout) itemView;
                        // A new layout manager and child adapter are created on every bind, so a
                        // recycled row's inner list is rebuilt for its new position.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
                        categoryName.setText(com.facebook.internal.f.b(seasons.get(position).getParent_name()));

                        // 0 is LinearLayoutManager.HORIZONTAL, so the child items scroll sideways.
                        linearLayoutManager.setOrientation(0);
                        childList.setLayoutManager(linearLayoutManager);
                        childList.setAdapter(new SeasonItemAdapter(activity, seasons.get(position).getSearch_tag(), repository));
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four required child views is absent from the inflated row.
        throw new NullPointerException("Missing required view with ID: "
                .concat(itemView.getResources().getResourceName(missingId)));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        // attachToRoot is false because RecyclerView adds the item view itself. Passing the parent
        // still lets the row's layout params resolve.
        final View inflate = ((LayoutInflater) context.getSystemService(LayoutInflater.class)).inflate(R.layout.adapter_seasons, viewGroup, false);
        return new CategoryViewHolder(inflate);
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {

        public CategoryViewHolder(View view) {
            super(view);
        }
    }
}
