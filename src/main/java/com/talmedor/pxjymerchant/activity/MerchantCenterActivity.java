/*
 * Shows the merchant's account page. initView fills the company name and balance from the locally
 * stored user, and every onResume sends two GET requests with the saved token to refresh them from
 * the server. The merchant-details callback turns three service entries on or off, may send the
 * user to a registration or review screen, saves a new User through UserUtil, and updates the logo
 * and the authentication and phone-check labels. Every bound click lands in onClick, which picks
 * the action by view id.
 */
package com.talmedor.pxjymerchant.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmedor.pxjymerchant.R;
import com.talmedor.pxjymerchant.base.BaseActivity;
import com.talmedor.pxjymerchant.entity.User;
import com.talmedor.pxjymerchant.tool.CustomDialog;
import com.talmedor.pxjymerchant.tool.RequestUtil;
import com.talmedor.pxjymerchant.tool.UserUtil;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MerchantCenterActivity extends BaseActivity {
    @Bind(R.id.backBtn) ImageButton backBtn;
    @Bind(R.id.titleView) TextView titleView;
    @Bind(R.id.portraitView) ImageView portraitView;
    @Bind(R.id.companyView) TextView companyView;
    @Bind(R.id.askForAuthenticationBtn) TextView askForAuthenticationBtn;
    @Bind(R.id.validatePhoneBtn) TextView validatePhoneBtn;
    @Bind(R.id.daizhaoServiceBtn) LinearLayout daizhaoServiceBtn;
    @Bind(R.id.danbaoAuthenticationBtn) LinearLayout danbaoAuthenticationBtn;
    @Bind(R.id.shangwuCooperationBtn) LinearLayout shangwuCooperationBtn;
    @Bind(R.id.restMoneyView) TextView restMoneyView;
    @Bind(R.id.moneyBtn) RelativeLayout moneyBtn;
    @Bind(R.id.servicePhoneBtn) RelativeLayout servicePhoneBtn;
    @Bind(R.id.loginOutBtn) TextView loginOutBtn;
    @Bind(R.id.phoneView) TextView phoneView;

    private User mUser;

    /**
     * Flags from the merchant-details response. A value of 1 or more makes the matching service
     * entry ignore taps; a missing value reads as 0 and leaves the entry tappable.
     */
    private int cateAuth;
    private int daizhao;
    private int shangwu;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_center;
    }

    @Override
    public void initView() {
        titleView.setText("商家中心");

        // These values come from the stored user, so the screen shows the last saved name and
        // balance until the requests started in onResume return.
        companyView.setText(UserUtil.getUser(mContext).getName());
        restMoneyView.setText(UserUtil.getUser(mContext).getBalance()+"元");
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
        // Running both requests on every resume means that returning from the wallet,
        // authentication or verification screens refreshes the page.
        getBusinessBalance();
        getMerchantInfo();
    }

