/*
 * Maps the HuoUnion user interface onto OperateManager. Construction starts SDK initialisation,
 * login waits until the SDK reports it is initialised, and switch login marks the switch and
 * reports a logout. Role events, the account centre and the float button do nothing here.
 */
package com.zenrotor.huounion.m4399;

import android.app.Activity;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.user.IUser;

public class UserImpl implements IUser {


    public UserImpl(Activity activity) {
        // Starts the permission check and SDK init as soon as the user module is created.
        OperateManager.getInstance().init(activity);
    }


    @Override
    public void login() {
        // Before init completes, the login fails at once with code -1, and init is retried with
        // the current activity when there is one.
        if (!HuoUnionAppFetcher.isSDKInitialized()) {
            HuoUnionUserFetcher.accountResult(-1, "登录失败",false);
            Activity context = HuoUnionSDK.getInstance().getContext();
            if (context != null) {
                OperateManager.getInstance().init(context);
            }
            return;
        }
        OperateManager.getInstance().login();
    }

    @Override
    public void switchLogin() {

        // The flag marks later login failures as belonging to a switch. Logout is reported as
        // finished without any call to the library.
        OperateManager.getInstance().setSwitchLogin(true);
        //注销处理
        HuoUnionUserFetcher.onLogoutFinished(1);
    }

    @Override
    public boolean isSupportMethod(String method) {
        return true;
    }

    @Override
    public void showAccountCenter() {

    }

    @Override
    public void logout() {
        OperateManager.getInstance().logout();
    }

    @Override
    public void submitRoleEvent(final HuoUnionUserInfo info) {

    }


    @Override
    public void showFloatButton() {

    }

    @Override
    public void hideFloatButton() {

    }
}
