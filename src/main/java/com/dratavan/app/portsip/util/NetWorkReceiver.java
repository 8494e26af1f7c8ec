/*
 * The listener is static, so every instance of the receiver reports to whichever listener was set
 * last. With none set, broadcasts are ignored.
 */
package com.dratavan.app.portsip.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports connectivity changes (before Android 7) to the listener: the network type, or -1 when
 * there is none.
 */
public class NetWorkReceiver extends BroadcastReceiver {
    private static NetWorkListener mListener;

    public interface NetWorkListener {
        void onNetworkChange(int netMobile);
    }

    public static void setListener(NetWorkListener listener) {
        mListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && mListener != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            // A network that is still connecting also gives -1. Otherwise the value is a
            // ConnectivityManager type such as TYPE_WIFI or TYPE_MOBILE.
            mListener.onNetworkChange(info != null && info.isConnected() ? info.getType() : -1);
        }
    }
}
