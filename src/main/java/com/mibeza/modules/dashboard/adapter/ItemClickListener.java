/*
 * A click handler shared by two adapters: type 0 casts the adapter to ContinueWatchingAdapter, and
 * any other type casts it to SearchAdapter. In both cases a first-login session gets the login
 * dialog on the adapter's activity, which must be an AppCompatActivity. Otherwise
 * ExoplayerActivity starts with the item's horizontal thumbnail URL as "thumb" and its entry id as
 * a String "entryId". The position is fixed when the listener is built and indexes the adapter's
 * list at tap time.
 */
package com.mibeza.modules.dashboard.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mibeza.exoplayer.ExoplayerActivity;
import com.mibeza.model.Thumburl;
import com.mibeza.modules.dashboard.fragments.search.adapter.SearchAdapter;
import com.mibeza.modules.login_register.email.login.LoginPopDialogFragment;

public final class ItemClickListener implements View.OnClickListener {
    public final int listenerType;
    public final RecyclerView.Adapter adapter;
    /**
     * This is the adapter position at bind time; the list must still have an entry there when the
     * click arrives.
     */
    public final int position;

    public ItemClickListener(RecyclerView.Adapter adapter, int position,int listenerType) {
        this.listenerType=listenerType;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only 0 has its own case, so 1, 3 or any other value takes the search branch.
        switch (listenerType) {
            case 0:
                // Continue watching item
                ContinueWatchingAdapter continueWatchingAdapter = (ContinueWatchingAdapter) adapter;
                if (continueWatchingAdapter.sessionRepository.isFirstLogin()) {
                    LoginPopDialogFragment fragmentDialog = new LoginPopDialogFragment();
                    fragmentDialog.show(((androidx.appcompat.app.AppCompatActivity) continueWatchingAdapter.activity).getSupportFragmentManager(), "LoginDialog");
                } else {
                    Intent intent = new Intent(continueWatchingAdapter.activity, ExoplayerActivity.class);
                    intent.putExtra("thumb", continueWatchingAdapter.continueWatching.get(position).getThumburl().getH_thumburl());
                    intent.putExtra("entryId", continueWatchingAdapter.continueWatching.get(position).getEntryid().toString());
                    continueWatchingAdapter.activity.startActivity(intent);
                }
            break;
            default:
                // Search result item
                SearchAdapter searchAdapter = (SearchAdapter) adapter;
                if (searchAdapter.settingsRepository.isFirstLogin()) {
                    LoginPopDialogFragment fragmentDialog = new LoginPopDialogFragment();
                    fragmentDialog.show(((androidx.appcompat.app.AppCompatActivity) searchAdapter.activity).getSupportFragmentManager(), "LoginDialog");
                } else {
                    Intent intent = new Intent(searchAdapter.activity, ExoplayerActivity.class);
                    Thumburl thumburl = searchAdapter.items.get(position).getThumburl();
                    // A missing Thumburl passes a null "thumb" extra instead of failing.
                    intent.putExtra("thumb", thumburl != null ? thumburl.getH_thumburl() : null);
                    // String.valueOf makes the extra a String whatever type getEntryid returns.
                    intent.putExtra("entryId", String.valueOf(searchAdapter.items.get(position).getEntryid()));
                    searchAdapter.activity.startActivity(intent);
                }
            break;
        }
    }
}