//    获取商家详情
    private void getMerchantInfo() {
        String url = "https://api.merchant.example/api/wx/business/center";
        HashMap<String, String> map = new HashMap<>();
        // The saved token is the only request parameter.
        map.put("token", UserUtil.getToken(mContext));
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject  mResult = new JSONObject(result);
                    // optInt returns 0 when status is missing. Any value other than 1 is ignored
                    // here without a message, unlike the balance request.
                    int status = mResult.optInt("status");
                    if(status == 1) {
                        JSONObject mMsgObject = mResult.optJSONObject("messages");
                        // logo and name stay empty strings when messages is absent, and those
                        // empty values are still saved into the new User below.
                        String logo = "";
                        String name = "";
                        if(mMsgObject != null) {
                            logo = mMsgObject.optString("logo");
                            name = mMsgObject.optString("name");
                            String id = mMsgObject.optString("id");
                            cateAuth = mMsgObject.optInt("cate_auth");
                            daizhao = mMsgObject.optInt("daizhao");
                            shangwu = mMsgObject.optInt("shangwu");

                            // For example, cate_auth 2 disables the entry, and 0 or a missing key
                            // re-enables it. Setting clickability explicitly in both branches
                            // resets whatever the previous response set.
                            if(cateAuth >= 1) {
                                danbaoAuthenticationBtn.setClickable(false);
                            }else {
                                danbaoAuthenticationBtn.setClickable(true);
                            }
                            if(daizhao >= 1) {
                                daizhaoServiceBtn.setClickable(false);
                            }else{
                                daizhaoServiceBtn.setClickable(true);
                            }
                            if(shangwu >=1) {
                                shangwuCooperationBtn.setClickable(false);
                            }else{
                                shangwuCooperationBtn.setClickable(true);
                            }
                        }

                        // Unlike messages, users is not null-checked. A status-1 response is
                        // expected to carry it, because the JSONException handler below would not
                        // cover a null object.
                        JSONObject mUserObject = mResult.optJSONObject("users");
                        String userId = mUserObject.optString("id");
                        String mobile = mUserObject.optString("mobile");
                        String password = mUserObject.optString("password");
                        int is_complete = mUserObject.optInt("is_complete");
                        int is_audit = mUserObject.optInt("is_audit");
                        int is_auth = mUserObject.optInt("is_auth");
                        int is_check = mUserObject.optInt("is_check");
                        int role = mUserObject.optInt("role");
                        String remember_token = mUserObject.optString("remember_token");
                        String rong_token = mUserObject.optString("rong_token");
                        String created_at = mUserObject.optString("created_at");
                        String updated_at = mUserObject.optString("updated_at");
                        String weixin_openid = mUserObject.optString("weixin_openid");
                        String weixin_nickname = mUserObject.optString("weixin_nickname");

                        // is_complete 0 goes to registration completion. Otherwise is_audit 0
                        // (pending) passes the logo, company name and prompt, while 2 (rejected)
                        // passes only a prompt; other audit values stay on this screen. finish
                        // does not stop this callback, so the user is still saved below.
                        if(is_complete == 0) {
                            Intent mIntent = new Intent(mContext, CompleteRegisterActivity.class);
                            startActivity(mIntent);
                            finish();
                        }else {
                            if (is_audit == 0) {//待审核
                                Intent mIntent = new Intent(mContext, CanNotToMainActivity.class);
                                mIntent.putExtra("logo", logo);
                                mIntent.putExtra("companyName", name);
                                mIntent.putExtra("prompt", "您好，您的审核状态为：待审核！\n审核通过即可发布职位");
                                startActivity(mIntent);
                                finish();
                            }else if(is_audit == 2) {//审核被拒绝
                                Intent mIntent = new Intent(mContext, CanNotToMainActivity.class);
                                mIntent.putExtra("prompt", "您好，您的资料审核被拒绝了！");
                                startActivity(mIntent);
                                finish();
                            }
                        }

                        // This local mUser hides the field of the same name. The field is filled
                        // only when the phone button is clicked.
                        User mUser = new User();
                        mUser.setUserId(userId);
                        mUser.setPhone(mobile);
                        mUser.setName(name);
                        mUser.setLogo(logo);
                        // The ints are turned into strings so the checks below compare against
                        // "0", "1" and "2". A missing is_auth therefore shows as "0".
                        mUser.setIsAuth(is_auth+"");
                        mUser.setIsCheck(is_check+"");
                        mUser.setWeixinNickname(weixin_nickname);
                        mUser.setWeixinOpenId(weixin_openid);
                        UserUtil.saveUser(mContext, mUser);

                        String isAuth = mUser.getIsAuth();  //是否已认证 0：未认证 1：认证中 2：通过
                        String isCheck = mUser.getIsCheck(); //是否电话验证过 0 未验证，1验证

                        // The image is loaded only when logo is non-empty and not the literal
                        // "logo". Picasso reads the URL back from the user just saved, which holds
                        // the same logo value, and loads it into portraitView asynchronously.
                        if(logo != null && !logo.equals("") && !logo.equals("logo")) {
                            Picasso.with(mContext).load(UserUtil.getUser(mContext).getLogo()).into(portraitView);
                        }

                        // Any isAuth value other than 0, 1 or 2 leaves the label text and
                        // clickability as they were.
                        if(isAuth.equals("0")) {
                            askForAuthenticationBtn.setText("未认证");
                            askForAuthenticationBtn.setClickable(true);
                        }else if(isAuth.equals("1")){
                            askForAuthenticationBtn.setText("认证中");
                            askForAuthenticationBtn.setClickable(false);
                        }else if(isAuth.equals("2")) {
                            askForAuthenticationBtn.setText("已认证");
                            askForAuthenticationBtn.setClickable(false);
                        }

                        // The "0" branch only sets the text and does not make the button clickable
                        // again.
                        if(isCheck.equals("0")) {
                            validatePhoneBtn.setText("未验证");
                        }else if(isCheck.equals("1")) {
                            validatePhoneBtn.setText("已验证");
                            validatePhoneBtn.setClickable(false);
                        }
                    }
                } catch (JSONException e) {
                    // A response that is not valid JSON only prints a stack trace, and the screen
                    // keeps its previous values.
                    e.printStackTrace();
                }
            }
        });
    }

    //    余额接口
    private void getBusinessBalance() {
        String url = "https://api.merchant.example/api/wx/business/getBusinessBalance";
        HashMap<String, String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(mContext));
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject  mResult = new JSONObject(result);
                    int status = mResult.optInt("status");
                    // On success the label is updated and the balance is written back to the
                    // stored user, so the next initView shows it. For example, balance "12.50"
                    // becomes "12.50元".
                    if(status == 1) {
                        restMoneyView.setText(mResult.optString("balance")+"元");

                        User user = UserUtil.getUser(mContext);
                        user.setBalance(mResult.optString("balance"));
                        UserUtil.saveUser(mContext, user);
                    }else{
                        // On failure the server's msg text is shown as a short toast.
                        String mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The view binder routes taps from all nine listed ids here. An id that is not in the switch
     * does nothing.
     */
    @OnClick({R.id.backBtn, R.id.askForAuthenticationBtn, R.id.validatePhoneBtn, R.id.daizhaoServiceBtn
            ,R.id.danbaoAuthenticationBtn, R.id.shangwuCooperationBtn, R.id.moneyBtn, R.id.servicePhoneBtn,
            R.id.loginOutBtn})
    public void onClick(View view) {
        // One Intent is built up front and given a target class by the cases that start a screen.
        // The back, logout and dial cases do not use it.
        Intent mIntent = new Intent();
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.loginOutBtn:
                // Logout happens only after the confirm dialog is accepted. Result code 100 tells
                // a caller that started this screen for a result that the user logged out.
                CustomDialog.showConfirmDialog(mContext, "您确定要退出吗？", new CustomDialog.Execute() {
                    @Override
                    public void executeResult() {
                        UserUtil.loginOut(mContext);
                        setResult(100);
                        finish();
                    }
                });
                break;
            case R.id.askForAuthenticationBtn:
                mIntent.setClass(mContext, AuthenticationActivity.class);
                startActivity(mIntent);
                break;
            case R.id.validatePhoneBtn:
                // The user is read at click time, so the phone number and id passed on are the
                // ones saved by the latest details response.
                mUser = UserUtil.getUser(mContext);
                mIntent.setClass(mContext, VerifyTelephoneActiviity.class);
                mIntent.putExtra("phone", mUser.getPhone());
                mIntent.putExtra("userId", mUser.getUserId());
                startActivity(mIntent);
                break;
            case R.id.daizhaoServiceBtn:
                mIntent.setClass(mContext, HireServiceActivity.class);
                // The three service entries open the same screen and are told apart only by the
                // type extra: "1", "2" and "4".
                mIntent.putExtra("type", "1");
                startActivity(mIntent);
                break;
            case R.id.danbaoAuthenticationBtn:
                mIntent.setClass(mContext, HireServiceActivity.class);
                mIntent.putExtra("type", "2");
                startActivity(mIntent);
                break;
            case R.id.shangwuCooperationBtn:
                mIntent.setClass(mContext, HireServiceActivity.class);
                mIntent.putExtra("type", "4");
                startActivity(mIntent);
                break;
            case R.id.moneyBtn:
                mIntent.setClass(mContext, MyWalletActivity.class);
                startActivity(mIntent);
                break;
            case R.id.servicePhoneBtn:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. Hyphens are removed from the displayed number, so "123-456" becomes
                // "tel:123456".
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + phoneView.getText().toString().replace("-","")));
                startActivity(intent);
                break;
        }
    }
}
