package com.zenrotor.huounion.sdk.user;

/** Stand-in for the host SDK's account interface that a channel implements. */
public interface IUser {

    void login();
    void switchLogin();
    boolean isSupportMethod(String method);
    void showAccountCenter();
    void logout();
    void submitRoleEvent(HuoUnionUserInfo info);
    void showFloatButton();
    void hideFloatButton();
}
