/*
 * Wraps the OperateCenter library as a singleton that UserImpl drives. First init registers this
 * object for host activity callbacks and obtains the phone-state and storage permissions. Then
 * initSdk configures and starts the library. Init, login, logout and quit callbacks from the
 * library become Mem objects or result codes sent to the HuoUnion fetchers. The center field is
 * shared state: login, logout and quit use it after initSdk has set it, and release clears it.
 */
package com.zenrotor.huounion.m4399;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.OperateCenterConfig;
import cn.m4399.operate.User;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.gson.Gson;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.zenrotor.huounion.sdk.util.PermissionUtils;
import com.zenrotor.huounion.sdk.util.PhoneUtil;
import com.zenrotor.huounion.sdk.util.SDKParams;

import java.util.List;

public class OperateManager implements IActivityListener {

    /**
     * Shown with the permission request and passed as the failure message whenever init cannot get
     * both permissions.
     */
    private static String permissionHint = "游戏需要读取手机状态以及SDCard存储权限";
    private OperateCenter center;
    private OperateCenterConfig config;
    /**
     * Set only through setSwitchLogin. Its value goes with every failed login result, so a failure
     * after a switch can be told apart from a first login.
     */
    private boolean isSwitchLogin = false;

    private String gameKey;
    private boolean debugMode;

    /**
     * The holder class is loaded on the first getInstance call, and the JVM creates INSTANCE once,
     * during that class initialisation.
     */
    private static class SingletonHolder {
        private static OperateManager INSTANCE = new OperateManager();
    }

    public static OperateManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init(Activity activity) {

        // Registered before the permission check, so lifecycle callbacks such as onDestroy and
        // onBackPressed reach this object even when initialisation stops for lack of permissions.
        HuoUnionSDK.getInstance().setActivityListener(this);

        if (PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            initSdk();
        } else {
            // Below Android M, permissions cannot be asked for at run time. The failure is
            // reported with code -1 and the app settings screen is opened instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                HuoUnionAppFetcher.onResult(-1, permissionHint);
                PermissionUtils.launchAppDetailsSettings();
                return;
            }
            PermissionUtils.permission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .showHint(permissionHint)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            LogUtils.i("所有权限均已获得");
                            initSdk();
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            LogUtils.i("部分权限未获得，重新调起初始化获取授权");
                            HuoUnionAppFetcher.onResult(-1, permissionHint);
                        }
                    })
                    .request();
        }
    }

    private void initSdk() {

        SDKParams sdkParams = HuoUnionSDK.getInstance().getSDKParams();
        // When getSDKParams returns null, gameKey stays blank and debugMode keeps its earlier
        // value, false on first use.
        gameKey = "";
        if (sdkParams != null) {
            gameKey = sdkParams.getString("app_id");
            debugMode = sdkParams.getBoolean("debug_mode");
        }
        LogUtils.e("game_key", gameKey);

        center = OperateCenter.getInstance();

        config = new OperateCenterConfig.Builder(HuoUnionSDK.getInstance().getContext())
               .setGameKey(gameKey)
                .setDebugEnabled(debugMode)
                .setOrientation(HuoUnionSDK.getInstance().isLandScape() ? 0 : 1)
                //orientation：4399屏幕方向，横屏0，竖屏1。
                .setSupportExcess(true)
                .setPopLogoStyle(OperateCenterConfig.PopLogoStyle.POPLOGOSTYLE_ONE)
                .setPopWinPosition(OperateCenterConfig.PopWinPosition.POS_LEFT).build();

        center.setConfig(config);


        // On a successful init that already has a signed-in user, a Mem is built the same way as
        // in login (uid, state, name, and the whole User as Gson JSON) and pushed through
        // accountSuccess. That makes an automatic login.
        center.init(HuoUnionSDK.getInstance().getContext(), new OperateCenter.OnInitGloabListener() {
            @Override
            public void onInitFinished(boolean isSuccess, User user) {

                HuoUnionAppFetcher.onResult(1, "初始化成功");
                if (isSuccess && user != null) {

                    Mem mem = new Mem(user.getUid(), user.getState());
                    mem.setHUsername(user.getName());

                    mem.setSdkExt(new Gson().toJson(user));

                    HuoUnionUserFetcher.accountSuccess(mem);

                }
            }

            @Override
            public void onUserAccountLogout(boolean success, int result) {
                HuoUnionUserFetcher.onLogoutFinished(1);
            }

            @Override
            public void onSwitchUserAccountFinished(boolean success, User user) {
                HuoUnionUserFetcher.onLogoutFinished(1);
            }
        });

    }


    public void setSwitchLogin(boolean switchLogin) {
        this.isSwitchLogin = switchLogin;
    }

    public void login() {

        // The context is checked before the network, so a missing activity reports the generic
        // failure text rather than the network one.
        if (HuoUnionSDK.getInstance().getContext() == null) {
            HuoUnionUserFetcher.accountResult(-1, "登录失败", isSwitchLogin);
            return;
        }

        if (!PhoneUtil.isNetworkAvailable()) {
            HuoUnionUserFetcher.accountResult(-1, "网络不给力", isSwitchLogin);
            return;
        }

        // The library login is started on the UI thread of the current activity. It uses center,
        // so initSdk must already have run; UserImpl checks this through isSDKInitialized.
        HuoUnionSDK.getInstance().getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                center.login(HuoUnionSDK.getInstance().getContext(), new OperateCenter.OnLoginFinishedListener() {
                    @Override
                    public void onLoginFinished(boolean success, int resultCode, User user) {

                        LogUtils.e("4399 login=" + success + " user=" + user);

                        // A successful login fills the Mem with uid, state and name, and stores
                        // the full User serialised by Gson as the SDK extension.
                        if (success) {
                            Mem mem = new Mem(user.getUid(), user.getState());
                            mem.setHUsername(user.getName());
                            mem.setSdkExt(new Gson().toJson(user));
                            HuoUnionUserFetcher.accountSuccess(mem);
                        } else {
                            HuoUnionUserFetcher.accountResult(-1, "渠道登录失败", isSwitchLogin);
                        }

                    }
                });
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {
        release();
    }

    /**
     * Nulling center makes a second call a no-op. Afterwards, onBackPressed returns false and
     * leaves back handling to the default.
     */
    private void release() {
        if (center != null) {
            center.destroy();
            center = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        LogUtils.i("onRequestPermissionsResult requestCode=" + requestCode);

    }

    /**
     * Without an activity, or before 4399 is set up, back press is left to default handling.
     * Otherwise it is consumed and 4399 asks whether to quit.
     */
    @Override
    public boolean onBackPressed() {

        if (HuoUnionSDK.getInstance().getContext() == null || center == null) {
            return false;
        }

        confirmQuit(null);
        return true;
    }

    public void confirmQuit(View view) {
        // The library asks the player whether to quit. On yes, the library is released before the
        // host is told, so later back presses fall through to default handling.
        center.shouldQuitGame(HuoUnionSDK.getInstance().getContext(), new OperateCenter.OnQuitGameListener() {
            @Override
            public void onQuitGame(boolean success) {
                if (success) {
                    release();
                    HuoUnionAppFetcher.onExistResult(true);

                } else {
                    HuoUnionAppFetcher.onExistResult(false);
                }
            }
        });
    }

    /**
     * Delegates to the library. The logout result arrives through onUserAccountLogout, registered
     * in initSdk.
     */
    public void logout() {
        center.logout();
    }

}
