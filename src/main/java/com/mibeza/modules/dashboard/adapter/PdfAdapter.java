/*
 * Lists PDF items as rows. Each bind checks that the row holds its four views and sizes the
 * thumbnail from the screen. It then sets the item name and loads one of two bundled cover images
 * chosen by row parity. Finally, it wires the open button to a SubscriptionItemClickListener with
 * code 1.
 */
package com.mibeza.modules.dashboard.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.R;
import com.mibeza.model.Data;
import com.mibeza.modules.dashboard.activity.subscription.SubscriptionItemClickListener;

import java.util.List;

public final class PdfAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Not final, so the list can be replaced from outside; the count and binds read whichever list
     * is current.
     */
    public List<Data> items;

    public final class PdfViewHolder extends RecyclerView.ViewHolder {
        public PdfViewHolder(final View itemView) {
            super(itemView);
        }
    }

    public PdfAdapter(final Context context, final List<Data> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Returns the list size, which is 0 for an empty list; a null list throws.
        return (this.items.size() > 0) ? this.items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int index) {
        final View itemView = ((PdfViewHolder) holder).itemView;
        // Holds the ID currently being looked up, so the exception at the end names the first
        // missing view.
        int missingId = R.id.button_open;
        final View buttonOpen = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.button_open);
        if (buttonOpen != null) {
            missingId = R.id.flPdfThumb;
            if ((FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.flPdfThumb) != null) {
                missingId = R.id.iv_pdfthumb;
                final ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.iv_pdfthumb);
                if (imageView != null) {
                    missingId = R.id.tv_show_name;
                    final TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(itemView, R.id.tv_show_name);
                    if (textView != null) {
                        final RelativeLayout root = (RelativeLayout) itemView;
                        final DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
                        final int widthPixels = displayMetrics.widthPixels;
                        final int heightPixels = displayMetrics.heightPixels;
                        final float density = displayMetrics.density;
                        // Smallest screen side in dp decides how many thumbnails fit across
                        final float n = Math.min(widthPixels / density, heightPixels / density);
                        // Thumbnail width is the screen width in pixels divided by 3.6, or by 3.9
                        // when the smaller screen side exceeds 720 dp. For example, 1080 x 2340 px
                        // at density 3 gives 360 dp, divisor 3.6 and width 300 px; 2560 x 1600 px
                        // at density 2 gives 800 dp, divisor 3.9 and width 656 px.
                        final int n3 = (int) (widthPixels / (n > 720.0f ? 3.9 : 3.6));
                        // Height is the width divided by 1.9 and truncated, so a width of 300 px
                        // gives 157 px.
                        imageView.setLayoutParams(new FrameLayout.LayoutParams(n3, (int) (n3 / 1.9)));
                        textView.setText(this.items.get(index).getName());
                        // The cover depends only on the row index, whatever the item: even rows
                        // show quranpdf and odd rows show quran_peace.
                        if (index % 2 == 0) {
                            final coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
                            final Integer image = R.drawable.quranpdf;
                            final coil.request.ImageRequest.Builder a2 = new coil.request.ImageRequest.Builder(imageView.getContext());
                            a2.data(image);
                            com.google.android.play.core.appupdate.d.a(a2, imageView, R.mipmap.loader_h, R.mipmap.loader_h);
                            // Rounds all four corners by 10.
                            a2.transformations(new coil.transform.RoundedCornersTransformation(10.0f, 10.0f, 10.0f, 10.0f));
                            imageLoader.enqueue(a2.build());
                        } else {
                            final coil.ImageLoader imageLoader = coil.Coil.imageLoader(imageView.getContext());
                            final Integer image = R.drawable.quran_peace;
                            final coil.request.ImageRequest.Builder a3 = new coil.request.ImageRequest.Builder(imageView.getContext());
                            a3.data(image);
                            com.google.android.play.core.appupdate.d.a(a3, imageView, R.mipmap.loader_h, R.mipmap.loader_h);
                            a3.transformations(new coil.transform.RoundedCornersTransformation(10.0f, 10.0f, 10.0f, 10.0f));
                            imageLoader.enqueue(a3.build());
                        }
                        // The listener carries this adapter, the bind-time index and code 1.
                        buttonOpen.setOnClickListener(new SubscriptionItemClickListener(this, index, 1));
                        return;
                    }
                }
            }
        }
        // Reached only when the inflated layout lacks a required view.
        final String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        // RecyclerView attaches the row itself, so attachToRoot is false.
        return new PdfViewHolder(viewGroup.getContext().getSystemService(LayoutInflater.class)
                .inflate(R.layout.pdf_item, viewGroup, false));
    }
}
