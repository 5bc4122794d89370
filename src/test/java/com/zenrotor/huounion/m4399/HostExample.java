package com.zenrotor.huounion.m4399;

import android.content.DialogInterface;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.PayInfo;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** The host's part for one run, started by HostSetup; prints the host's results. */
public class HostExample extends HostSetup {

    @Test
    public void run() {
        grantPermissions();
        new UserImpl(activity).login();
        new PayImpl(activity).pay(new PayInfoWrapper(new PayInfo("cp-1", 6, "60 gems"),
                new PayInfoWrapper.OrderInfo("")), new UserToken());
        host.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        results.forEach(System.out::println);
    }
}
