/*
 * ViewPager whose swiping can be switched off. While pagingEnabled is false, both touch hooks
 * return false without calling ViewPager, so swipes are neither intercepted nor turn pages, and
 * touches go on to the child views.
 */
package com.mibeza.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class CustomViewPager extends ViewPager {
   public final AttributeSet attrs;

   /**
    * Each pager keeps its own flag, so setPagingEnabled turns swiping on or off for this
    * CustomViewPager.
    */
   public boolean pagingEnabled = true;

   public CustomViewPager(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.attrs = attrs;
   }

   @Override
   public final boolean onInterceptTouchEvent(MotionEvent event) {
      return pagingEnabled ? super.onInterceptTouchEvent(event) : false;
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // Returning false also means touches that reach the pager itself are not consumed.
      return pagingEnabled ? super.onTouchEvent(event) : false;
   }

   public final AttributeSet getAttrs() {
      return this.attrs;
   }

   public final void setPagingEnabled(boolean value) {
      pagingEnabled = value;
   }
}
