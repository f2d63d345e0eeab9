// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a billing service that no registry
// here serves. Nothing is paid here: payV2 answers resultStatus "6001", the user left the payment.
// Only a test may shadow it to answer paid ("9000"). Only the members that the app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Takes the signed order text and answers, on the calling thread, with the keys resultStatus,
     * result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
