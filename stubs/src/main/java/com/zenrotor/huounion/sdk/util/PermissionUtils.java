package com.zenrotor.huounion.sdk.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.zenrotor.huounion.sdk.HuoUnionSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the host SDK's permission helper: a request waits for the answer the host hands on. */
public class PermissionUtils {

    private static PermissionUtils pending;
    private final String[] permissions;
    private String hint;
    private FullCallback callback;

    private PermissionUtils(String[] permissions) {
        this.permissions = permissions;
    }

    private static Activity activity() {
        return HuoUnionSDK.getInstance().getContext();
    }

    public static boolean isGranted(String... permissions) {
        for (String permission : permissions) {
            if (activity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void launchAppDetailsSettings() {
        activity().startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity().getPackageName())));
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils showHint(String hint) {
        this.hint = hint;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        pending = this;
        Toast.makeText(activity(), hint, Toast.LENGTH_LONG).show();
        activity().requestPermissions(permissions, 1);
    }

    /** Host: the user's answer to the pending request. */
    public static void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        if (pending == null) {
            return;
        }
        FullCallback callback = pending.callback;
        pending = null;
        List<String> denied = new ArrayList<>();
        List<String> deniedForever = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
                if (!activity().shouldShowRequestPermissionRationale(permissions[i])) {
                    deniedForever.add(permissions[i]);
                }
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(Arrays.asList(permissions));
        } else {
            callback.onDenied(deniedForever, denied);
        }
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);
        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
