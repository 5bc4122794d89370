package com.zenrotor.huounion.sdk.plugin;

import android.content.Intent;

/** Stand-in for the host SDK's listener of the game activity's callbacks. */
public interface IActivityListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onStart();
    void onRestart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
    void onNewIntent(Intent intent);
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    boolean onBackPressed();
}
