/*
 * Home screen: on load it fetches the merchant's profile using the saved token and, from the users
 * object, either sends the user to finish registration, shows a pending or refused notice, or
 * stays and shows three job-list pages. The pager adapter and page listener are set up only in the
 * stay case. The three tab buttons, pager positions and underline views share the indices 0 to 2
 * defined by ONE_BTN to THREE_BTN. Back must be pressed twice within 3 seconds to exit, and result
 * code 100 from MerchantCenterActivity returns to the login screen.
 */
package com.talmedor.pxjymerchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmedor.pxjymerchant.R;
import com.talmedor.pxjymerchant.base.BaseFragmentActivity;
import com.talmedor.pxjymerchant.entity.User;
import com.talmedor.pxjymerchant.fragment.JobFragment;
import com.talmedor.pxjymerchant.tool.RequestUtil;
import com.talmedor.pxjymerchant.tool.UserUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseFragmentActivity {
    /**
     * These values serve both as pager positions and as tab indices, and getItem and
     * onPageSelected use the same ones.
     */
    public static final int ONE_BTN = 0;
    public static final int TWO_BTN = 1;
    public static final int THREE_BTN = 2;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.menuBtn)
    TextView menuBtn;
    @Bind(R.id.oneBtn)
    TextView oneBtn;
    @Bind(R.id.lineOneView)
    View lineOneView;
    @Bind(R.id.twoBtn)
    TextView twoBtn;
    @Bind(R.id.lineTwoView)
    View lineTwoView;
    @Bind(R.id.threeBtn)
    TextView threeBtn;
    @Bind(R.id.lineThreeView)
    View lineThreeView;
    @Bind(R.id.mainTab)
    LinearLayout mainTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.merchantCenterBtn)
    Button merchantCenterBtn;
    private MyFragmentAdapter adapter;
    /**
     * Marked volatile because the Timer thread resets it while the UI thread reads and increments
     * it.
     */
    private volatile int clickBackCount = 0;
    private String mMsg = "";
    private User mUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        titleView.setText("职位列表");
        menuBtn.setText("发布职位");
        menuBtn.setVisibility(View.VISIBLE);
        // The publish check in onClick reads isAuth from this User.
        mUser = UserUtil.getUser(mContext);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        // The pager is set up only inside this request's callback, so the pages appear after the
        // response arrives.
        getMerchantInfo();

    }

    /**
     * @ 获取商家信息
     */
    private void getMerchantInfo() {
        // The saved token is the only parameter of this GET request.
        String url = "https://www.merchant.example/api/wx/business/center";
        HashMap<String, String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(mContext));
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    // Any status other than 1, including a missing one that optInt reads as 0,
                    // does nothing: no toast and no pager adapter.
                    int status = mResult.optInt("status");
                    if (status == 1) {
                        // messages is optional; logo and name stay "" without it, and only the
                        // pending-audit screen uses them.
                        JSONObject mMsgObject = mResult.optJSONObject("messages");
                        String logo = "";
                        String name = "";
                        String id = "";
                        if (mMsgObject != null) {
                            logo = mMsgObject.optString("logo");
                            name = mMsgObject.optString("name");
                            id = mMsgObject.optString("id");

                        }
                        JSONObject mUserObject = mResult.optJSONObject("users");
                        String user_id = mUserObject.optString("id");
                        String mobile = mUserObject.optString("mobile");
                        String password = mUserObject.optString("password");
                        // optInt defaults to 0, so a users object without is_complete is treated
                        // as incomplete registration.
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
                        //跳转到相应的页面
                        if (is_complete == 0) {
                            // Incomplete registration goes to CompleteRegisterActivity and closes
                            // this screen.
                            Intent mIntent = new Intent(mContext, CompleteRegisterActivity.class);
                            startActivity(mIntent);
                            finish();
                        } else {
                            // is_audit 0 (also when missing) shows the pending notice with logo
                            // and company name; 2 shows only the refusal prompt; any other value,
                            // such as 1, stays and builds the pager.
                            if (is_audit == 0) {
                                Intent mIntent = new Intent(mContext, CanNotToMainActivity.class);
                                mIntent.putExtra("logo", logo);
                                mIntent.putExtra("companyName", name);
                                mIntent.putExtra("prompt", "您好，您的审核状态为：待审核！\n审核通过即可发布职位");
                                startActivity(mIntent);
                                finish();
                            } else if (is_audit == 2) {
                                Intent mIntent = new Intent(mContext, CanNotToMainActivity.class);
                                mIntent.putExtra("prompt", "您好，您的资料审核被拒绝了！");
                                startActivity(mIntent);
                                finish();
                            } else {
                                // This is the only place the adapter is created, so the pager has
                                // pages only after an approved response.
                                adapter = new MyFragmentAdapter(getSupportFragmentManager());
                                viewpager.setAdapter(adapter);
                                viewPagerChangeListener();

                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 设置viewpager滑动改变事件监听
     */
    private void viewPagerChangeListener() {
        // setOnPageChangeListener keeps one listener, so a later call replaces this one.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected page's underline is visible; a position outside 0 to 2 leaves
                // all three unchanged.
                switch (position) {
                    case ONE_BTN:
                        lineOneView.setVisibility(View.VISIBLE);
                        lineTwoView.setVisibility(View.INVISIBLE);
                        lineThreeView.setVisibility(View.INVISIBLE);
                        break;
                    case TWO_BTN:
                        lineOneView.setVisibility(View.INVISIBLE);
                        lineTwoView.setVisibility(View.VISIBLE);
                        lineThreeView.setVisibility(View.INVISIBLE);
                        break;
                    case THREE_BTN:
                        lineOneView.setVisibility(View.INVISIBLE);
                        lineTwoView.setVisibility(View.INVISIBLE);
                        lineThreeView.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.oneBtn, R.id.twoBtn, R.id.threeBtn, R.id.menuBtn, R.id.merchantCenterBtn})
    public void onClick(View view) {
        // One Intent is shared by the menu and merchant-center cases, which each set its class;
        // the tab cases never use it.
        Intent mIntent = new Intent();
        switch (view.getId()) {
            case R.id.oneBtn:
                viewpager.setCurrentItem(ONE_BTN);
                break;
            case R.id.twoBtn:
                viewpager.setCurrentItem(TWO_BTN);
                break;
            case R.id.threeBtn:
                viewpager.setCurrentItem(THREE_BTN);
                break;
            case R.id.menuBtn:
                // Publishing is allowed only when the stored isAuth is exactly "2"; any other
                // value, such as "1", shows the toast.
                if (mUser.getIsAuth().equals("2")) {
                    mIntent.setClass(mContext, PublishJobActivity.class);
                    startActivity(mIntent);
                } else {
                    Toast.makeText(mContext, "认证后才能发布职位", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.merchantCenterBtn:
                mIntent.setClass(mContext, MerchantCenterActivity.class);
                // Request code 100 is sent, but onActivityResult tests only the result code.
                startActivityForResult(mIntent, 100);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 100 opens LoginActivity, whatever the request code.
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing LoginActivity in the
        // task, and this screen finishes.
        if (resultCode == 100) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Inner class so it can use the outer position constants; position 0, 1 or 2 gives a
     * JobFragment whose type argument is "1", "2" or "3", one more than the position.
     */
    class MyFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Must match the number of cases in getItem, or a position past the last case would return
         * null.
         */
        public static final int TAB_COUNT = 3;

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case ONE_BTN:
                    fragment = new JobFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("type", "1");
                    fragment.setArguments(bundle1);
                    break;
                case TWO_BTN:
                    fragment = new JobFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("type", "2");
                    fragment.setArguments(bundle2);
                    break;
                case THREE_BTN:
                    fragment = new JobFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("type", "3");
                    fragment.setArguments(bundle3);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen resets the count, so exiting again takes two presses.
        clickBackCount = 0;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only Back's down event is intercepted, and it returns true as consumed; every other
        // event, including Back's up event, goes to super.
        boolean isDispatch = true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The count is only ever 0 or 1: the first press arms the 3-second window, and a press
            // while it is 1 finishes.
            switch (clickBackCount) {
                case 0: {
                    clickBackCount++;
                    Toast.makeText(mContext, "再按一次退出", Toast.LENGTH_SHORT).show();
                    // The reset runs on the Timer's own thread after 3000 ms. Example: Back at 0 s
                    // and again at 2 s exits, but a second press at 4 s only shows the prompt
                    // again. The Timer ends its thread once the reset has run.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            clickBackCount = 0;
                            timer.cancel();
                        }
                    }, 3000);
                    break;
                }
                case 1: {
                    // A second press before the Timer resets the count closes this screen.
                    finish();
                    break;
                }
            }
        } else {
            isDispatch = super.dispatchKeyEvent(event);
        }
        return isDispatch;
    }
}
