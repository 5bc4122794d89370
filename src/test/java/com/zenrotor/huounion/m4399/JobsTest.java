/*
 * Checks each job against the exact, ordered list of results the host records, with every test
 * starting from startHost. Permission state, OperateCenter.signedInUser and OperateCenter.paid are
 * set per test to choose the branch. Host callbacks such as onRequestPermissionsResult,
 * onBackPressed and onDestroy are called by hand in place of the game activity.
 */
package com.zenrotor.huounion.m4399;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import cn.m4399.operate.OperateCenter;

import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.util.SDKParams;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Map;

/** The eight jobs, each from the host's start. */
public class JobsTest extends HostSetup {

    /**
     * INIT is what HuoUnionAppFetcher.onResult records for code 1; DENIED is the code -1 result
     * carrying HINT, which is also the request toast.
     */
    private static final String INIT = "onResult(1, 初始化成功)";
    private static final String HINT = "游戏需要读取手机状态以及SDCard存储权限";
    private static final String DENIED = "onResult(-1, " + HINT + ")";
    /**
     * An ext that parses as JSON; its amount, ext and product_name are expected to replace the
     * price, order id and name of PayInfo.
     */
    private static final String ORDER = "{\"amount\":6,\"ext\":\"order-42\",\"product_name\":\"60 gems\"}";

    private void assertResults(String... expected) {
        assertEquals(Arrays.asList(expected), results);
    }

    @Test
    public void initWithPermissionsReportsSuccessAndSignedInAccount() {
        grantPermissions();
        new UserImpl(activity);

        assertResults(INIT, ACCOUNT);
        assertTrue(HuoUnionAppFetcher.isSDKInitialized());
        // A landscape start gives orientation 0, and debug_mode "true" gives debugEnabled true.
        assertEquals(Arrays.asList("key-1", true, 0), Arrays.asList(center.config.gameKey, center.config.debugEnabled, center.config.orientation));
    }

    @Test
    public void grantedAnswerGoesOnWithInitInPortrait() {
        // No signed-in user, no debug_mode and portrait; permissions are not granted yet, so
        // construction is expected to request them and report nothing.
        OperateCenter.signedInUser = null;
        host.start(activity, new SDKParams(Map.of("app_id", "key-2")), false);
        new UserImpl(activity);
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        assertEquals(HINT, ShadowToast.getTextOfLatestToast());
        assertResults();

        // Granted in the shadow as well, so checkSelfPermission agrees with the answer; 0 in
        // grantResults is PERMISSION_GRANTED.
        grantPermissions();
        host.onRequestPermissionsResult(1, PERMISSIONS, new int[] {0, 0});
        assertResults(INIT);
        // Only INIT, because OperateCenter.init hands back the null user; getBoolean of the
        // missing debug_mode gives false, and portrait gives 1.
        assertEquals(Arrays.asList(false, 1), Arrays.asList(center.config.debugEnabled, center.config.orientation));
    }

    @Test
    public void deniedAnswerReportsHint() {
        new UserImpl(activity);
        host.onRequestPermissionsResult(1, PERMISSIONS, new int[] {0, -1});

        assertResults(DENIED);
        assertFalse(host.onBackPressed());
    }

    @Test
    public void belowApi23ReportsHintAndOpensAppSettings() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            new UserImpl(activity);
        } finally {
            // Put back in finally so the forced API level 22 cannot carry into later tests, even
            // if construction throws.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }

        assertResults(DENIED);
        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        // filterEquals compares action and data, so this checks that the settings screen for this
        // package was started.
        assertTrue(settings.filterEquals(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void loginReportsSignedInAccount() {
        initialisedUser().login();

        assertResults(ACCOUNT);
    }

    @Test
    public void switchLoginReportsLogoutAndFlagsLaterFailures() {
        UserImpl user = initialisedUser();
        // Signed out after init, so the login after switchLogin fails and is expected to carry
        // isSwitch true.
        OperateCenter.signedInUser = null;
        user.switchLogin();
        user.login();

        assertResults("onLogoutFinished(1)", "accountResult(-1, 渠道登录失败, true)");
    }

    @Test
    public void logoutSignsOutOn4399() {
        UserImpl user = initialisedUser();
        // Expected to sign out on OperateCenter too, which clears signedInUser, so the next login
        // fails with isSwitch false.
        user.logout();
        user.login();

        assertResults("onLogoutFinished(1)", "accountResult(-1, 渠道登录失败, false)");
    }

    @Test
    public void loginBeforeInitFailsAndStartsInitAgain() {
        // Built before permissions are granted, so init waits on a request that is never answered;
        // the first login is expected to fail and start init again.
        UserImpl user = new UserImpl(activity);
        grantPermissions();
        user.login();
        user.login();

        assertResults("accountResult(-1, 登录失败, false)", INIT, ACCOUNT, ACCOUNT);
    }

    @Test
    public void loginWithoutNetworkOrActivityFails() {
        UserImpl user = initialisedUser();
        // A null active network makes PhoneUtil.isNetworkAvailable false; after host.onDestroy the
        // host holds no activity, which is expected to give the general failure.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        user.login();
        host.onDestroy();
        user.login();

        assertResults("accountResult(-1, 网络不给力, false)", "accountResult(-1, 登录失败, false)");
    }

    @Test
    public void payRechargesJsonOrderAndReportsItsId() {
        initialisedUser();
        // With paid true, recharge reports success; the 6.01 price is expected to give way to the
        // amount 6 in ORDER.
        OperateCenter.paid = true;

        assertEquals(Arrays.asList(6, "order-42", "60 gems"), pay(6.01, ORDER));
        assertResults("onChannelPaySuccess(order-42)");
    }

    @Test
    public void badOrEmptyExtFallsBackToPayInfo() {
        initialisedUser();
        // Expected to round the price up: 6.01 gives 7 and 6.0 gives 6; the first recharge is
        // unpaid, so it reports failure.
        assertEquals(Arrays.asList(7, "cp-1", "gems"), pay(6.01, "not json"));
        OperateCenter.paid = true;
        assertEquals(Arrays.asList(6, "cp-1", "gems"), pay(6.0, ""));

        assertResults("onChannelPayResult(-1, 支付失败)", "onChannelPaySuccess(cp-1)");
    }

    @Test
    public void jsonOrderWithoutActivityFails() {
        initialisedUser();
        host.onDestroy();

        // No recharge expected: the order id stays null, as startHost left it.
        assertNull(pay(6, ORDER).get(1));
        assertResults("onChannelPayResult(-1, 支付失败，关闭游戏重启试试)");
    }

    @Test
    public void backPressAsksWhetherToQuit() {
        UserImpl user = initialisedUser();
        // Negative reports false and positive true; the OperateCenter logout after quitting is
        // expected to report nothing more.
        answerQuit(DialogInterface.BUTTON_NEGATIVE);
        user.logout();
        answerQuit(DialogInterface.BUTTON_POSITIVE);
        center.logout();

        assertResults("onExistResult(false)", "onLogoutFinished(1)", "onExistResult(true)");
    }

    @Test
    public void destroyReleases4399OnceAndLeavesBackPress() {
        initialisedUser();
        host.onDestroy();
        // Expected to report nothing: after the first destroy no OperateCenter logout reaches the
        // host, and the second destroy adds no result.
        center.logout();
        host.onDestroy();

        assertFalse(host.onBackPressed());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertResults();
    }
}
