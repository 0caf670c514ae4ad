/*
 * Opens ExoplayerActivity for one carousel item of a CarouselPagerAdapter, or shows the login
 * dialog when the owner's repository reports a first login. The item is read from owner.items by
 * position when the click happens, not when the listener is made.
 */
package com.mibeza.modules.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import com.mibeza.exoplayer.ExoplayerActivity;
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment;

public final class ExoplayerClickListener implements View.OnClickListener {

    public final CarouselPagerAdapter owner;

    public final int position;

    public ExoplayerClickListener(CarouselPagerAdapter owner, int position) {
        this.owner = owner;
        this.position = position;

    }

    @Override
    public final void onClick(View v) {
        CarouselPagerAdapter owner = this.owner;
        int i = this.position;

        if (owner.repository.isFirstLogin()) {
            LoginPopDialogFragment loginPopDialogFragment = new LoginPopDialogFragment();
            loginPopDialogFragment.show(((androidx.appcompat.app.AppCompatActivity) owner.activity).getSupportFragmentManager(), "LoginDialog");
        } else {
            Intent intent = new Intent(owner.activity, ExoplayerActivity.class);
            intent.putExtra("thumb", owner.items.get(i).getImgurl());
            // The keys thumb and entryId match the ones the negative-count branch of
            // DashboardClickListener2 sends for entry-based playback.
            intent.putExtra("entryId", owner.items.get(i).getEntryid().toString());
            owner.activity.startActivity(intent);

        }
    }
}
