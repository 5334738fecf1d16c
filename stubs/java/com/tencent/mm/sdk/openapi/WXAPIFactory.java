// Stand-in for WeChat Pay (no billing here): sendReq(PayReq) replies UNPAID (errCode -2) to <package>.wxapi.WXPayEntryActivity unless a test sets WXAPIFactory.answer.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {
    public interface Answer {
        PayResp pay(PayReq req);
    }

    public static final Answer UNPAID = req -> {
        PayResp resp = new PayResp();
        resp.errCode = -2;
        resp.errStr = "用户取消";
        return resp;
    };

    public static Answer answer = UNPAID;

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Only pay requests are answered. Instead of opening WeChat as the SDK does, the
                // reply from answer is sent straight to the app's WXPayEntryActivity, and
                // handleIntent decodes it there.
                if (!(req instanceof PayReq)) return false;
                PayResp resp = answer.pay((PayReq) req);
                Intent intent = new Intent();
                intent.setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("wx_resp_type", resp.getType());
                intent.putExtra("wx_resp_errcode", resp.errCode);
                intent.putExtra("wx_resp_errstr", resp.errStr);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getIntExtra("wx_resp_type", 0) != 5) return false;
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra("wx_resp_errcode", -1);
                resp.errStr = intent.getStringExtra("wx_resp_errstr");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
