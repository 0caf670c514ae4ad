/*
 * Shows the left-menu categories. onCreateViewHolder inflates a row, and onBindViewHolder fills it
 * with the item's category name and a circle-cropped icon loaded through Coil. It also attaches a
 * CategoryClickListener, which passes the tapped category's name to the OnCategoryClickListener
 * given at construction.
 */
package com.mibeza.modules.dashboard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.model.LeftMenuTabData;

import java.util.List;

public final class LeftMenuAdapter extends RecyclerView.Adapter {
    public final OnCategoryClickListener listener;
    public final List<LeftMenuTabData> items;

    /**
     * Receives the cat_name of the tapped row.
     */
    public interface OnCategoryClickListener {
        void onCategorySelected(final String string);
    }

    public final class LeftMenuViewHolder extends RecyclerView.ViewHolder {
        public LeftMenuViewHolder(final View itemView) {
            super(itemView);
        }
    }

    public LeftMenuAdapter(final OnCategoryClickListener listener, final List items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int index) {
        final LeftMenuViewHolder holder = (LeftMenuViewHolder) viewHolder;
        final View itemView = holder.itemView;
        // Tracks which view is being looked up, so the exception below names the first one missing
        // from the row layout.
        int missingId = R.id.iv_left_menu_icon;
        final ImageView ivIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.iv_left_menu_icon);
        if (ivIcon != null) {
            missingId = R.id.tv_left_menu;
            final TextView tvLeftMenu = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_left_menu);
            if (tvLeftMenu != null) {
                final ConstraintLayout root = (ConstraintLayout) itemView;
                tvLeftMenu.setText(this.items.get(index).getCat_name());
                final String menuIcon = this.items.get(index).getMenu_icon();
                final coil.ImageLoader imageLoader = coil.Coil.imageLoader(ivIcon.getContext());
                final coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(ivIcon.getContext());
                request.data(menuIcon);
                request.target(ivIcon);
                request.crossfade(true);
                // The app logo shows while the icon loads, and the crossfade runs when it arrives;
                // enqueue loads asynchronously.
                request.placeholder(R.drawable.app_logo);
                request.transformations(new coil.transform.CircleCropTransformation());
                imageLoader.enqueue(request.build());
                // Each bind creates a new listener that carries this bind's index.
                holder.itemView.setOnClickListener(new CategoryClickListener(this, index, holder));
                return;
            }
        }
        // Reached only if the row layout lacks one of the two views, in which case every bind of
        // that layout fails.
        final String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // Not attached to the parent here, because RecyclerView attaches rows itself.
        return new LeftMenuViewHolder(viewGroup.getContext().getSystemService(LayoutInflater.class)
                .inflate(R.layout.left_menu_item, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        // The list passed at construction must be non-null, since the count reads it directly.
        return this.items.size();
    }
}
