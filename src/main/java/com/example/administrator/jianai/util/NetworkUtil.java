package com.example.administrator.jianai.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.example.administrator.jianai.R;

public class NetworkUtil {

    /**
     * Whether a network is connected; shows nothing.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Whether a network is connected; when none is, the network error toast is shown.
     */
    public static boolean checkNetwork(Context context) {
        boolean available = isNetworkAvailable(context);
        if (!available) {
            ToastUtil.show(context, R.drawable.icon_error, R.string.tip_error_network, Toast.LENGTH_SHORT);
        }
        return available;
    }
}
