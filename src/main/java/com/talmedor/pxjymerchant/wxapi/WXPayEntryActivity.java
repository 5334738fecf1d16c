/*
 * Receives WeChat Pay results: the WeChat API handles the launching intent and each new one, then
 * calls back onResp. A successful pay response closes the screen, and other results are only
 * logged.
 */
package com.talmedor.pxjymerchant.wxapi;

import android.content.Intent;
import android.util.Log;

import com.talmedor.pxjymerchant.R;
import com.talmedor.pxjymerchant.base.BaseActivity;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    // IWXAPI 是第三方app和微信通信的openapi接口
    private IWXAPI api;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent returning the latest delivery.
        setIntent(intent);
        // api is assigned only in initView, so that must have run first.
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        String result = "";
        Log.e("test", "错误代码======>" + resp.errCode);
        Log.e("test", "错误提示======>" + resp.errStr);
        if (resp.errCode == 0) {
            // type 5: pay response
            if (resp.getType() == 5) {
                Log.e("test", "=====支付成功======");
                finish();
                return;
            }
        } else {
            // -1 keeps the SDK's error text and -2 a fixed failure text; any other nonzero code
            // leaves result empty.
            if (resp.errCode == -1) {
                result = resp.errStr;
            } else if (resp.errCode == -2) {
                result = "支付失败";
            }
        }
        // A successful pay response has already returned, so this only logs failed payments.
        if (resp.getType() == 5) {
            Log.e("test", "支付回调======>" + result);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.pay_result;
    }

    @Override
    public void initView() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Passing the launching intent lets a result delivered at creation reach onResp.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }
}
