package com.mibeza.modules.dashboard.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import coil.Coil
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.mibeza.R
import com.mibeza.data.repository.PreferenceStore
import com.mibeza.model.CarousalData

/**
 * instantiateItem returns the inflated root as the page object. isViewFromObject and destroyItem
 * cast it to FrameLayout, so view_pager_item_image must have a FrameLayout root.
 */
class CarouselPagerAdapter : PagerAdapter {

    var inflater: LayoutInflater
    var activity: Activity
    var items : List<CarousalData>
    var repository: PreferenceStore

    constructor(mContext: Activity, items: List<CarousalData>, repository: PreferenceStore) {
        this.activity = mContext
        this.items = items
        this.repository = repository
        this.inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object` as FrameLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // attachToRoot is false because the view is added to the container below. The pager
        // expects instantiateItem to add the page itself.
        val itemView: View = this.inflater.inflate(R.layout.view_pager_item_image, container, false)

        val imageView = itemView.findViewById<ImageView>(R.id.imageViewMain)!!

        val imgurl = items.get(position).imgurl
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
        request.data(imgurl)
        // Target the image view with the loader image as placeholder and error image
        com.google.android.play.core.appupdate.d.a(request, imageView, R.mipmap.loader_h, R.mipmap.loader_h)
        // Coil takes these radii in pixels, so all four corners get a 10 px radius.
        request.transformations(RoundedCornersTransformation(10.0f, 10.0f, 10.0f, 10.0f))
        imageLoader.enqueue(request.build())

        // The listener receives the adapter and position, not the item, so it reads the item from
        // items when clicked.
        imageView.setOnClickListener(ExoplayerClickListener(this, position))

        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as FrameLayout)
    }
}
