package com.zenrotor.huounion.sdk.pay;

/** Stand-in for the host SDK's payment request: the game's order and the host's order info. */
public class PayInfoWrapper {

    public final PayInfo payInfo;
    public final OrderInfo orderInfo;

    public PayInfoWrapper(PayInfo payInfo, OrderInfo orderInfo) {
        this.payInfo = payInfo;
        this.orderInfo = orderInfo;
    }

    public static class OrderInfo {

        private final String ext;

        public OrderInfo(String ext) {
            this.ext = ext;
        }

        public String getExt() {
            return ext;
        }
    }
}
