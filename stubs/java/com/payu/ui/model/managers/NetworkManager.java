// Stand-in for PayU's SDK (billing, not served): the receivers that wait for the network to come back.
package com.payu.ui.model.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.payu.ui.model.utils.ImageLoader;

public final class NetworkManager {
    public static NetworkReceiver networkReceiver;
    public static ConnectivityReceiver receiver;
    public static ConnectivityReceiver connectivityReceiver;

    private NetworkManager() {
    }

    /** Clears the no-internet message once the network is back. */
    public static class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ImageLoader.isNetworkAvailable(context)) {
                ImageLoader.dismissSnackBar();
            }
        }
    }

    public static class NetworkReceiver extends ConnectivityReceiver {
    }
}
