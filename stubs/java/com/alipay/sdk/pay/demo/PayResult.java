// Stand-in for the Alipay SDK demo's PayResult (com.alipay.sdk.pay.demo): reads resultStatus, result and memo out of a payV2 result map.
package com.alipay.sdk.pay.demo;

import java.util.Map;

public class PayResult {

    /**
     * Absent keys or null values leave an empty string here; the Alipay demo's PayResult gives
     * null.
     */
    private String resultStatus = "";
    private String result = "";
    private String memo = "";

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            String value = entry.getValue() == null ? "" : entry.getValue();
            if ("resultStatus".equals(entry.getKey())) {
                resultStatus = value;
            } else if ("result".equals(entry.getKey())) {
                result = value;
            } else if ("memo".equals(entry.getKey())) {
                memo = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
