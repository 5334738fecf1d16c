/*
 * Runs a sign-up screen: the user enters a phone number, requests an SMS verification code, enters
 * the code and a password twice, then submits. Button clicks go through onClick, which validates
 * the fields before sendMsg or submitRegister posts a form map through RequestUtil and reacts to
 * the JSON reply. While the screen is resumed, an SMS broadcast receiver pulls a six-digit code
 * from incoming messages into msgView. The phoneNumber field is shared: each validation method
 * sets it and the send and submit methods read it, so validation must run first. A countdown timer
 * locks the send button for sixty seconds after each request.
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
import com.talmedor.pxjymerchant.tool.UserUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册页
 */
public class RegisterActivity extends BaseActivity {
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.phoneView)
    EditText phoneView;
    @Bind(R.id.sendMsgBtn)
    TextView sendMsgBtn;
    @Bind(R.id.msgView)
    EditText msgView;
    @Bind(R.id.pwdView)
    EditText pwdView;
    @Bind(R.id.againPwdView)
    EditText againPwdView;
    @Bind(R.id.registerBtn)
    TextView registerBtn;
    private Context mContext;
    /**
     * Phone number as last trimmed by validate or validateRegister; sendMsg and submitRegister
     * post this value rather than rereading phoneView.
     */
    private String phoneNumber;
    /**
     * Last msg string taken from a server reply, used for the toast that shows it.
     */
    private String mMsg;
    /**
     * 计时器
     **/
    private TimeCount time;
    /**
     * Ten-minute countdown (600000 ms, one-second ticks) started together with the resend timer in
     * sendMsg; both of its callbacks have empty bodies.
     */
    private ActiveTimeCount randomActiveTime;
    /**
     * 拦截提示短信的广播
     **/
    private BroadcastReceiver smsReceiver;
    /**
     * Matches exactly six digits with no digit on either side: in "code 123456, valid" it finds
     * 123456, while "1234567" gives no match because every six-digit run there touches another
     * digit.
     */
    private String patternCoder = "(?<!\\d)\\d{6}(?!\\d)";
    private IntentFilter filter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        mContext = this;
        titleView.setText("注册");

        // 60000 ms with 1000 ms ticks gives the sixty-second resend lock; both timers are built
        // once here, restarted by sendMsg and cancelled in onDestroy.
        time = new TimeCount(60000, 1000);
        randomActiveTime = new ActiveTimeCount(600000, 1000);

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        // The receiver is registered on every resume and removed in onPause, so codes are filled
        // in only while this screen is in the foreground.
        super.onResume();
        //注册广播接收器
        filter();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //取消广播接收器
        unregisterReceiver(smsReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        time.cancel();
        randomActiveTime.cancel();
    }

    //注册短信获取广播监听器
    private void filter() {
        //短信接收器的intent-filter
        filter = new IntentFilter();
        //表示拦截短信
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        //拥有最高的优先级，这个参数是有关有序广播
        filter.setPriority(Integer.MAX_VALUE);
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // SMS intents carry the raw PDUs under "pdus"; a long message can arrive as
                // several PDUs, and each one is parsed and scanned on its own.
                Object[] objs = (Object[]) intent.getExtras().get("pdus");
                for (Object obj : objs) {
                    byte[] pdu = (byte[]) obj;
                    SmsMessage sms = SmsMessage.createFromPdu(pdu);
                    // 短信的内容
                    String message = sms.getMessageBody();
                    // 短信的发送号码
                    String from = sms.getOriginatingAddress();
                    // Messages with an empty sender are skipped; for the rest, a found code
                    // overwrites msgView, so when several PDUs contain a code the last one wins.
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

    // 从短信中提取6位数字验证码
    private String patternCode(String patternContent) {
        // Returns null for empty text or when no isolated six-digit run exists; otherwise only the
        // first match is returned.
        if (TextUtils.isEmpty(patternContent)) {
            return null;
        }
        // The pattern is compiled afresh on every call from the patternCoder string.
        Pattern p = Pattern.compile(patternCoder);
        Matcher matcher = p.matcher(patternContent);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

    /**
     * 定义计时器类
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call to
         *                          {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // When the countdown ends, the button becomes clickable again and is restyled with the
            // blue shape and white text.
            sendMsgBtn.setText("重新获取");
            sendMsgBtn.setClickable(true);
            sendMsgBtn.setTextColor(getResources().getColor(R.color.white));
            sendMsgBtn.setBackgroundResource(R.drawable.shape_cornner_blue);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            sendMsgBtn.setClickable(false);
            // Shows whole seconds left, truncated: 42500 ms displays "42秒重新获取". Clickability is
            // switched off again on every tick.
            sendMsgBtn.setText(millisUntilFinished / 1000 + "秒重新获取");
            sendMsgBtn.setBackgroundResource(R.drawable.shape_cornner_disable);
        }
    }

    /**
     * 定义计时器类
     */
    class ActiveTimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call to
         *                          {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public ActiveTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示

        }
    }


    /**
     * 发送验证码
     */
    private void sendMsg() {
        // Both timers start before the request is sent, so the button stays locked for sixty
        // seconds whatever the server replies or if the request fails.
        time.start();
        randomActiveTime.start();

        String url = "https://www.school-service.example/api/get_verify_code";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        // Only the mobile number is posted; the reply is read as JSON with status and msg fields.
        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    int status = mResult.optInt("status");
                    // The server's msg is shown for every status; a JSON parse failure shows
                    // the request error.
                    mMsg = mResult.optString("msg");

                    if (status == 1) {
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 提交注册信息
     */
    private void submitRegister() {
        String url = "https://www.school-service.example/api/mregister";
        HashMap<String, String> map = new HashMap<>();
        // Posts the mobile number, a fixed role of "2", and the trimmed code and trimmed password.
        map.put("mobile", phoneNumber);
        map.put("role", "2");
        map.put("verify_code", msgView.getText().toString().trim());
        map.put("password", pwdView.getText().toString().trim());
        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    int status = mResult.optInt("status");
                    // optInt gives 0 when status is missing, so such a reply takes the else branch
                    // and shows its msg.
                    if (status == 1) {//注册成功
                        String token = mResult.optString("token");
                        // The token is saved through UserUtil before the next screen opens;
                        // finish() then removes this form, so back does not return to it.
                        UserUtil.saveToken(mContext, token);

                        Intent mIntent = new Intent(mContext, CompleteRegisterActivity.class);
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

    /**
     * 检验手机号
     */
    private boolean validate() {
        //手机号的校验
        phoneNumber = phoneView.getText().toString().trim();
        // The checks stop at the first failure, and each failure shows a toast and shakes the
        // phone field.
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

    /**
     * 注册数据校验
     */
    private boolean validateRegister() {
        // Same phone checks as validate, followed by password, confirmation, match and code, in
        // that order; the first failing check decides the toast and which field shakes.
        phoneNumber = phoneView.getText().toString().trim();
        if ("".equals(phoneNumber)) {
            Toast.makeText(getApplication(), "请输入手机号", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, phoneView);
            return false;
        } else if (!StringUtil.isPhoneValid(phoneNumber)) {

            Toast.makeText(getApplication(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, phoneView);
            return false;
        } else if ("".equals(pwdView.getText().toString().trim())) {
            Toast.makeText(getApplication(), "请输入密码", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, pwdView);
            return false;
        } else if ("".equals(againPwdView.getText().toString().trim())) {
            Toast.makeText(getApplication(), "请确认密码", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, againPwdView);
            return false;
        } else if (!pwdView.getText().toString().equals(againPwdView.getText().toString())) {
            Toast.makeText(getApplication(), "两次输入密码不同", Toast.LENGTH_SHORT).show();
            return false;
        } else if ("".equals(msgView.getText().toString().trim())) {
            Toast.makeText(getApplication(), "请输入验证码", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, msgView);
            return false;
        }
        return true;
    }

    @OnClick({R.id.registerBtn, R.id.sendMsgBtn, R.id.backBtn})
    public void onClick(View v) {
        // Register and send-code act only after their validation passes; back just closes the
        // screen.
        switch (v.getId()) {
            case R.id.registerBtn://注册
                if (validateRegister()) {
                    submitRegister();
                }
                break;
            case R.id.sendMsgBtn://发送验证码
                if (validate()) {
                    sendMsg();
                }
                break;
            case R.id.backBtn:
                finish();
                break;
            default:
                break;
        }
    }
}
