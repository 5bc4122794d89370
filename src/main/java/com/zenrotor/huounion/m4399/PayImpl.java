/*
 * Starts a payment through the library's recharge call and reports the outcome to the HuoUnion pay
 * fetcher. Payment parameters come from a JSON object in the order's ext string when it parses,
 * and otherwise from PayInfo. The cpOrderId field links a started recharge to the success
 * callback, so one payment is expected at a time.
 */
package com.zenrotor.huounion.m4399;

import android.app.Activity;
import android.text.TextUtils;

import cn.m4399.operate.OperateCenter;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.HuoUnionPayFetcher;
import com.zenrotor.huounion.sdk.pay.IPay;
import com.zenrotor.huounion.sdk.pay.PayInfo;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.util.LogUtils;

import org.json.JSONObject;

public class PayImpl implements OperateCenter.OnRechargeFinishedListener, IPay {

    /**
     * The order id reported on success. startPay sets it, and rechargeByJson overwrites it with
     * the JSON "ext" value.
     */
    private String cpOrderId;

    public PayImpl(Activity activity) {

    }

    @Override
    public void pay(PayInfoWrapper payInfo, UserToken user) {
        startPay(payInfo.payInfo, payInfo.orderInfo.getExt(), HuoUnionSDK.getInstance().getGameRole());
    }

    void startPay(PayInfo payInfo, String ext, HuoUnionUserInfo gameRole) {

        cpOrderId = payInfo.getCpOrderId();

        // An ext that is not valid JSON, or any exception on the JSON path, falls back to the
        // PayInfo path.
        if (!TextUtils.isEmpty(ext)) {
            try {
                rechargeByJson(new JSONObject(ext));
            } catch (Exception e) {
                LogUtils.e("从透传参数中获取支付参数失败，尝试调用老版本的支付");
                rechargeByInfo(payInfo);
            }
        } else {
            rechargeByInfo(payInfo);
        }

    }

    private void rechargeByInfo(PayInfo payInfo) {
        try {
            String cpOrderId = payInfo.getCpOrderId();
            // The price is rounded up to a whole amount. For example, 6.5 becomes 7 and 6.0 stays
            // 6.
            int amount = (int) Math.ceil(payInfo.getProductPrice());
            String productName = payInfo.getProductName();

            LogUtils.e("amount:" + amount + "\nmark:" + cpOrderId + "\nproductName:" + productName);

            OperateCenter.getInstance().recharge(HuoUnionSDK.getInstance().getContext(), amount, cpOrderId, productName, this);

        } catch (Exception e) {
            e.printStackTrace();
            HuoUnionPayFetcher.onChannelPayResult(-1, "支付失败");
        }
    }

    private void rechargeByJson(JSONObject jsonObject) {

        if (HuoUnionSDK.getInstance().getContext() == null) {
            HuoUnionPayFetcher.onChannelPayResult(-1, "支付失败，关闭游戏重启试试");
            return;
        }

        // The opt getters do not throw. A missing "amount" gives 0, and a missing "ext" or
        // "product_name" gives an empty string.
        int amount = jsonObject.optInt("amount");
        this.cpOrderId = jsonObject.optString("ext");
        String productName = jsonObject.optString("product_name");

        OperateCenter.getInstance().recharge(HuoUnionSDK.getInstance().getContext(), amount, cpOrderId, productName, this);
    }

    @Override
    public boolean isSupportMethod(String method) {
        return true;
    }

    @Override
    public void onRechargeFinished(boolean success, int code, String msg) {

        // On failure, only the log keeps the library's code and message. The host gets code -1
        // with a fixed text.
        if (success) {
            HuoUnionPayFetcher.onChannelPaySuccess(cpOrderId);
        } else {
            LogUtils.e("onRechargeFinished code=" + code + " msg=" + msg);
            HuoUnionPayFetcher.onChannelPayResult(-1, "支付失败");
        }
    }
}
