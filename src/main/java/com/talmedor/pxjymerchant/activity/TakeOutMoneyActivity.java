package com.talmedor.pxjymerchant.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.SmsMessage;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmedor.pxjymerchant.R;
import com.talmedor.pxjymerchant.base.BaseActivity;
import com.talmedor.pxjymerchant.tool.CommonTool;
import com.talmedor.pxjymerchant.tool.CustomDialog;
import com.talmedor.pxjymerchant.tool.RequestUtil;
import com.talmedor.pxjymerchant.tool.UserUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TakeOutMoneyActivity extends BaseActivity {

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.bindingBtn)
    TextView bindingBtn;
    @Bind(R.id.nicknameView)
    TextView nicknameView;
    @Bind(R.id.moneyView)
    EditText moneyView;
    @Bind(R.id.msgView)
    EditText msgView;
    @Bind(R.id.sendMsgBtn)
    TextView sendMsgBtn;
    @Bind(R.id.takeOutBtn)
    TextView takeOutBtn;
    @Bind(R.id.takeOutLayout)
    LinearLayout takeOutLayout;
    private int payWay = 1;
    String openID = "";
    String balance = "";
    private UMSocialService mController = UMServiceFactory.getUMSocialService("com.talmedor.pxjymerchant.share");
    private String phoneNumber;
    private TimeCount time;
    private ActiveTimeCount randomActiveTime;
    private String patternCoder = "(?<!\\d)\\d{6}(?!\\d)";//6位短信验证码
    private String mMsg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_out;
    }

    @Override
    public void initView() {
        titleView.setText("提现申请");
        phoneNumber = UserUtil.getUser(mContext).getPhone();
        time = new TimeCount(60000, 1000);
        randomActiveTime = new ActiveTimeCount(600000, 1000);
        initUM();
    }

    private void initUM() {
        new UMWXHandler(mContext, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET").addToSocialSDK();
    }


    @Override
    public void initEvent() {
    }

    @Override
    public void onResume() {
        super.onResume();
        filter();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(smsReceiver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        time.cancel();
        randomActiveTime.cancel();
    }


    IntentFilter filter;
    private BroadcastReceiver smsReceiver;

    private void filter() {
        filter = new IntentFilter();
        filter.addAction("android.provider.Telephony.SMS_RECEIVED");
        //添加优先级
        filter.setPriority(Integer.MAX_VALUE);
        smsReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                Object objs[] = (Object[]) bundle.get("pdus");
                //循环遍历短信过程
                for (Object obj : objs) {
                    //获取短信内容
                    byte[] pdu = (byte[]) obj;
                    //生成短信对象
                    SmsMessage sms = SmsMessage.createFromPdu(pdu);
                    //获取短信的内容和来源
                    String message = sms.getMessageBody();
                    String from = sms.getOriginatingAddress();
                    if (!TextUtils.isEmpty(from)) {
                        String code = patternCode(message);
                        if (!TextUtils.isEmpty(code)) {
                            //将对应的验证码填充到对应的tv控件中
                            msgView.setText(code);
                        }
                    }
                }
            }
        };
        //注册BroadcastReceiver
        registerReceiver(smsReceiver, filter);
    }

    /**
     * 匹配短信中间的6个数字（验证码等）
     */
    private String patternCode(String patternContent) {
        String patternCode = null;
        if (!TextUtils.isEmpty(patternContent)) {
            Pattern p = Pattern.compile(patternCoder);
            Matcher matcher = p.matcher(patternContent);
            if (matcher.find()) {
                patternCode = matcher.group();
            }
        }
        return patternCode;
    }

    private void sendMsg() {
        time.start();
        randomActiveTime.start();
        String url = "https://www.shop.example/api/get_verify_code";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("type", "tixian");
        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    int status = mResult.optInt("status");
                    mMsg = mResult.optString("msg");
                    if (status == 1) {
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void initData() {
        CommonTool.showLoadingDialog(mContext, "请稍后...", true);
        OkHttpUtils
                .get()
                .url("https://www.shop.example/api/getopenid?role=2&uid=" + UserUtil.getUser(mContext).getUserId() + "&token=" + UserUtil.getToken(mContext))
                .build()
                .execute(new Callback<JSONObject>() {
                    @Override
                    public JSONObject parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        return new JSONObject(string);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonTool.closeLoadingDialog();
                        Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(JSONObject jsonObject, int id) {
                        CommonTool.closeLoadingDialog();
                        if ("1".equals(jsonObject.optString("status"))) {
                            JSONObject object = jsonObject.optJSONObject("data");
                            openID = object.optString("weixin_openid");
                            balance = object.optString("balance");
                            nicknameView.setText(object.optString("weixin_nickname"));
                        }
                        if (openID == null || "".equals(openID.trim())) {
                            bindingBtn.setText("立即绑定");
                            takeOutLayout.setVisibility(View.GONE);
                            nicknameView.setVisibility(View.GONE);
                        } else {
                            bindingBtn.setText("解除绑定");
                            takeOutLayout.setVisibility(View.VISIBLE);
                            moneyView.setHint("余额 ：" + balance);
                            nicknameView.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    private void loginOthers(final String sPlatform) {
        final SHARE_MEDIA platform;
        platform = SHARE_MEDIA.WEIXIN;
        if (isApkInstalled(mContext, sPlatform)) {
            mController.doOauthVerify(mContext, platform, new SocializeListeners.UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {

                }

                @Override
                public void onError(SocializeException e, SHARE_MEDIA platform) {

                }

                @Override
                public void onComplete(Bundle value, SHARE_MEDIA platform) {
                    String userId = value.getString("uid");
                    if (userId != null) {
                        getUserInfo(sPlatform, userId);
                    } else {
                        Toast.makeText(mContext, "授权失败...", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onCancel(SHARE_MEDIA platform) {

                }
            });
        } else {
            Toast.makeText(mContext, "未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 获取用户信息
     *
     * @param sPlatform platform
     * @param userId    用户ID
     */
    private void getUserInfo(final String sPlatform, final String userId) {
        final SHARE_MEDIA platform;
        platform = SHARE_MEDIA.WEIXIN;
        mController.getPlatformInfo(mContext, platform, new SocializeListeners.UMDataListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete(int status, Map<String, Object> info) {
                if (status == 200) {
                    String nickName;
                    if (sPlatform.equals("wx")) {
                        String iconUrl = info.get("headimgurl").toString();
                        nickName = info.get("nickname").toString();
                    } else if (sPlatform.equals("qq")) {
                        String iconUrl = info.get("profile_image_url").toString();
                        nickName = info.get("screen_name").toString();
                        String iSex = info.get("gender").toString();
                        if ("男".equals(iSex)) {
                        }
                    } else {
                        return;
                    }
                    OkHttpUtils
                            .post()
                            .url("https://www.shop.example/api/saveopenid")
                            .addParams("token", UserUtil.getToken(mContext))
                            .addParams("weixin_openid", userId)
                            .addParams("weixin_nickname", nickName)
                            .build()
                            .execute(new Callback<JSONObject>() {
                                @Override
                                public JSONObject parseNetworkResponse(Response response, int id) throws Exception {
                                    String string = response.body().string();
                                    return new JSONObject(string);
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(JSONObject jsonObject, int id) {
                                    if ("1".equals(jsonObject.optString("status"))) {
                                        initData();
                                    }
                                    Toast.makeText(mContext, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                }
                            });

                } else {
                    Toast.makeText(mContext, "用户获取信息失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //判断微信或者QQ客户端是否存在
    public static final boolean isApkInstalled(Context pContext, String pPlatform) {
        String tPkgName = "";
        boolean isInstalled = false;
        if (pPlatform.equals("wx")) {
            tPkgName = "com.tencent.mm";
        } else if (pPlatform.equals("qq")) {
            tPkgName = "com.tencent.mobileqq";
        } else {
            return isInstalled;
        }
        try {
            PackageManager pkgMgr = pContext.getPackageManager();
            pkgMgr.getApplicationInfo(tPkgName, PackageManager.GET_META_DATA);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        return isInstalled;
    }

    @OnClick({R.id.sendMsgBtn, R.id.bindingBtn, R.id.takeOutBtn, R.id.backBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.bindingBtn:
                if ("解除绑定".equals(bindingBtn.getText().toString())) {
                    OkHttpUtils
                            .get()
                            .url("https://www.shop.example/api/removeopenid?token=" + UserUtil.getToken(mContext))
                            .build()
                            .execute(new Callback<JSONObject>() {
                                @Override
                                public JSONObject parseNetworkResponse(Response response, int id) throws Exception {
                                    String string = response.body().string();
                                    return new JSONObject(string);
                                }

                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(JSONObject jsonObject, int id) {
                                    if ("1".equals(jsonObject.optString("status"))) {
                                        bindingBtn.setText("立即绑定");
                                        nicknameView.setVisibility(View.GONE);
                                        takeOutLayout.setVisibility(View.GONE);
                                    }
                                    Toast.makeText(mContext, jsonObject.optString("msg"), Toast.LENGTH_SHORT).show();
                                    CommonTool.closeLoadingDialog();
                                }
                            });
                } else {
                    loginOthers("wx");
                }
                break;
            case R.id.takeOutBtn:
                if (moneyView.getText().toString().trim().equals("")) {
                    Toast.makeText(mContext, "请输入提现金额", Toast.LENGTH_SHORT).show();
                } else if (msgView.getText().toString().trim().equals("")) {
                    Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
                } else {
                    CustomDialog.showConfirmDialog(mContext, "您确定要提现" + moneyView.getText().toString() + "元吗？", new CustomDialog.Execute() {
                        @Override
                        public void executeResult() {
                            String url = "https://www.shop.example/api/weixingetmoney";
                            HashMap<String, String> map = new HashMap<>();
                            map.put("token", UserUtil.getToken(mContext));
                            map.put("mount", moneyView.getText().toString());
                            map.put("mobile", UserUtil.getUser(mContext).getPhone());
                            map.put("verify_code", msgView.getText().toString());
                            RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
                                @Override
                                public void executeResult(String result) {
                                    try {
                                        JSONObject mResult = new JSONObject(result);
                                        int status = mResult.optInt("status");
                                        if (status == 1) {
                                            mMsg = mResult.optString("msg");
                                            Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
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
                    });
                }
                break;
            case R.id.sendMsgBtn:
                sendMsg();
                break;
        }
    }

    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            sendMsgBtn.setText("重新获取");
            sendMsgBtn.setTextColor(getResources().getColor(R.color.white));
            sendMsgBtn.setClickable(true);
            sendMsgBtn.setBackgroundResource(R.drawable.shape_cornner_blue);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            sendMsgBtn.setClickable(false);
            sendMsgBtn.setText(millisUntilFinished / 1000 + "秒重新获取");
            sendMsgBtn.setBackgroundResource(R.drawable.shape_cornner_disable);
        }

    }

    //定义时间
    class ActiveTimeCount extends CountDownTimer {

        public ActiveTimeCount(long millisInFuture, long countDownInterval) {
            // 参数依次为总时长,和计时的时间间隔
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

    }
}
