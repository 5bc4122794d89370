package com.zenrotor.huounion.sdk.app;

import com.zenrotor.huounion.sdk.HuoUnionSDK;

/** Stand-in for the host SDK's init and quit results. */
public class HuoUnionAppFetcher {

    private static boolean initialized;

    public static void onResult(int code, String msg) {
        initialized |= code == 1;
        HuoUnionSDK.report("onResult(" + code + ", " + msg + ")");
    }

    public static boolean isSDKInitialized() {
        return initialized;
    }

    public static void reset() {
        initialized = false;
    }

    public static void onExistResult(boolean exit) {
        HuoUnionSDK.report("onExistResult(" + exit + ")");
    }
}
