package com.zenrotor.huounion.sdk.domain.pojo;

/** Stand-in for the host SDK's session token; the channel reads nothing from it. */
public class UserToken {
}
