package com.facebook.internal;

import android.view.View;

import com.mibeza.modules.seasons.SeasonsActivity;

/**
 * Click listeners of several screens; kind selects which screen target is.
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
            case 5:
                // Seasons back icon
                ((SeasonsActivity) target).onBackPressed();
                return;
            default:
                return;
        }
    }
}
