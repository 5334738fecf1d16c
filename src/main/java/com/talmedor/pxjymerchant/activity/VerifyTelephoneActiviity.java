/*
 * Shows the phone number passed in the starting intent, lets the user request an SMS code, submits
 * it for verification, then opens the success screen. A click on the send button checks the
 * displayed number through validate, which also stores it in phoneNumber. sendMsg then starts a 60
 * second countdown that locks the button and posts the number. The submit button posts the number,
 * user id and entered code through submitVerityTelephone. While the screen is resumed, a broadcast
 * receiver reads incoming SMS and fills the code field with a six-digit code it finds. Both timers
 * are cancelled when the activity is destroyed.
 */
package com.talmedor.pxjymerchant.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmedor.pxjymerchant.R;
import com.talmedor.pxjymerchant.base.BaseActivity;
import com.talmedor.pxjymerchant.tool.CommonUtil;
import com.talmedor.pxjymerchant.tool.RequestUtil;
import com.talmedor.pxjymerchant.tool.StringUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 认证手机页面
 */
public class VerifyTelephoneActiviity extends BaseActivity {

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.phoneView)
    TextView phoneView;
    @Bind(R.id.verifyCodeView)
    EditText verifyCodeView;
    @Bind(R.id.verifyCodeBtn)
    TextView verifyCodeBtn;
    @Bind(R.id.verificationBtn)
    Button verificationBtn;
    /**
     * Drives the 60 second lockout on the send-code button; it is created in initView and started
     * by each sendMsg.
     */
    private TimeCount time;
    /**
     * Ten-minute timer started alongside time in sendMsg and cancelled in onDestroy.
     */
    private ActiveTimeCount randomActiveTime;
    /**
     * Number from the intent, used only to fill phoneView.
     */
    private String phone;
    private String mMsg;
    /**
     * Number read back from phoneView by validate. sendMsg and submitVerityTelephone send this
     * value, so validate must run before either.
     */
    private String phoneNumber;
    private String userId;
    //验证码格式
    private String patternCoder = "(?<!\\d)\\d{6}(?!\\d)";
    private IntentFilter filter;
    private BroadcastReceiver smsReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_telephone;
    }

    @Override
    public void initView() {
        titleView.setText("验证手机");
        phone = getIntent().getStringExtra("phone");
        userId = getIntent().getStringExtra("userId");
        phoneView.setText(phone);
        // 60 s in total with one-second ticks, which feed the button's countdown text.
        time = new TimeCount(60000, 1000);
        randomActiveTime = new ActiveTimeCount(10 * 60000, 1000);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh receiver is registered on every resume and removed in onPause, so SMS are only
        // read while the screen is in front.
        filter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters the receiver created by the latest filter call; onResume always runs before
        // onPause, so smsReceiver is set.
        unregisterReceiver(smsReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both countdowns so their callbacks no longer update the button after the activity
        // is gone.
        time.cancel();
        randomActiveTime.cancel();
    }

    /**
     * 拦截短信
     */
    private void filter() {
        filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // The highest priority places this receiver first among the ordered receivers of the SMS
        // broadcast.
        filter.setPriority(Integer.MAX_VALUE);

        smsReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // The pdus extra holds one byte array per message part, and each part is parsed
                // separately.
                Object objs[] = (Object[]) intent.getExtras().get("pdus");
                for (Object obj : objs) {
                    byte[] pdu = (byte[]) obj;
                    SmsMessage sms = SmsMessage.createFromPdu(pdu);
                    //获取短信内容
                    String message = sms.getMessageBody();
                    //获取电话号码
                    String from = sms.getOriginatingAddress();

                    // 有发送号码时提取验证码
                    if (!TextUtils.isEmpty(from)) {
                        // Messages without a sender are skipped. When several parts contain a
                        // code, each overwrites the field, so the last one stays.
                        String code = patternCode(message);
                        if (!TextUtils.isEmpty(code)) {
                            verifyCodeView.setText(code);
                        }
                    }
                }
            }

        };

        //注册短信监听
        registerReceiver(smsReceiver, filter);
    }

    /**
     * 获取短信验证码
     */
    private String patternCode(String patternContent) {
        // Returns null for empty text or when no six-digit run is found; the receiver treats null
        // as no code.
        if (TextUtils.isEmpty(patternContent)) {
            return null;
        }
        Pattern p = Pattern.compile(patternCoder);
        Matcher matcher = p.matcher(patternContent);
        if (matcher.find()) {
            // Only the first match is returned, so "111111 or 222222" gives 111111.
            return matcher.group();
        }
        return null;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.backBtn, R.id.verifyCodeBtn, R.id.verificationBtn})
    public void onClick(View view) {
        // Send and submit both check only the phone number; the code field is not checked before
        // submitting.
        switch (view.getId()) {
            case R.id.verifyCodeBtn:
                if (validate()) {
                    sendMsg();
                }
                break;
            case R.id.verificationBtn:
                if (validate()) {
                    submitVerityTelephone();
                }
                break;
            case R.id.backBtn:
                finish();
                break;
        }
    }

    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // After 60 s, restores the button's label, clickability and blue style so a new code
            // can be requested.
            verifyCodeBtn.setText("重新获取");
            verifyCodeBtn.setClickable(true);
            verifyCodeBtn.setTextColor(getResources().getColor(R.color.white));
            verifyCodeBtn.setBackgroundResource(R.drawable.shape_cornner_blue);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            verifyCodeBtn.setClickable(false);
            // Integer division floors the value: with 59999 ms left the button shows 59秒重新获取.
            // Clickability is reset to false on every tick.
            verifyCodeBtn.setText(millisUntilFinished / 1000 + "秒重新获取");
            verifyCodeBtn.setBackgroundResource(R.drawable.shape_cornner_disable);
        }
    }

    class ActiveTimeCount extends CountDownTimer {
        public ActiveTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示

        }
    }

    /**
     * 发送认证短信
     */
    private void sendMsg() {
        // The countdowns start before the request is sent, so the button stays locked for 60 s
        // whatever the server answers.
        time.start();
        randomActiveTime.start();
        String url = "https://www.merchant-app.example/api/get_verify_code";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mobile", phoneNumber);
        RequestUtil.getIntance().executeFromPost(mContext, url,
                map, new RequestUtil.CallBack() {
                    @Override
                    public void executeResult(String result) {
                        try {
                            JSONObject mResult = new JSONObject(result);
                            // optInt gives 0 when status is missing; in either branch the server's
                            // msg is shown.
                            int status = mResult.optInt("status");
                            mMsg = mResult.optString("msg");
                            if (status == 1) {
                                Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not JSON ends here with a generic error toast.
                            Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    /**
     * 提交认证信息
     */
    private void submitVerityTelephone() {
        String url = "https://www.merchant-app.example/api/checkmobile";
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mobile", phoneNumber);
        map.put("uid", userId);
        // The code is trimmed, so surrounding spaces that were typed or pasted do not reach the
        // server.
        map.put("verify_code", verifyCodeView.getText().toString().trim());
        RequestUtil.getIntance().executeFromPost(mContext, url,
                map, new RequestUtil.CallBack() {
                    @Override
                    public void executeResult(String result) {
                        try {
                            JSONObject mResult = new JSONObject(result);
                            int status = mResult.optInt("status");
                            // Status 1 means verified: the message is shown, the success screen
                            // opens, and this screen finishes so back does not return here.
                            if (status == 1) {
                                mMsg = mResult.optString("msg");
                                Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                                Intent mIntent = new Intent(mContext, VeritySuccessActivity.class);
                                startActivity(mIntent);
                                finish();
                            } else {
                                mMsg = mResult.optString("msg");
                                Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    private boolean validate() {
        // Stores the trimmed displayed number for the request methods. An empty number, or one
        // rejected by StringUtil.isPhoneValid, shows a toast, shakes phoneView and returns false.
        phoneNumber = phoneView.getText().toString().trim();
        if ("".equals(phoneNumber)) {
            Toast.makeText(getApplication(), "请输入手机号", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, phoneView);
            return false;
        } else if (!StringUtil.isPhoneValid(phoneNumber)) {
            Toast.makeText(getApplication(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, phoneView);
            return false;
        }
        return true;
    }
}
