/*
 * Resets the shared singletons and starts the host before each test, then gives the helpers tests
 * call in order. HuoUnionSDK and OperateCenter keep state across tests, so startHost clears the
 * OperateCenter statics and order id, and host.start empties results. Grant permissions before
 * building UserImpl when init should run without a request.
 */
package com.zenrotor.huounion.m4399;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import cn.m4399.operate.OperateCenter;
import cn.m4399.operate.User;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.PayInfo;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.util.SDKParams;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Plays the host: a landscape game activity, its SDK params and an account signed in on 4399. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostSetup {

    /**
     * Order matters: tests compare the requested permissions with this array and pass grant
     * results index by index against it.
     */
    static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * The result expected once the user signed in by startHost is reported; sdkExt is a JSON
     * string nested in the JSON, hence the escaped quotes.
     */
    static final String ACCOUNT = "accountSuccess({\"uid\":\"u1\",\"state\":\"s1\",\"hUsername\":\"Ann\","
            + "\"sdkExt\":\"{\\\"uid\\\":\\\"u1\\\",\\\"name\\\":\\\"Ann\\\",\\\"state\\\":\\\"s1\\\"}\"})";
    final HuoUnionSDK host = HuoUnionSDK.getInstance();
    final List<String> results = host.results;
    final OperateCenter center = OperateCenter.getInstance();
    Activity activity;

    @Before
    public void startHost() {
        OperateManager.getInstance().onDestroy();
        OperateManager.getInstance().setSwitchLogin(false);
        // OperateCenter init and login hand back signedInUser, and paid false makes recharge
        // report failure; a null order id shows that no recharge was made.
        OperateCenter.signedInUser = new User("u1", "Ann", "s1");
        OperateCenter.paid = false;
        center.rechargeOrderId = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host.start(activity, new SDKParams(Map.of("app_id", "key-1", "debug_mode", "true")), true);
    }

    void grantPermissions() {
        shadowOf(activity.getApplication()).grantPermissions(PERMISSIONS);
    }

    UserImpl initialisedUser() {
        grantPermissions();
        UserImpl user = new UserImpl(activity);
        // Cleared after construction so tests see only what follows init.
        results.clear();
        return user;
    }

    /** Pays through the host's PayImpl; gives the recharge that 4399 was asked for. */
    List<Object> pay(double price, String ext) {
        new PayImpl(activity).pay(new PayInfoWrapper(new PayInfo("cp-1", price, "gems"), new PayInfoWrapper.OrderInfo(ext)), new UserToken());
        // Read after the call, so these are the values of the last recharge OperateCenter
        // received.
        return Arrays.asList(center.rechargeAmount, center.rechargeOrderId, center.rechargeProductName);
    }

    /** Presses back, which must be consumed, and answers 4399's quit dialog with the button. */
    void answerQuit(int button) {
        assertTrue(host.onBackPressed());
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs the click that the dialog button posted to the main looper, so the quit answer is
        // recorded before this returns.
        ShadowLooper.idleMainLooper();
    }
}
