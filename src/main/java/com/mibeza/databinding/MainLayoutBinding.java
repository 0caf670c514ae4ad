/*
 * A plain view holder with no data-binding logic: each constructor stores the views it is given,
 * and callers read the public fields. Fields are typed as View, ViewGroup, ImageView, FrameLayout
 * or RelativeLayout so that both constructors, whose parameter types differ, can fill the same
 * fields.
 */
package com.mibeza.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.hdodenhof.circleimageview.CircleImageView;

// Holds the views of two layouts: a player card and the main drawer screen.
public final class MainLayoutBinding {
   public final ViewGroup rootView;
   public final ImageView primaryIcon;
   public final View drawerLayout;
   public final FrameLayout bottomNavigation;
   public final ImageView secondaryIcon;
   public final ImageView tertiaryIcon;
   public final ImageView avatarImage;
   public final View fragmentContainer;
   public final View recyclerView;
   public final ViewGroup toolbar;
   public final RelativeLayout contentLayout;
   public final View dividerView;
   public final View titleText;
   public final View subtitleText;
   public final View footerText;

   /**
    * Card constructor. Here several field names do not match the views they hold: drawerLayout,
    * recyclerView and subtitleText hold ProgressBars, toolbar holds a PlayerView, bottomNavigation
    * holds a CardView and fragmentContainer holds an ImageView. Code using this variant has to go
    * by the view's type, not the field name.
    */
   public MainLayoutBinding(CardView rootView, ImageView primaryIcon, ProgressBar drawerLayout, CardView bottomNavigation,
         ImageView secondaryIcon, ImageView tertiaryIcon, ImageView avatarImage, ImageView fragmentContainer,
         ProgressBar recyclerView, PlayerView toolbar, RelativeLayout contentLayout, RelativeLayout dividerView,
         ImageView titleText, ProgressBar subtitleText, RelativeLayout footerText) {
      this.rootView = rootView;
      this.primaryIcon = primaryIcon;
      this.drawerLayout = drawerLayout;
      this.bottomNavigation = bottomNavigation;
      this.secondaryIcon = secondaryIcon;
      this.tertiaryIcon = tertiaryIcon;
      this.avatarImage = avatarImage;
      this.fragmentContainer = fragmentContainer;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
      this.contentLayout = contentLayout;
      this.dividerView = dividerView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.footerText = footerText;
   }

   /**
    * Drawer-screen constructor. Its parameter order differs from the card constructor's
    * (bottomNavigation second, primaryIcon third, drawerLayout eighth), so arguments must be
    * matched against this signature. Both rootView and drawerLayout take a DrawerLayout here.
    */
   public MainLayoutBinding(DrawerLayout rootView, BottomNavigationView bottomNavigation, ImageView primaryIcon,
         ImageView secondaryIcon, CircleImageView avatarImage, ImageView tertiaryIcon,
         FragmentContainerView fragmentContainer, DrawerLayout drawerLayout, RelativeLayout contentLayout,
         RecyclerView recyclerView, Toolbar toolbar, View dividerView, TextView titleText, TextView subtitleText,
         TextView footerText) {
      this.rootView = rootView;
      this.bottomNavigation = bottomNavigation;
      this.primaryIcon = primaryIcon;
      this.secondaryIcon = secondaryIcon;
      this.avatarImage = avatarImage;
      this.tertiaryIcon = tertiaryIcon;
      this.fragmentContainer = fragmentContainer;
      this.drawerLayout = drawerLayout;
      this.contentLayout = contentLayout;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
      this.dividerView = dividerView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.footerText = footerText;
   }
}
