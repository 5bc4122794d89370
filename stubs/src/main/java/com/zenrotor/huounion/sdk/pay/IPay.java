package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;

/** Stand-in for the host SDK's payment interface that a channel implements. */
public interface IPay {

    void pay(PayInfoWrapper payInfo, UserToken user);
    boolean isSupportMethod(String method);
}
