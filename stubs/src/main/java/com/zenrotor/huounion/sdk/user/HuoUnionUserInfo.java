package com.zenrotor.huounion.sdk.user;

/** Stand-in for the host SDK's game role; the channel reads nothing from it. */
public class HuoUnionUserInfo {
}
