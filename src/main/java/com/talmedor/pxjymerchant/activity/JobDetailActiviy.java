/*
 * Shows one part-time job to the merchant who posted it and lets the merchant answer applicants'
 * questions. initView reads the job id from the launching intent, and initData then calls
 * getJobDetail. That method issues a GET and fills the bound views from the JSON reply, including
 * one inflated row per question. An unanswered row's reply button opens an input dialog and calls
 * replyMember. After posting the answer, replyMember calls getJobDetail again, so the list is
 * rebuilt with the new answer. jobId is shared state read by every request and by both navigation
 * intents.
 */
package com.talmedor.pxjymerchant.activity;

import android.content.Intent;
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
import com.talmedor.pxjymerchant.tool.CustomDialog;
import com.talmedor.pxjymerchant.tool.RequestUtil;
import com.talmedor.pxjymerchant.tool.UserUtil;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobDetailActiviy extends BaseActivity {


    /**
     * 返回按钮
     */
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    /**
     * 标题
     */
    @Bind(R.id.titleView)
    TextView titleView;
    /**
     * 展示图片
     */
    @Bind(R.id.mImageView)
    ImageView mImageView;
    /**
     * 职位名称
     */
    @Bind(R.id.jobTitleView)
    TextView jobTitleView;
    /**
     * 所在地区
     */
    @Bind(R.id.zoneView)
    TextView zoneView;
    /**
     * 发布时间
     */
    @Bind(R.id.timeView)
    TextView timeView;
    /**
     * 审核状态
     */
    @Bind(R.id.verifyStatusView)
    TextView verifyStatusView;
    /**
     * 薪酬水平
     */
    @Bind(R.id.priceView)
    TextView priceView;
    /**
     * 工作地点
     */
    @Bind(R.id.workAddrView)
    TextView workAddrView;
    /**
     * 工作描述
     */
    @Bind(R.id.jobView)
    TextView jobView;
    /**
     * 特别要求
     */
    @Bind(R.id.specialRequestView)
    TextView specialRequestView;
    /**
     * 面试地址
     */
    @Bind(R.id.interviewAddrView)
    TextView interviewAddrView;
    /**
     * 面试时间
     */
    @Bind(R.id.interviewTimeView)
    TextView interviewTimeView;
    /**
     * 招聘截止日期
     */
    @Bind(R.id.jobEndTimeView)
    TextView jobEndTimeView;
    /**
     * 评论布局
     */
    @Bind(R.id.commentLayout)
    LinearLayout commentLayout;
    /**
     * 公司名称
     */
    @Bind(R.id.companyView)
    TextView companyView;
    /**
     * 查看商户资料
     */
    @Bind(R.id.checkMerchantBtn)
    TextView checkMerchantBtn;
    /**
     * 类型
     */
    @Bind(R.id.typeView)
    TextView typeView;
    /**
     * 人数要求
     */
    @Bind(R.id.peopleNumView)
    TextView peopleNumView;
    /**
     * 工作时间
     */
    @Bind(R.id.workTimeView)
    TextView workTimeView;
    /**
     * 有效期限
     */
    @Bind(R.id.validDateView)
    TextView validDateView;
    /**
     * 工资说明
     */
    @Bind(R.id.salaryDescView)
    TextView salaryDescView;
    /**
     * 查看更多
     */
    @Bind(R.id.checkMoreBtn)
    TextView checkMoreBtn;
    /**
     * 薪酬单位
     */
    @Bind(R.id.salaryUnitView)
    TextView salaryUnitView;
    /**
     * Set only in initView from the "jobId" extra. It is null if the launching intent lacks that
     * extra, and it is then sent as-is in requests and passed on to the edit and comment screens.
     */
    private String jobId;
    /**
     * Holds the most recent server "msg" text, shown in a toast after a failed detail load or
     * after any reply post.
     */
    private String mMsg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_detail;
    }

    @Override
    public void initView() {
        titleView.setText("兼职详情");
        // Must run before initData, because getJobDetail sends this value as job_id.
        jobId = getIntent().getStringExtra("jobId");
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        getJobDetail();
    }

    //获取岗位详细信息
    private void getJobDetail() {
        String url = "https://api.merchant-jobs.example/api/wx/business/jobdetail";
        HashMap<String, String> map = new HashMap<>();
        // The token comes from UserUtil on every call rather than being cached, so a reload after
        // a reply uses the current token.
        map.put("job_id", jobId);
        map.put("token", UserUtil.getToken(mContext));
        // The callback parses the raw response text. Any JSONException, from the parse or from
        // array access below, ends in the same generic error toast and leaves the views partly
        // filled.
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    int status = mResult.optInt("status");
                    // Only status 1 counts as success. Any other value, including a missing key
                    // (optInt yields 0), shows the server's msg instead.
                    if (status == 1) {
                        JSONObject mObject = mResult.optJSONObject("data");
                        String jobPic = mObject.optString("pic_job");
                        // optString gives "" for a missing key, so the image is loaded only when a
                        // URL is present. The selector_press colour fills the view while loading
                        // and if the load fails.
                        if (jobPic != null && !jobPic.equals("")) {
                            Picasso.with(mContext).load(jobPic).placeholder(R.color.selector_press)
                                    .error(R.color.selector_press).into(mImageView);
                        }
                        jobTitleView.setText(mObject.optString("title"));
                        zoneView.setText(mObject.optString("city"));
                        timeView.setText(mObject.optString("created_date"));
                        priceView.setText(mObject.optString("salary"));
                        salaryUnitView.setText(mObject.optString("unit"));
                        companyView.setText(mObject.optString("name"));
                        typeView.setText(mObject.optString("job_type"));
                        int isAudit = mObject.optInt("is_audit");
                        // Audit states 0 and 2 turn the status label into an orange "edit" button
                        // that opens EditJobActivity for this job. Any other state shows the
                        // server's audit text as plain, non-clickable text.
                        if(isAudit==0||isAudit==2){
                            verifyStatusView.setText("编辑");
                            verifyStatusView.setBackgroundResource(R.drawable.shape_border_orange);
                            verifyStatusView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent mIntent = new Intent(mContext, EditJobActivity.class);
                                    mIntent.putExtra("jobId", jobId);
                                    startActivity(mIntent);
                                }
                            });
                        }else {
                            verifyStatusView.setText(mObject.optString("audit"));
                            // A resource id of 0 removes the background that the editable branch
                            // may have set.
                            verifyStatusView.setBackgroundResource(0);
                            verifyStatusView.setClickable(false);
                        }

                        // req_sex selects the suffix: 1 gives female, 2 male, 3 either. For
                        // example, people_num "5" with req_sex 2 becomes "5人，男". Any other value
                        // leaves the label's previous text unchanged.
                        if (mObject.optInt("req_sex") == 1) {
                            peopleNumView.setText(mObject.optString("people_num") + "人，女");
                        } else if (mObject.optInt("req_sex") == 2) {
                            peopleNumView.setText(mObject.optString("people_num") + "人，男");
                        } else if (mObject.optInt("req_sex") == 3) {
                            peopleNumView.setText(mObject.optString("people_num") + "人，男女不限");
                        }

                        validDateView.setText(mObject.optString("start") + "~" + mObject.optString("end"));
                        // Start and end are joined with "~". For example, "09:00" and "18:00" give
                        // "09:00~18:00". A missing side becomes an empty string, giving "09:00~".
                        workTimeView.setText(mObject.optString("work_start_time") + "~" + mObject.optString("work_end_time"));
                        // Shows the salary type followed by the commission, e.g. s_type "A" with
                        // commission "10" gives "A，提成：10".
                        salaryDescView.setText(mObject.optString("s_type") + "，提成：" + mObject.optString("commission"));
                        jobView.setText(mObject.optString("job_info"));
                        // The address and consultation arrays are read from the top-level
                        // response, not from "data". Only the first address is shown. An empty
                        // array makes get(0) throw a JSONException, which the catch below reports.
                        JSONArray mJsonArray = mResult.optJSONArray("address");
                        JSONObject mAddrObject = (JSONObject) mJsonArray.get(0);
                        workAddrView.setText(mAddrObject.optString("place"));
                        specialRequestView.setText(mObject.optString("r_identity"));
                        interviewAddrView.setText(mObject.optString("interview_address"));
                        jobEndTimeView.setText(mObject.optString("enroll_end"));
                        LayoutInflater inflater = LayoutInflater.from(mContext);
                        JSONArray consulations = mResult.optJSONArray("consulation");
                        // Cleared before adding rows, so the reload after a reply replaces the
                        // list instead of appending a second copy.
                        commentLayout.removeAllViews();
                        for (int i = 0; i < consulations.length(); i++) {
                            JSONObject mConsulationObject = (JSONObject) consulations.get(i);
                            // Declared final so the reply button's listener can capture it. It
                            // identifies which question the answer is posted against.
                            final String id = mConsulationObject.optString("id");//留言id
                            String job_id = mConsulationObject.optString("job_id");
                            String ask_user_id = mConsulationObject.optString("ask_user_id");//留言人id
                            String answer_user_id = mConsulationObject.optString("answer_user_id");//回复人id
                            String ask_content = mConsulationObject.optString("ask_content");//留言内容
                            String answer_content = mConsulationObject.optString("answer_content");//回复内容
                            String name = mConsulationObject.optString("name");
                            String created_at = mConsulationObject.optString("created_at");//留言时间
                            String protrait = mConsulationObject.optString("protrait");//头像
                            // Inflated with no parent, so the row is attached only by the addView
                            // call at the end of this loop iteration.
                            View view = inflater.inflate(R.layout.item_job_comment, null);
                            ImageView mPortraitView = (ImageView) view.findViewById(R.id.commentPortraitView);
                            TextView commentNameView = (TextView) view.findViewById(R.id.commentNameView);
                            TextView commentDateView = (TextView) view.findViewById(R.id.commentDateView);
                            TextView commentContentView = (TextView) view.findViewById(R.id.commentContentView);
                            TextView companyReplyContentView = (TextView) view.findViewById(R.id.companyReplyContentView);
                            LinearLayout answerLayout = (LinearLayout) view.findViewById(R.id.answerLayout);
                            TextView replyBtn = (TextView) view.findViewById(R.id.replyBtn);
                            commentNameView.setText(name);
                            commentDateView.setText(created_at);
                            commentContentView.setText(ask_content);
                            if (protrait != null && !protrait.equals("")) {
                                Picasso.with(mContext).load(protrait).into(mPortraitView);
                            }
                            // A non-empty answer shows the reply block and hides the reply button.
                            // An empty one hides the reply block and offers the button, so each
                            // question can be answered from here only while unanswered.
                            if (answer_content != null && !answer_content.equals("")) {
                                companyReplyContentView.setText(answer_content);
                                replyBtn.setVisibility(View.GONE);
                                answerLayout.setVisibility(View.VISIBLE);
                            } else {
                                replyBtn.setVisibility(View.VISIBLE);
                                answerLayout.setVisibility(View.GONE);
                                replyBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The dialog starts with empty text. Whatever the merchant
                                        // enters, even an empty string, is passed unchanged to
                                        // replyMember.
                                        CustomDialog.showEditDialog(mContext, "请填写回复内容：", "", new CustomDialog.ExecuteResult() {
                                            @Override
                                            public void executeResult(String editContent) {
                                                replyMember(id, editContent);
                                            }
                                        });
                                    }
                                });
                            }
                            commentLayout.addView(view);
                        }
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

    //回复
    private void replyMember(String id, String answerContent) {
        // Posts one answer to the consultation with the given id, using the current token. The
        // caller is the reply button of an unanswered row.
        String url = "https://api.merchant-jobs.example/api/wx/business/consult";
        HashMap<String, String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(mContext));
        map.put("id", id);
        map.put("answer_content", answerContent);
        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    // The server's msg is shown whatever the outcome. This callback does not
                    // inspect any status field.
                    mMsg = mResult.optString("msg");
                    Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    // Reloads the whole detail so the answered row rebuilds with its reply visible
                    // and its button hidden.
                    getJobDetail();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The same handler is bound to both views. checkMoreBtn opens the full comment list for this
     * job, while backBtn closes the screen.
     */
    @OnClick({R.id.checkMoreBtn, R.id.backBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkMoreBtn:
                Intent mIntent = new Intent(mContext, MoreCommentActivity.class);
                mIntent.putExtra("jobId", jobId);
                startActivity(mIntent);
                break;
            case R.id.backBtn:
                finish();
                break;
        }
    }
}
