package cn.m4399.operate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/** Stand-in for 4399's game SDK (sign-in and billing): a recharge is unpaid unless a test sets paid. */
public class OperateCenter {

    private static final OperateCenter INSTANCE = new OperateCenter();

    public static User signedInUser;
    public static boolean paid;

    public OperateCenterConfig config;
    public int rechargeAmount;
    public String rechargeOrderId;
    public String rechargeProductName;
    private OnInitGloabListener initListener;

    public static OperateCenter getInstance() {
        return INSTANCE;
    }

    public void setConfig(OperateCenterConfig config) {
        this.config = config;
    }

    public void init(Context context, OnInitGloabListener listener) {
        initListener = listener;
        listener.onInitFinished(!TextUtils.isEmpty(config.gameKey), signedInUser);
    }

    /**
     * This stub shows no sign-in screen and answers at once from signedInUser: success with code 0
     * when it is set, else failure with -1. The real SDK first opens its own sign-in UI.
     */
    public void login(Context context, OnLoginFinishedListener listener) {
        listener.onLoginFinished(signedInUser != null, signedInUser != null ? 0 : -1, signedInUser);
    }

    public void logout() {
        signedInUser = null;
        if (initListener != null) {
            initListener.onUserAccountLogout(true, 0);
        }
    }

    /**
     * No payment screen appears: the amount, order id and product name are only kept in public
     * fields for a test to read, and the outcome comes straight from paid.
     */
    public void recharge(Context context, int amount, String orderId, String productName, OnRechargeFinishedListener listener) {
        rechargeAmount = amount;
        rechargeOrderId = orderId;
        rechargeProductName = productName;
        listener.onRechargeFinished(paid, paid ? 0 : -1, paid ? "paid" : "unpaid");
    }

    public void shouldQuitGame(Context context, final OnQuitGameListener listener) {
        DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onQuitGame(which == DialogInterface.BUTTON_POSITIVE);
            }
        };
        new AlertDialog.Builder(context).setMessage("确定退出游戏吗？")
                .setPositiveButton("退出", answer).setNegativeButton("取消", answer).show();
    }

    public void destroy() {
        initListener = null;
    }

    public interface OnInitGloabListener {
        void onInitFinished(boolean isSuccess, User user);
        void onUserAccountLogout(boolean success, int result);
        void onSwitchUserAccountFinished(boolean success, User user);
    }

    public interface OnLoginFinishedListener {
        void onLoginFinished(boolean success, int resultCode, User user);
    }

    public interface OnRechargeFinishedListener {
        void onRechargeFinished(boolean success, int code, String msg);
    }

    public interface OnQuitGameListener {
        void onQuitGame(boolean success);
    }
}
