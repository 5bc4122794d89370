package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.HuoUnionSDK;

/** Stand-in for the host SDK's payment results. */
public class HuoUnionPayFetcher {

    public static void onChannelPaySuccess(String orderId) {
        HuoUnionSDK.report("onChannelPaySuccess(" + orderId + ")");
    }

    public static void onChannelPayResult(int code, String msg) {
        HuoUnionSDK.report("onChannelPayResult(" + code + ", " + msg + ")");
    }
}
