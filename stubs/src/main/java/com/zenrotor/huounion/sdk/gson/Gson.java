package com.zenrotor.huounion.sdk.gson;

/** Stand-in for the host SDK's Gson: it hands on to the real Gson. */
public class Gson {

    private final com.google.gson.Gson gson = new com.google.gson.Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
