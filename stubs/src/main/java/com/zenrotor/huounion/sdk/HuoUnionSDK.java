package com.zenrotor.huounion.sdk;

import android.app.Activity;

import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.util.PermissionUtils;
import com.zenrotor.huounion.sdk.util.SDKParams;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the host game SDK: it hands activity callbacks on and records every result in order. */
public class HuoUnionSDK {

    private static final HuoUnionSDK INSTANCE = new HuoUnionSDK();

    public final List<String> results = new ArrayList<>();
    private Activity activity;
    private SDKParams sdkParams;
    private boolean landScape;
    private IActivityListener listener;

    public static HuoUnionSDK getInstance() {
        return INSTANCE;
    }

    /** Host: a new start with the game's activity, params and orientation. */
    public void start(Activity activity, SDKParams sdkParams, boolean landScape) {
        this.activity = activity;
        this.sdkParams = sdkParams;
        this.landScape = landScape;
        results.clear();
        HuoUnionAppFetcher.reset();
    }

    public static void report(String result) {
        INSTANCE.results.add(result);
    }

    public Activity getContext() {
        return activity;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public boolean isLandScape() {
        return landScape;
    }

    public HuoUnionUserInfo getGameRole() {
        return null;
    }

    public void setActivityListener(IActivityListener listener) {
        this.listener = listener;
    }

    public boolean onBackPressed() {
        return listener != null && listener.onBackPressed();
    }

    public void onDestroy() {
        if (listener != null) {
            listener.onDestroy();
        }
        activity = null;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(permissions, grantResults);
        if (listener != null) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
