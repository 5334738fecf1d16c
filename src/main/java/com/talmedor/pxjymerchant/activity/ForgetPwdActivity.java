/*
 * Screen for resetting a forgotten password with a phone verification code. A tap on send
 * validates the phone number, starts a 60-second countdown that locks the button, and posts the
 * number to the verify-code endpoint. While the screen is in the foreground, an SMS broadcast
 * receiver scans incoming messages for a six-digit code and fills it into the code field. A tap on
 * reset checks the phone, both password fields and the code, posts them to the reset endpoint, and
 * returns to the login screen on success. phoneNumber is shared state that each validation method
 * refreshes before the request that reads it.
 */
package com.talmedor.pxjymerchant.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.view.View;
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

public class ForgetPwdActivity extends BaseActivity {
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.phoneView)
    EditText phoneView;
    @Bind(R.id.msgView)
    EditText msgView;
    @Bind(R.id.sendMsgBtn)
    TextView sendMsgBtn;
    @Bind(R.id.pwdView)
    EditText pwdView;
    @Bind(R.id.againPwdView)
    EditText againPwdView;
    @Bind(R.id.resetBtn)
    TextView resetBtn;
    private BroadcastReceiver smsReceiver;
    private IntentFilter filter;
    private Context mContext;
    /**
     * Set by validate or validateRegister from the trimmed phone field; sendMsg and submitResetPwd
     * read it, so they run only after one of these has returned true.
     */
    private String phoneNumber;
    /**
     * Drives the send button's lock; created once in initView and cancelled in onDestroy.
     */
    private TimeCount time;
    /**
     * Ten-minute timer (600000 ms) started alongside each code request and cancelled in onDestroy.
     */
    private ActiveTimeCount randomActiveTime;
    /**
     * Latest server message, overwritten by each response and shown as a toast.
     */
    private String mMsg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initView() {
        mContext = this;
        titleView.setText("忘记密码");
        // 60000 ms in total with a tick every 1000 ms, so the send button stays locked for one
        // minute after each request.
        time = new TimeCount(60000, 1000);
        randomActiveTime = new ActiveTimeCount(600000,1000);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers the SMS receiver each time the screen comes to the foreground; onPause
        // unregisters it, so a code arriving while paused is not captured.
        filter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(smsReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops their callbacks from touching the views after the activity
        // is destroyed.
        time.cancel();
        randomActiveTime.cancel();
    }

    /**
     * Builds a fresh filter and receiver on every call, so the receiver unregistered in onPause is
     * the one registered by the latest onResume.
     */
    private void filter() {
        filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // Highest possible priority, so this receiver is placed ahead of lower-priority receivers
        // of the ordered SMS broadcast.
        filter.setPriority(Integer.MAX_VALUE);
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                //（pdus）短信息单元
                Object object[] = (Object[]) bundle.get("pdus");
                // A message can arrive as several PDUs; each is decoded and searched on its own,
                // so the code must sit within a single part.
                for (Object obj : object) {
                    byte[] pdus = (byte[]) obj;
                    SmsMessage sms = SmsMessage.createFromPdu(pdus);
                    //　短信内容
                    String message = sms.getMessageBody();
                    // 发送短信的手机号码
                    String from = sms.getOriginatingAddress();
                    // Messages without a sender address are ignored; for any other sender, a found
                    // code overwrites whatever is in the code field.
                    if (!TextUtils.isEmpty(from)) {
                        String code = patternCode(message);
                        if (!TextUtils.isEmpty(code)) {
                            msgView.setText(code);
                        }
                    }
                }
            }
        };
        registerReceiver(smsReceiver, filter);
    }
    /**
     * Matches exactly six digits with no digit directly before or after: "code 123456, valid 10
     * min" yields 123456, while a seven-digit run such as 1234567 yields nothing.
     */
    private String patternCoder = "(?<!\\d)\\d{6}(?!\\d)";//短信验证码正则表达式

    /**
     * Returns the first match in the text, or null when the text is empty or nothing matches; the
     * pattern is compiled on each call.
     */
    private String patternCode(String patternContent) {

        String patternCode = null;

        if (!TextUtils.isEmpty(patternContent)) {
            Pattern p = Pattern.compile(patternCoder);
            Matcher matcher = p.matcher(patternContent);
            if (matcher.find())
                patternCode = matcher.group();//匹配验证码
        }
        return patternCode;
    }

    private void sendMsg() {
        // Both timers start before the request is sent, so the button locks even when the request
        // fails.
        time.start();
        randomActiveTime.start();
        String url = "https://www.merchant-app.example/api/get_verify_code";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile",phoneNumber);
        map.put("type","reset");
        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    int status = mResult.optInt("status");
                    mMsg = mResult.optString("msg");
                    // Whatever the status, the server's msg text is shown.
                    if (status == 1){
                        Toast.makeText(mContext,mMsg, Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(mContext,mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON shows a generic error toast instead.
                    e.printStackTrace();
                    Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Sends the trimmed code and both trimmed passwords; callers run validateRegister first, so
     * none of these is empty.
     */
    private void submitResetPwd() {
        String url = "https://www.merchant-app.example/api/forgetpassword";

        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("verify_code", msgView.getText().toString().trim());
        map.put("password", pwdView.getText().toString().trim());
        map.put("password_confirmation", againPwdView.getText().toString().trim());

        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    int mStatus = mResult.optInt("status");
                    // On status 1 the screen opens LoginActivity and finishes itself, so back does
                    // not return to the reset form; otherwise the user stays to correct the input.
                    if (mStatus == 1) {
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext,mMsg,Toast.LENGTH_SHORT).show();
                        Intent mIntent = new Intent(mContext, LoginActivity.class);
                        startActivity(mIntent);
                        finish();
                    } else {
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext,mMsg,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }




    /**
     * Locks the send button while counting. Each tick makes it unclickable and shows the remaining
     * seconds on a disabled background. onFinish restores clickability, white text and the blue
     * background.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {
            sendMsgBtn.setText("重新获取");
            sendMsgBtn.setClickable(true);
            sendMsgBtn.setTextColor(getResources().getColor(R.color.white));
            sendMsgBtn.setBackgroundResource(R.drawable.shape_cornner_blue);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            sendMsgBtn.setClickable(false);
            // Integer division drops the fraction: 45300 ms remaining shows 45 before the resend
            // label.
            sendMsgBtn.setText(millisUntilFinished / 1000 + "秒重新获取");
            sendMsgBtn.setBackgroundResource(R.drawable.shape_cornner_disable);
        }
    }

    class ActiveTimeCount extends CountDownTimer {
        public ActiveTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {

        }
        @Override
        public void onTick(long millisUntilFinished) {

        }
    }

    /**
     * Checks only the phone number, first for emptiness and then its format. On failure it shows a
     * toast, shakes the field and returns false.
     */
    private boolean validate() {
        boolean flag = false;

        phoneNumber = phoneView.getText().toString().trim();

        if ("".equals(phoneNumber)) {
            Toast.makeText(getApplication(), "请输入手机号", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, phoneView);
        } else if (!StringUtil.isPhoneValid(phoneNumber)) {
            Toast.makeText(getApplication(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, phoneView);
        } else {
            flag = true;
        }

        return flag;
    }

    /**
     * Checks in a fixed order (phone, password, confirmation, match, code) and reports only the
     * first failure, so each tap surfaces one problem.
     */
    private boolean validateRegister() {
        boolean flag = false;

        phoneNumber = phoneView.getText().toString().trim();
        if ("".equals(phoneNumber)) {
            Toast.makeText(getApplication(), "请输入手机号", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, phoneView);
        } else if (!StringUtil.isPhoneValid(phoneNumber)) {
            Toast.makeText(getApplication(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, phoneView);
        } else if ("".equals(pwdView.getText().toString().trim())) {
            Toast.makeText(getApplication(), "请输入密码", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, pwdView);
        } else if ("".equals(againPwdView.getText().toString().trim())) {
            Toast.makeText(getApplication(), "请确认密码", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, againPwdView);
        } else if (!pwdView.getText().toString().equals(againPwdView.getText().toString())) {
            Toast.makeText(getApplication(), "两次输入密码不同", Toast.LENGTH_SHORT).show();
        } else if ("".equals(msgView.getText().toString().trim())) {
            Toast.makeText(getApplication(), "请输入验证码", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, msgView);
        } else {
            flag = true;
        }

        return flag;
    }

    /**
     * One handler for all three buttons, dispatched by view id; requests go out only when the
     * matching validation returns true.
     */
    @OnClick({R.id.sendMsgBtn, R.id.resetBtn, R.id.backBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sendMsgBtn:
                if (validate()) sendMsg();
                break;
            case R.id.resetBtn:
                if (validateRegister()) submitResetPwd();
                break;
            case R.id.backBtn:
                finish();
                break;
        }
    }
}
