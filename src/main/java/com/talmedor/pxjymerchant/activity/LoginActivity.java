/*
 * Login screen that reads a phone number and a password, checks them locally, posts them to the
 * login endpoint and picks the next screen from the response's status. A login tap flows through
 * onClick, then validate, then Login and its callback. validate stores the trimmed inputs in
 * phoneNumber and pwdNumber, and Login sends those fields, so Login relies on validate having run
 * first. On success the token and a User are saved through UserUtil and MainActivity replaces this
 * screen; status 0 with a token leads to CompleteRegisterActivity instead.
 */
package com.talmedor.pxjymerchant.activity;

import android.content.Context;
import android.content.Intent;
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
import com.talmedor.pxjymerchant.entity.User;
import com.talmedor.pxjymerchant.tool.CommonUtil;
import com.talmedor.pxjymerchant.tool.RequestUtil;
import com.talmedor.pxjymerchant.tool.StringUtil;
import com.talmedor.pxjymerchant.tool.UserUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.phoneView)
    EditText phoneView;
    @Bind(R.id.pwdView)
    EditText pwdView;
    @Bind(R.id.forgetPwdBtn)
    TextView forgetPwdBtn;
    @Bind(R.id.loginBtn)
    TextView loginBtn;
    @Bind(R.id.registerBtn)
    LinearLayout registerBtn;
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    private Context mContext;
    /**
     * Set by validate from the trimmed phone field; Login sends it and also stores it as the
     * User's phone instead of taking a phone from the response.
     */
    private String phoneNumber;
    private String pwdNumber;
    /**
     * Holds the server's msg from the latest failed response, shown in a toast.
     */
    private String mMsg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // initData, validate and the request callback all use mContext, so it has to be assigned
        // before any of them runs.
        mContext = this;
        titleView.setText("登录");
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // A non-empty saved token counts as already logged in. MainActivity is started without
        // finish(), so this screen stays below it on the back stack.
        if (!UserUtil.getToken(mContext).equals("")) {
            Intent mIntent = new Intent(mContext, MainActivity.class);
            startActivity(mIntent);
        }

    }

    private void Login() {
        String url = "https://www.merchant.example/api/login";
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", phoneNumber);
        map.put("password", pwdNumber);
        // Every login request sends role as the fixed string "2" next to the user's input.
        map.put("role", "2");
        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    // optInt gives 0 when status is missing or not a number, so such a reply takes
                    // the status 0 branch below, not the final else.
                    int status = mResult.optInt("status");
                    if (status == 1) {
                        JSONObject mObject = mResult.optJSONObject("data");
                        // The token is read from the top level, not from data, so it is saved even
                        // when data is absent.
                        String token = mResult.optString("token");
                        UserUtil.saveToken(mContext, token);
                        // With no data object the token is kept but no User is saved, and
                        // navigation to MainActivity still happens.
                        if (mObject != null) {
                            User mUser = new User();
                            mUser.setUserId(mObject.optString("id"));
                            mUser.setName(mObject.optString("name"));
                            mUser.setPhone(phoneNumber);
                            mUser.setLogo(mObject.optString("logo"));
                            mUser.setBalance(mObject.optString("balance"));
                            mUser.setIsAuth(mObject.optString("is_auth"));
                            mUser.setIsCheck(mObject.optString("is_check"));
                            mUser.setWeixinNickname(mObject.optString("weixin_nickname"));
                            mUser.setWeixinOpenId(mObject.optString("weixin_openid"));
                            UserUtil.saveUser(mContext, mUser);
                        }
                        Intent mIntent = new Intent(mContext, MainActivity.class);
                        startActivity(mIntent);
                        // Finishing here keeps Back on the main screen from returning to this
                        // login form.
                        finish();
                    } else if (status == 0) {
                        // Status 0 always shows msg. Only a non-empty token saves it and moves on
                        // to CompleteRegisterActivity; for example {"status":0,"msg":"m"} shows m
                        // and leaves the user on this screen.
                        String token = mResult.optString("token");
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                        if (token != null && !token.equals("")) {
                            UserUtil.saveToken(mContext, token);
                            Intent mIntent = new Intent(mContext, CompleteRegisterActivity.class);
                            startActivity(mIntent);
                            finish();
                        }

                    } else {
                        // Any status other than 0 or 1 only shows the server message and stays on
                        // this screen.
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Reached when the result is not a JSON object (an empty string, for example);
                    // the user sees a generic error toast and stays here.
                    e.printStackTrace();
                    Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Checks run in order: phone empty, phone format, password empty. The first one that fails
     * shows its toast, shakes its field and returns false. With both fields blank only the phone
     * is reported; the password is checked only for being empty.
     */
    private boolean validate() {
        boolean validate = false;
        // Trimming makes input of only spaces count as empty.
        phoneNumber = phoneView.getText().toString().trim();
        pwdNumber = pwdView.getText().toString().trim();
        if ("".equals(phoneNumber)) {
            Toast.makeText(getApplication(), "请输入手机号码", Toast.LENGTH_SHORT).show();
            //抖动动画
            CommonUtil.startShakeAnim(mContext, phoneView);
        } else if (!StringUtil.isPhoneValid(phoneNumber)) {
            Toast.makeText(getApplication(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, phoneView);
        } else if ("".equals(pwdNumber)) {
            Toast.makeText(getApplication(), "请输入密码", Toast.LENGTH_SHORT).show();
            //抖动动画
            CommonUtil.startShakeAnim(mContext, pwdView);
        } else {
            validate = true;
        }
        return validate;
    }

    /**
     * Register finishes this screen, but forgot-password does not, so Back from ForgetPwdActivity
     * returns here.
     */
    @OnClick({R.id.registerBtn, R.id.loginBtn, R.id.forgetPwdBtn, R.id.backBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.registerBtn:
                Intent intent = new Intent(mContext, RegisterActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.loginBtn:
                // validate both checks the input and fills the fields Login sends, so it must come
                // first.
                if (validate()) {
                    Login();
                }
                break;
            case R.id.forgetPwdBtn:
                Intent mIntent = new Intent(mContext, ForgetPwdActivity.class);
                startActivity(mIntent);
                break;
            case R.id.backBtn:
                finish();
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
