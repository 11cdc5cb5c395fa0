/*
 * Reads the status code and result text from a payment call's result map once, at construction;
 * there are no setters.
 */
package com.ralrobex.phonefast.domain.alipay;

import java.util.Map;

/**
 * PayTask.payV2 的返回结果，resultStatus 为 "9000" 表示支付成功
 */
public class PayResult {

    private String resultStatus;

    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A missing key leaves the field null.
        this.resultStatus = rawResult.get("resultStatus");
        this.result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
