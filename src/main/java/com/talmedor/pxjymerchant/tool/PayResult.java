package com.talmedor.pxjymerchant.tool;

import java.util.Map;

/**
 * The result of Alipay's payV2; "9000" in resultStatus means paid. A null map leaves both null.
 */
public class PayResult {

	private String resultStatus;
	private String memo;

	public PayResult(Map<String, String> rawResult) {
		if (rawResult == null)
			return;
		resultStatus = rawResult.get("resultStatus");
		memo = rawResult.get("memo");
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getMemo() {
		return memo;
	}
}
