// Stand-in for Alipay's PayTask: no billing here, payV2 answers UNPAID ("6001", cancelled) unless a test sets PayTask.answer.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public interface Answer {
        Map<String, String> payV2(String orderInfo);
    }

    public static final Answer UNPAID = orderInfo -> {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    };

    public static Answer answer = UNPAID;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return answer.payV2(orderInfo);
    }
}
