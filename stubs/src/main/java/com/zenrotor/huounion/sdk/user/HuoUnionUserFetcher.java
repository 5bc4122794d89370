package com.zenrotor.huounion.sdk.user;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.gson.Gson;

/** Stand-in for the host SDK's account results. */
public class HuoUnionUserFetcher {

    public static void accountSuccess(Mem mem) {
        HuoUnionSDK.report("accountSuccess(" + new Gson().toJson(mem) + ")");
    }

    public static void accountResult(int code, String msg, boolean isSwitch) {
        HuoUnionSDK.report("accountResult(" + code + ", " + msg + ", " + isSwitch + ")");
    }

    public static void onLogoutFinished(int code) {
        HuoUnionSDK.report("onLogoutFinished(" + code + ")");
    }
}
