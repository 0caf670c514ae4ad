/*
 * A paged adapter that shows Data items as small tiles, each with a name, a fixed "Click Here"
 * label and a rounded thumbnail. PagingDataAdapter supplies the items through getItem and compares
 * pages with DIFF_CALLBACK: rows match by entry id and are redrawn when equals reports a
 * difference. Child views are looked up once in onCreateViewHolder and kept in an
 * EightItemBinding, so a bind only sets text, size, image and a click listener. The holder
 * constructor attaches one listener, and each bind attaches another that carries the bound item.
 */
package com.mibeza.modules.dashboard.adapter;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.data.repository.PreferenceStore;
import com.mibeza.databinding.EightItemBinding;
import com.mibeza.exoplayer.ExoplayerDialogClickListener;
import com.mibeza.model.Data;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;

public final class EightItemAdapter extends PagingDataAdapter<Data, EightItemAdapter.EightItemViewHolder> {
    /**
     * A raw ItemCallback, so the casts assume every object compared is a Data.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            com.mibeza.model.Data data = (com.mibeza.model.Data) obj;
            com.mibeza.model.Data data2 = (com.mibeza.model.Data) obj2;
            return kotlin.jvm.internal.Intrinsics.areEqual(data, data2);
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            com.mibeza.model.Data data = (com.mibeza.model.Data) obj;
            com.mibeza.model.Data data2 = (com.mibeza.model.Data) obj2;
            // Intrinsics.areEqual is null-safe, so two null entry ids count as the same item.
            return kotlin.jvm.internal.Intrinsics.areEqual(data.getEntryid(), data2.getEntryid());
        }
    };
    public final Activity activity;
    public PreferenceStore sessionRepository;

    public EightItemAdapter(Activity activity, PreferenceStore shreadPreferenceUtils) {
        // The paging machinery uses this callback for every page submitted to the adapter.
        super(DIFF_CALLBACK);
        this.activity = activity;
        sessionRepository =shreadPreferenceUtils;
    }

    @Override
    public EightItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.viewtype_eight_item, parent, false);
        // Resolve the item's child views; the last looked-up id is reported if one is missing
        int missingId = R.id.iv_thumbnail;
        // Views are resolved once per holder rather than per bind; the id left in missingId names
        // the one that was absent.
        ImageView ivThumbnail = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.iv_thumbnail);
        if (ivThumbnail != null) {
            RelativeLayout rootLayout = (RelativeLayout) view;
            missingId = R.id.text_click;
            TextView textClick = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.text_click);
            if (textClick != null) {
                missingId = R.id.tv_name;
                TextView tvName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_name);
                if (tvName != null) {
                    // rootLayout fills two of the binding's slots, the first and the third.
                    EightItemBinding binding = new EightItemBinding(rootLayout, ivThumbnail, rootLayout, textClick, tvName);
                    return new EightItemViewHolder(binding);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(EightItemViewHolder holder, int position) {
        com.mibeza.model.Data item = getItem(position);
        // Null placeholders shown while a page loads are skipped.
        if (item != null) {
            holder.bind(item, activity);
        }
    }

    public final class EightItemViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final EightItemBinding binding;

        public EightItemViewHolder(EightItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;

            // Attached once per holder, not per bind, with listener type 3.
            binding.rootLayout.setOnClickListener(new ExoplayerDialogClickListener(this, EightItemAdapter.this, 3));
        }

        @RequiresApi(api = Build.VERSION_CODES.O_MR1)
        public void bind(com.mibeza.model.Data item, Activity activity) {
            binding.tvName.setText(item.getName());
            binding.textClick.setText("Click Here");
            // 1080 px wide gives x = (int)(1080 / 5.4) = 200 and y = (int)(200 / 1.2) = 166.
            int x = (int) (activity.getResources().getDisplayMetrics().widthPixels / 5.4);
            int y = (int) (x / 1.2);
            ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(
                    x, y);
            binding.ivThumbnail.setLayoutParams(params);

            // getCatthumburl() is dereferenced directly. The category thumbnail is requested at
            // the tile's pixel size, for example <h_catthumburl>/width=200/height=166/quality=75.
            String url = item.getCatthumburl().getH_catthumburl() + "/width=" + x + "/height=" + y + "/quality=75";
            ImageLoader imageLoader = Coil.imageLoader(binding.ivThumbnail.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(binding.ivThumbnail.getContext());
            builder.data(url);
            com.google.android.play.core.appupdate.d.a(builder, binding.ivThumbnail, R.mipmap.loader_h, R.mipmap.loader_h);
            builder.transformations(new RoundedCornersTransformation(10f, 10f, 10f, 10f));
            ImageRequest request = builder.build();
            imageLoader.enqueue(request);

            // Set on every bind so the listener holds the current item; calling setOnClickListener
            // again on a view replaces its earlier listener.
            binding.container.setOnClickListener(new DashboardClickListener(EightItemAdapter.this, item, 1));
        }
    }
}
