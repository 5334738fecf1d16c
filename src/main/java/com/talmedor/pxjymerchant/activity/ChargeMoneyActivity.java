/*
 * Lets a merchant pick or type a whole-number amount and pay it through Alipay or WeChat Pay.
 * Preset buttons fill otherMoneyView. The two payment buttons read that field, parse it as an int
 * and hand it to zhifubao or weixin. zhifubao asks the server for an order string, passes it to
 * the Alipay PayTask and shows the outcome in a prompt dialog. weixin asks the server for prepay
 * parameters and sends them as a PayReq through the IWXAPI built in initView, so api stays null
 * until initView has run.
 */
package com.talmedor.pxjymerchant.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.talmedor.pxjymerchant.R;
import com.talmedor.pxjymerchant.base.BaseActivity;
import com.talmedor.pxjymerchant.tool.CommonTool;
import com.talmedor.pxjymerchant.tool.CustomDialog;
import com.talmedor.pxjymerchant.tool.PayResult;
import com.talmedor.pxjymerchant.tool.UserUtil;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class ChargeMoneyActivity extends BaseActivity{
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.titleView)
    TextView titleView;

    @Bind(R.id.oneBtn)
    TextView oneBtn;
    @Bind(R.id.twoBtn)
    TextView twoBtn;
    @Bind(R.id.threeBtn)
    TextView threeBtn;
    @Bind(R.id.fourBtn)
    TextView fourBtn;
    @Bind(R.id.fiveBtn)
    TextView fiveBtn;
    @Bind(R.id.sixBtn)
    TextView sixBtn;
    @Bind(R.id.otherMoneyView)
    EditText otherMoneyView;
    @Bind(R.id.weixinBtn)
    LinearLayout weixinBtn;
    @Bind(R.id.zhifubaoBtn)
    LinearLayout zhifubaoBtn;

    /**
     * Assigned only in initView; weixin sends its payment requests through it.
     */
    private IWXAPI api;

    @Override
    public int getLayoutId() {
        return R.layout.activity_charge_money;
    }

    @Override
    public void initView() {
        titleView.setText("充值");

        // The API object is created with a null app id, and the id is registered on the next line,
        // before weixin can use api.
        api = WXAPIFactory.createWXAPI(mContext, null);

        //注册AppId
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    //支付宝支付
    private void zhifubao(final int num) {

        // The loading dialog opened here is closed in both onError and onResponse, so each
        // finished request removes it. num goes to the server unchanged as money, e.g. 30 for the
        // 30 preset, unlike weixin, which scales it.
        CommonTool.showLoadingDialog(mContext, "正在支付，请稍后...", false);

        OkHttpUtils
                .get()
                .url("https://www.merchant.example/api/getalipayorderid?uid=" + UserUtil.getUser(mContext).getUserId() + "&money=" + num)
                .build()
                .execute(new Callback<Map<String, String>>() {
                    @Override
                    public Map<String, String> parseNetworkResponse(Response response, int id) throws Exception {
                        // Runs when the HTTP response arrives, before onResponse. Only a status of
                        // "1" leads to payment: orderstring is handed to PayTask.payV2, which
                        // blocks until the Alipay flow returns its result map. Any other status
                        // yields a null result.
                        final String json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        String status = jsonObject.getString("status");
                        Map<String, String> result = null;
                        if ("1".equals(status)) {
                            PayTask alipay = new PayTask(ChargeMoneyActivity.this.mContext);
                            String orderInfo = jsonObject.getString("orderstring");
                            result = alipay.payV2(orderInfo, false);
                        }
                        return result;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Closes the dialog opened at the start before telling the user the
                        // request failed.
                        CommonTool.closeLoadingDialog();
                        Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Map<String, String> result, int id) {
                        CommonTool.closeLoadingDialog();
                        // result is the map returned by parseNetworkResponse. PayResult supplies
                        // the status and memo, and any other status is shown as the status, two
                        // spaces, then the memo text.
                        PayResult payResult = new PayResult(result);
                        String resultStatus = payResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            //返回支付成功
                            CustomDialog.showPromptDialog(ChargeMoneyActivity.this.mContext, "支付成功");
                        } else {
                            CustomDialog.showPromptDialog(ChargeMoneyActivity.this.mContext, resultStatus + "  " + payResult.getMemo());
                        }

                    }
                });
    }

    //微信支付
    private void weixin(int num) {
        // Sends num multiplied by 100 as money, so an entry of 50 becomes 5000 in the query. This
        // path identifies the user by the stored token rather than a user id, and shows no loading
        // dialog.
        OkHttpUtils
                .get()
                .url("https://www.merchant.example/api/home/wechat/businesspay?token=" + UserUtil.getToken(mContext) + "&money=" + num * 100)
                .build()
                .execute(new Callback<JSONObject>() {
                    @Override
                    public JSONObject parseNetworkResponse(Response response, int id) throws Exception {
                        // The raw body is logged and parsed whole. Individual fields are read
                        // later in onResponse, where a missing key is caught.
                        String string = response.body().string();
                        Log.e("test", "结果--------------->" + string);
                        JSONObject jsonObject = new JSONObject(string);
                        return jsonObject;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(JSONObject jsonObject, int id) {
                        // Each getString throws if its key is absent, and the catch turns any such
                        // failure into one toast, so sendReq only runs once all seven fields have
                        // been filled.
                        try {
                            PayReq request = new PayReq();
                            request.appId = jsonObject.getString("appid");
                            request.partnerId = jsonObject.getString("partnerid");
                            request.prepayId = jsonObject.getString("prepayid");
                            request.packageValue = jsonObject.getString("package");
                            request.nonceStr = jsonObject.getString("noncestr");
                            request.timeStamp = jsonObject.getString("timestamp");
                            request.sign = jsonObject.getString("sign");
                            // Hands the filled request to WeChat; no result of the payment comes
                            // back to this method.
                            api.sendReq(request);
                        } catch (Exception e) {
                            Toast.makeText(mContext, "支付请求错误", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Single handler for every clickable view, dispatched by view id. It is wired to the views by
     * the generated binder's debouncing listeners.
     */
    @OnClick({R.id.oneBtn, R.id.twoBtn, R.id.threeBtn, R.id.fourBtn, R.id.fiveBtn, R.id.sixBtn, R.id.weixinBtn, R.id.zhifubaoBtn, R.id.backBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            // Presets only fill the field; payment starts only from the weixin or zhifubao case.
            // Each setSelection index equals the text length, e.g. 2 for "10" and 3 for "100".
            case R.id.oneBtn:
                otherMoneyView.setText("10");
                //控制光标的位置在最后
                otherMoneyView.setSelection(2);
                break;
            case R.id.twoBtn:
                otherMoneyView.setText("20");
                //控制光标的位置在最后
                otherMoneyView.setSelection(2);
                break;
            case R.id.threeBtn:
                otherMoneyView.setText("30");
                //控制光标的位置在最后
                otherMoneyView.setSelection(2);
                break;
            case R.id.fourBtn:
                otherMoneyView.setText("50");
                //控制光标的位置在最后
                otherMoneyView.setSelection(2);
                break;
            case R.id.fiveBtn:
                otherMoneyView.setText("100");
                //控制光标的位置在最后
                otherMoneyView.setSelection(3);
                break;
            case R.id.sixBtn:
                otherMoneyView.setText("200");
                //控制光标的位置在最后
                otherMoneyView.setSelection(3);
                break;
            case R.id.weixinBtn:
                // Blank or whitespace-only input is rejected with a toast. Otherwise the trimmed
                // text is parsed, so " 30 " becomes 30 before weixin scales it.
                if (otherMoneyView.getText().toString().trim().equals("")) {
                    Toast.makeText(mContext, "请填写充值金额", Toast.LENGTH_SHORT).show();
                } else {
                    weixin(Integer.parseInt(otherMoneyView.getText().toString().trim()));
                }
                break;
            case R.id.zhifubaoBtn:
                // Same check as the WeChat branch; the parsed amount goes to zhifubao unscaled.
                if (otherMoneyView.getText().toString().trim().equals("")) {
                    Toast.makeText(mContext, "请填写充值金额", Toast.LENGTH_SHORT).show();
                } else {
                    zhifubao(Integer.parseInt(otherMoneyView.getText().toString().trim()));
                }
                break;
            case R.id.backBtn:
                // Closes the recharge screen and returns to the previous one.
                this.finish();
                break;
        }
    }
}
