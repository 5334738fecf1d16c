/*
 * Lets a merchant reset a password by phone: the user enters a number, requests an SMS code, then
 * submits the code with a new password. onClick dispatches each button. validate or validateModify
 * check the inputs and store the trimmed number in phoneNumber, which sendMsg and
 * submitModifyPassword then post. While the screen is resumed, an SMS receiver pulls a six-digit
 * code from incoming messages into the code field. A 60-second countdown locks the send button
 * after each request, and a successful reset saves the returned token and closes the screen.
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

public class ForgetPasswordActivity extends BaseActivity {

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
    @Bind(R.id.registerBtn)
    TextView registerBtn;

    /**
     * Set by validate or validateModify just before each request, so both requests use the number
     * in the field at click time.
     */
    private String phoneNumber;
    private Context mContext;
    /**
     * Holds the last server message, written by both response callbacks and shown in a toast on
     * failure.
     */
    private String mMsg;

    private IntentFilter filter;
    private BroadcastReceiver smsReceiver;
    // Six-digit verification code not surrounded by other digits
    private String patternCoder = "(?<!\\d)\\d{6}(?!\\d)";
    private TimeCount time;
    private ActiveTimeCount randomActiveTime;


    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {
        mContext = this;
        titleView.setText("忘记密码");
        // Runs 60 s with one tick per second: onTick shows the seconds left, and onFinish
        // re-enables the send button.
        time = new TimeCount(60 * 1000, 1000);
        // A ten-minute timer that is started with each code request and cancelled in onDestroy.
        randomActiveTime = new ActiveTimeCount(600 * 1000, 1000);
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
        // A new receiver is created and registered on every resume and unregistered in onPause, so
        // codes are filled in only while the screen is in the foreground.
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
        // Stops pending ticks so the countdown no longer updates sendMsgBtn after the activity is
        // destroyed.
        time.cancel();
        randomActiveTime.cancel();
    }

    @OnClick({R.id.registerBtn,R.id.sendMsgBtn,R.id.backBtn})
    public void onClick(View view)
    {
        switch (view.getId()){
            case R.id.backBtn:
                finish();
                break;
            case R.id.sendMsgBtn:
                // Requesting a code needs only a valid phone number; the submit path checks all
                // three fields.
                if (validate()) {
                    sendMsg();

                }
                break;
            case R.id.registerBtn:
                if (validateModify()) {
                    submitModifyPassword();
                }
                break;
        }
    }

    // Listens for incoming SMS and fills in the verification code automatically
    private void filter() {
        filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // The highest priority puts this receiver first in line among ordered receivers of the
        // same broadcast.
        filter.setPriority(Integer.MAX_VALUE);
        smsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // The broadcast carries the message as an array of PDUs; a long SMS arrives in
                // several parts, and each part is parsed separately.
                Object[] objs = (Object[]) intent.getExtras().get("pdus");
                for (Object obj : objs) {
                    byte[] pdu = (byte[]) obj;
                    SmsMessage sms = SmsMessage.createFromPdu(pdu);
                    String message = sms.getMessageBody();
                    String from = sms.getOriginatingAddress();
                    // Messages without a sender address are skipped. If several parts contain a
                    // code, the last match wins because each one overwrites the field.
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
     * Returns the first run of exactly six digits, or null for empty text or no match. For
     * example, "code 123456, valid 5 min" gives "123456", while "1234567" gives null because the
     * lookarounds reject a run inside a longer number.
     */
    private String patternCode(String patternContent) {
        if (TextUtils.isEmpty(patternContent)) {
            return null;
        }
        Pattern p = Pattern.compile(patternCoder);
        Matcher matcher = p.matcher(patternContent);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

    private void sendMsg() {
        // Both timers start before the request is sent, so the button stays locked even if the
        // request later fails.
        time.start();
        randomActiveTime.start();
        String url = "https://www.merchant-api.example/api/get_verify_code";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    // optInt yields 0 when status is missing, so such a response takes the failure
                    // branch.
                    int status = mResult.optInt("status");
                    mMsg = mResult.optString("msg");
                    if (status == 1) {
                        Toast.makeText(mContext, "短信发送成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A response body that is not valid JSON ends here with a generic error toast.
                    e.printStackTrace();
                    Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void submitModifyPassword() {
        String url = "https://www.merchant-api.example/api/teacherapi/editpd";
        HashMap<String,String > map = new HashMap<>();
        map.put("mobile",phoneNumber);
        // The trimmed values are sent, the same ones validateModify checked for emptiness.
        map.put("verify_code",msgView.getText().toString().trim());
        map.put("password",pwdView.getText().toString().trim());

        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    int status = mResult.optInt("status");
                    // On success, the token from the response is saved through UserUtil and the
                    // screen closes.
                    if (status==1){
                        String token=mResult.optString("token");
                        UserUtil.saveToken(mContext,token);
                        Toast.makeText(mContext, "修改成功，请牢记您的新密码！", Toast.LENGTH_SHORT).show();
                        finish();
                    }else{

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
     * Returns true only when the number is non-empty and passes StringUtil.isPhoneValid; otherwise
     * it toasts the reason and shakes the phone field. phoneNumber is overwritten either way, even
     * when invalid.
     */
    private boolean validate() {
        boolean flag = false;
        phoneNumber = phoneView.getText().toString().trim();
        if ("".equals(phoneNumber)) {
            Toast.makeText(getApplication(), "请输入手机号", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext,phoneView);
        } else if (!StringUtil.isPhoneValid(phoneNumber)) {
            Toast.makeText(getApplication(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext,phoneView);
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Checks phone, then password, then code, stopping at the first failure so only one field
     * shakes per click.
     */
    private boolean validateModify() {
        boolean flag=false;
        phoneNumber=phoneView.getText().toString().trim();
        if ("".equals(phoneNumber)){
            Toast.makeText(getApplication(), "请输入手机号", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext,phoneView);
        }else if (!StringUtil.isPhoneValid(phoneNumber))
        {
            Toast.makeText(getApplication(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext,phoneView);
        }else if ("".equals(pwdView.getText().toString().trim())){
            Toast.makeText(getApplication(), "请输入密码", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext,pwdView);
        }else if ("".equals(msgView.getText().toString().trim())){
            Toast.makeText(getApplication(), "请输入验证码", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext,msgView);
        } else {
            flag = true;
        }
        return flag;
    }


    /**
     * Drives the send button's countdown text and locked state from the 60-second timer created in
     * initView.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            sendMsgBtn.setText("重新获取");
            // Restores the clickability that onTick removed, together with the active text color
            // and background.
            sendMsgBtn.setClickable(true);
            sendMsgBtn.setTextColor(getResources().getColor(R.color.white));
            sendMsgBtn.setBackgroundResource(R.drawable.shape_cornner_blue);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            sendMsgBtn.setClickable(false);
            // Integer division drops the remainder: with 59,400 ms left the button shows 59.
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
}
