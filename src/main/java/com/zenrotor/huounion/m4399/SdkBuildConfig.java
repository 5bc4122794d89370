package com.zenrotor.huounion.m4399;

/**
 * Fixed build constants for this channel module: a release build with debug off, its application
 * id, and its version code and name.
 */
public final class SdkBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.zenrotor.huounion.m4399";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1008;
    public static final String VERSION_NAME = "1.0.8";
}
