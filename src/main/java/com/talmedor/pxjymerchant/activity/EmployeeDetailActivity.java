/*
 * Shows one person's resume and any reviews of them, and lets the user dial or text their phone.
 * initView reads eid and userId from the intent. initData then sends them with the stored token in
 * a GET request, and the callback fills the profile views, stores phone and inflates one row per
 * assessment into commentLayout. The phone and message buttons use the phone field, so they work
 * only after a successful reply has set it.
 */
package com.talmedor.pxjymerchant.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmedor.pxjymerchant.R;
import com.talmedor.pxjymerchant.base.BaseActivity;
import com.talmedor.pxjymerchant.tool.RequestUtil;
import com.talmedor.pxjymerchant.tool.UserUtil;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeDetailActivity extends BaseActivity {
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.portraitView)
    ImageView portraitView;
    @Bind(R.id.nameView)
    TextView nameView;
    @Bind(R.id.payStatusView)
    TextView payStatusView;
    @Bind(R.id.sexView)
    ImageView sexView;
    @Bind(R.id.ageView)
    TextView ageView;
    @Bind(R.id.phoneView)
    TextView phoneView;
    @Bind(R.id.phoneBtn)
    LinearLayout phoneBtn;
    @Bind(R.id.messageBtn)
    LinearLayout messageBtn;
    @Bind(R.id.checkMerchantBtn)
    TextView checkMerchantBtn;
    @Bind(R.id.schoolView)
    TextView schoolView;
    @Bind(R.id.majorView)
    TextView majorView;
    @Bind(R.id.entranceSchoolDateView)
    TextView entranceSchoolDateView;
    @Bind(R.id.selfCommentView)
    TextView selfCommentView;
    @Bind(R.id.commentLayout)
    LinearLayout commentLayout;

    /**
     * eid and userId come from the intent extras and are sent unchanged as request parameters;
     * either is null if its extra is missing.
     */
    private String eid;
    private String userId;
    /**
     * Null until a reply with status 1 arrives; onClick treats null and empty alike as no number.
     */
    private String phone;
    private String mMsg;


    @Override
    public int getLayoutId() {
        return R.layout.activity_employee_detail;
    }

    @Override
    public void initView() {
        titleView.setText("简历");
        eid = getIntent().getStringExtra("eid");
        userId = getIntent().getStringExtra("userId");

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        getPersonDetail();
    }


    /**
     * Builds the parameter map and issues the request; all parsing and view updates happen in the
     * callback, which covers both the success branch and the error-message branch.
     */
    private void getPersonDetail() {
        String url = "https://www.merchant.example/api/wx/business/resume";
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("eid", eid);
        map.put("token", UserUtil.getToken(mContext));

        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    int status = mResult.optInt("status");
                    // Any status other than 1, including a missing one that optInt reads as 0,
                    // goes to the else branch and shows the reply's msg.
                    if (status == 1) {
                        JSONObject messages = mResult.optJSONObject("messages");
                        // optString and optInt return "" and 0 for absent keys, so a missing field
                        // shows as empty text or falls into the else branches below.
                        String name = messages.optString("name");
                        int isFinish = messages.optInt("is_finish");
                        int sex = messages.optInt("sex");
                        int year = messages.optInt("year");  // 年
                        phone = messages.optString("mobile");
                        String profession = messages.optString("profession");
                        String enrollment_year = messages.optString("enrollment_year");
                        String school = messages.optString("school");
                        String schoolname = messages.optString("schoolname");
                        String zhuanye = messages.optString("zhuanye");
                        String age = messages.optString("age");
                        String self = messages.optString("self");
                        nameView.setText(name);
                        // The suffix is appended to the age string as is, so an absent age shows
                        // the suffix alone.
                        ageView.setText(age + "岁");
                        phoneView.setText(phone);
                        schoolView.setText(schoolname);
                        majorView.setText(zhuanye);
                        entranceSchoolDateView.setText(enrollment_year);
                        selfCommentView.setText(self);

                        // Only is_finish equal to 1 shows the completed label; 0, a missing field
                        // or any other number shows the unfinished one.
                        if (isFinish == 1) {
                            payStatusView.setText("已完成");
                        } else {
                            payStatusView.setText("未完成");
                        }
                        // Likewise only sex 1 picks the male icon; every other value, including a
                        // missing field read as 0, shows the female icon.
                        if (sex == 1) {
                            sexView.setImageResource(R.mipmap.sex_man);
                        } else {
                            sexView.setImageResource(R.mipmap.sex_woman);
                        }


                        // 评论
                        LayoutInflater inflater = LayoutInflater.from(mContext);
                        // Assessments are read from the top level of the result, not from
                        // "messages". A reply without them adds no rows.
                        JSONArray mAssessments = mResult.optJSONArray("assessments");
                        for (int i = 0; mAssessments != null && i < mAssessments.length(); i++) {
                            // Each element is cast to JSONObject and its fields read with
                            // optString, so absent keys appear as empty text in the row.
                            JSONObject mAssessment = (JSONObject) mAssessments.get(i);
                            String logo = mAssessment.optString("logo");
                            String assessorName = mAssessment.optString("name");
                            String created_at = mAssessment.optString("created_at");
                            String business_content = mAssessment.optString("business_content");


                            // Each row is inflated without a parent so it can be filled before it
                            // is appended below.
                            View view = inflater.inflate(R.layout.item_job_comment, null);
                            ImageView mPortraitView = (ImageView) view.findViewById(R.id.commentPortraitView);
                            TextView commentNameView = (TextView) view.findViewById(R.id.commentNameView);
                            TextView commentDateView = (TextView) view.findViewById(R.id.commentDateView);
                            TextView commentContentView = (TextView) view.findViewById(R.id.commentContentView);
                            LinearLayout answerLayout = (LinearLayout) view.findViewById(R.id.answerLayout);
                            TextView replyBtn = (TextView) view.findViewById(R.id.replyBtn);
                            // The reply button and answer area of the row layout are hidden,
                            // leaving name, date, text and portrait.
                            replyBtn.setVisibility(View.GONE);
                            answerLayout.setVisibility(View.GONE);

                            commentNameView.setText(assessorName);
                            commentDateView.setText(created_at);
                            commentContentView.setText(business_content);

                            // optString gives "" for a missing logo, so this check skips Picasso
                            // and leaves the row's portrait as inflated.
                            if (logo != null && !logo.equals("")) {
                                Picasso.with(mContext).load(logo).into(mPortraitView);
                            }

                            // Rows are appended and never cleared, so a second successful reply
                            // would add its rows after the first.
                            commentLayout.addView(view);
                        }

                    } else {
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }


                } catch (JSONException e) {
                    // A JSONException, such as from an unparsable body, is only logged; views
                    // filled before the failure keep their new text.
                    e.printStackTrace();
                }

            }
        });
    }


    @OnClick({R.id.backBtn, R.id.phoneBtn, R.id.messageBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call
            // itself.
            case R.id.phoneBtn:
                if (phone != null && !phone.equals("")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "暂无电话", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.messageBtn:
                if (phone != null && !phone.equals("")) {
                    // ACTION_SENDTO with an smsto: URI opens a messaging app addressed to the
                    // number.
                    Uri uri = Uri.parse("smsto:" + phone);
                    Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                    startActivity(it);
                } else {
                    Toast.makeText(mContext, "暂无电话", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.backBtn:
                finish();
                break;
        }
    }
}
