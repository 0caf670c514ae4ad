/*
 * On each page selection, reads the tab title from the fragment's tabAdapter and reports it
 * through MercyApp.trackCustom, trimmed, as both arguments.
 */
package com.mibeza.modules.dashboard.fragments.home

import androidx.viewpager.widget.ViewPager
import com.mibeza.MercyApp
import com.mibeza.utils.CustomViewPager

class TabPageChangeListener(private val binding:com.mibeza.databinding.ActivityHomeFragmentBinding,val fragment:HomeFragment):ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        binding.viewPager.currentItem=position
        // With no adapter the title is null.
        val title=fragment.tabAdapter?.getPageTitle(binding.viewPager.currentItem)
        (fragment.activity?.application as MercyApp).trackCustom(
            title.toString().trim(),
            title.toString().trim()
        )
    }

}
