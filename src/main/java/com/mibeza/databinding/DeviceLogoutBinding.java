/*
 * Holds the device-logout dialog's views as final fields, assigned by the constructor, which
 * checks nothing.
 */
package com.mibeza.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of dialog_device_logout: the close icon, the logo and the message.
 */
public final class DeviceLogoutBinding {
    public final ConstraintLayout rootView;
    public final ImageView ivCross;
    public final ImageView ivLogoLogout;
    public final TextView tvLogout;

    /**
     * ivCross and ivLogoLogout are both ImageView, so swapping them compiles and binds the wrong
     * views.
     */
    public DeviceLogoutBinding(ConstraintLayout rootView, ImageView ivCross, ImageView ivLogoLogout, TextView tvLogout) {
        this.rootView = rootView;
        this.ivCross = ivCross;
        this.ivLogoLogout = ivLogoLogout;
        this.tvLogout = tvLogout;
    }
}
