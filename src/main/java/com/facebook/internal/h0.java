package com.facebook.internal;

import android.content.Intent;
import android.view.View;

import com.mibeza.exoplayer.ExoplayerActivity;
import com.mibeza.modules.dashboard.activity.subscription.SubscriptionActivity;

/**
 * App click listeners that the minifier grouped under this name; kind picks the target's type.
 */
public final class h0 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public h0(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                // Buy-now dialog's Subscribe: opens the subscription plans.
                ExoplayerActivity activity = (ExoplayerActivity) target;
                activity.startActivity(new Intent(activity, SubscriptionActivity.class));
                return;
            }
            default:
                return;
        }
    }
}
