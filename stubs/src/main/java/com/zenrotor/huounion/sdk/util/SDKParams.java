package com.zenrotor.huounion.sdk.util;

import java.util.Map;

/** Stand-in for the host SDK's channel parameters. */
public class SDKParams {

    private final Map<String, String> params;

    public SDKParams(Map<String, String> params) {
        this.params = params;
    }

    public String getString(String key) {
        return params.get(key);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(params.get(key));
    }
}
