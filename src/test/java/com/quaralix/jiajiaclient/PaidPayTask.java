package com.quaralix.jiajiaclient;

import com.alipay.sdk.app.PayTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.Map;

/**
 * The payment platform with a user who pays (tests only): the platform tells the server (platform, when set)
 * and the SDK answers paid. Use with @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.app").
 */
@Implements(PayTask.class)
public class PaidPayTask {
    public static Runnable platform;

    @Implementation
    protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        if (platform != null) platform.run();
        return Collections.singletonMap("resultStatus", "9000");
    }
}
