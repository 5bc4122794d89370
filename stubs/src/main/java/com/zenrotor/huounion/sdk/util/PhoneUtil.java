package com.zenrotor.huounion.sdk.util;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zenrotor.huounion.sdk.HuoUnionSDK;

/** Stand-in for the host SDK's device helper. */
public class PhoneUtil {

    public static boolean isNetworkAvailable() {
        NetworkInfo info = HuoUnionSDK.getInstance().getContext().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
