package com.google.android.play.core.appupdate;

import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;

import coil.Coil;
import coil.request.ImageRequest;
import coil.transform.RoundedCornersTransformation;

import com.mibeza.R;
import com.mibeza.model.CatThumburl;
import com.mibeza.model.SearchTag;
import com.mibeza.model.Thumburl;

/**
 * Loads a card's thumbnail. A "cat" card shows the category's own image, any other the video's;
 * imageType "v" picks the vertical image and a portrait tile, anything else the horizontal one and
 * a landscape tile. The view is sized from the screen width and the server is asked for an image
 * of that size.
 */
public final class e {
    public static void p(ImageView sizedView, ImageView imageView, SearchTag tag, String imageType, String catType) {
        boolean vertical = "v".equals(imageType);
        String url = null;
        CatThumburl catThumburl = tag.getCat_thumburl();
        if ("cat".equals(catType) && catThumburl != null) {
            url = vertical ? catThumburl.getV_catthumburl() : catThumburl.getH_catthumburl();
        }
        Thumburl thumburl = tag.getThumburl();
        if ((url == null || url.trim().isEmpty()) && thumburl != null) {
            url = vertical ? thumburl.getV_thumburl() : thumburl.getH_thumburl();
        }
        if (url == null || url.trim().isEmpty()) {
            url = tag.getT_custom_url();
        }
        if (url == null || url.trim().isEmpty()) {
            url = tag.getT_medium_url();
        }

        DisplayMetrics metrics = sizedView.getResources().getDisplayMetrics();
        int widthPixels = metrics.widthPixels;
        float smallestWidth = Math.min(widthPixels / metrics.density, metrics.heightPixels / metrics.density);
        int width;
        int height;
        if (vertical) {
            width = (int) (widthPixels / (smallestWidth > 720 ? 5.5 : 3.5));
            height = (int) (width * 1.5);
        } else {
            width = (int) (widthPixels / (smallestWidth > 720 ? 3.9 : 2.8));
            height = (int) (width / 1.7);
        }
        sizedView.setLayoutParams(new FrameLayout.LayoutParams(width, height));

        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(url + "/width=" + width + "/height=" + height + "/quality=75");
        d.a(builder, imageView, R.mipmap.loader_h, R.mipmap.loader_h);
        builder.transformations(new RoundedCornersTransformation(10f, 10f, 10f, 10f));
        Coil.imageLoader(imageView.getContext()).enqueue(builder.build());
    }
}
