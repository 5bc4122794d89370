package com.zenrotor.huounion.sdk.domain.pojo;

/** Stand-in for the host SDK's signed-in member. */
public class Mem {

    private final String uid;
    private final String state;
    private String hUsername;
    private String sdkExt;

    public Mem(String uid, String state) {
        this.uid = uid;
        this.state = state;
    }

    public void setHUsername(String hUsername) {
        this.hUsername = hUsername;
    }

    public void setSdkExt(String sdkExt) {
        this.sdkExt = sdkExt;
    }
}
