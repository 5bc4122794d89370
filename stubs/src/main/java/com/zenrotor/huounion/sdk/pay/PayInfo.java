package com.zenrotor.huounion.sdk.pay;

/** Stand-in for the host SDK's order as the game gives it. */
public class PayInfo {

    private final String cpOrderId;
    private final double productPrice;
    private final String productName;

    public PayInfo(String cpOrderId, double productPrice, String productName) {
        this.cpOrderId = cpOrderId;
        this.productPrice = productPrice;
        this.productName = productName;
    }

    public String getCpOrderId() {
        return cpOrderId;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public String getProductName() {
        return productName;
    }
}
