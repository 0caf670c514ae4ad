/*
 * Binds the entries of a RelatedDataResponse into rows built from adapter_related_item. Each bind
 * looks up the row's views, then sizes the horizontal thumbnail and loads it with Coil. It shows
 * or hides the premium badge, fills in the name and long description, and attaches an
 * ItemClickListener of type 0. A tap reaches this adapter's EntryClickListener with the entry id,
 * so whoever supplies that listener decides what happens next. Both the bound data and the item
 * count are read straight from the response's data list.
 */
package com.mibeza.exoplayer;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.model.RelatedDataResponse;

public final class RelatedAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final RelatedDataResponse response;
    public final EntryClickListener listener;
    public RelatedAdapter(EntryClickListener listener,Context context1, RelatedDataResponse search) {
        this.context = context1;
        this.response = search;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The inflater comes from the parent's context, and attachToRoot is false because
        // RecyclerView adds the row itself.
        LayoutInflater fromParent = parent.getContext().getSystemService(LayoutInflater.class);

        return (new RelatedViewHolder(fromParent.inflate((int) R.layout.adapter_related_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The holder stores no view references, so every bind looks the views up again.
        RelatedViewHolder holder = (RelatedViewHolder) viewHolder;
        View itemView = holder.itemView;

        // Look up the item's views; the id of the first missing one is reported
        int missingId = R.id.flVideThumb;
        // Each successful lookup moves missingId on to the next view, so when a view is absent the
        // nested checks stop with missingId naming it, and the exception at the end reports that
        // id.
        if ((FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.flVideThumb) != null) {
            missingId = R.id.iv_play;
            if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.iv_play) != null) {
                missingId = R.id.ivPremium;
                ImageView ivPremium = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.ivPremium);
                if (ivPremium != null) {
                    missingId = R.id.iv_videothumb;
                    ImageView ivVideothumb = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.iv_videothumb);
                    if (ivVideothumb != null) {
                        missingId = R.id.tv_episode_name;
                        TextView tvEpisodeName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_episode_name);
                        if (tvEpisodeName != null) {
                            missingId = R.id.tv_show_name;
                            TextView tvShowName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_show_name);
                            if (tvShowName != null) {
                                // The item layout's root is a LinearLayout
                                LinearLayout root = (LinearLayout) itemView;

                                if (response.getData().get(i).getThumburl().getH_thumburl() != null && response.getData().get(i).getThumburl().getH_thumburl().length() > 0) {
                                    DisplayMetrics displayMetrics= context.getResources().getDisplayMetrics();
                                    int widthPx= displayMetrics.widthPixels;
                                    int heightPx= displayMetrics.heightPixels;
                                    float densityDpi= displayMetrics.density;
                                    // Screen size in dp picks the scale. For example, 1080x2340 px
                                    // at density 2.625 is about 411x891 dp, so the smallest side
                                    // is 411, which is not above 720, and the factor is 3.6.
                                    float widthDp= widthPx/densityDpi;
                                    float heightDp= heightPx/densityDpi;
                                    float smallestWidth= Math.min(widthDp,heightDp);

                                    double scaleFactor=3.6;
                                    if(smallestWidth>720){
                                        scaleFactor=3.9;
                                    }else{
                                        scaleFactor=3.6;
                                    }

                                    // Continuing the example, 1080/3.6 gives a width of 300 px,
                                    // and 300/1.9 truncates to a height of 157 px, which keeps a
                                    // roughly 1.9:1 frame whose width follows the screen.
                                    int thumbWidth = (int) (widthPx/scaleFactor);
                                    ivVideothumb.setLayoutParams(
                                            new FrameLayout.LayoutParams(thumbWidth, (int) (thumbWidth/1.9)));
                                    String url = response.getData().get(i).getThumburl().getH_thumburl();
                                    coil.ImageLoader imageLoader = coil.Coil.imageLoader(ivVideothumb.getContext());
                                    coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(ivVideothumb.getContext());

                                    request.data(url);
                                    // The same loader image serves as both placeholder and error
                                    // image, and enqueue runs the request asynchronously.
                                    request.target(ivVideothumb).placeholder(R.mipmap.loader_h).error(R.mipmap.loader_h);

                                    // Rounds all four corners with a radius of 10.
                                    request.transformations(new coil.transform.RoundedCornersTransformation(10, 10, 10, 10));
                                    imageLoader.enqueue(request.build());

                                    // Only an ispremium value of exactly 1 shows the badge.
                                    // Visibility is set only when a horizontal thumbnail exists;
                                    // otherwise a recycled row keeps its earlier badge state.
                                    if (response.getData().get(i).getIspremium() == 1) {
                                        ivPremium.setVisibility(View.VISIBLE);
                                    } else {
                                        ivPremium.setVisibility(View.GONE);
                                    }

                                }
                                tvEpisodeName.setText(response.getData().get(i).getName());
                                tvShowName.setText(response.getData().get(i).getLongdescription());

                                // A new listener is made on every bind, and it captures i as the
                                // position the tap will read.
                                holder.itemView.setOnClickListener(new ItemClickListener(this, i, 0));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six looked-up views is absent from the inflated row.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return response.getData().size();
    }
    /**
     * Receives the tapped row's entry id from ItemClickListener.
     */
    public interface EntryClickListener{
        void onEntryClick(String entryID);
    }

    public final class RelatedViewHolder extends RecyclerView.ViewHolder {
        public RelatedViewHolder(View itemView) {
            super(itemView);
        }
    }
}
