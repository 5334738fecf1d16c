/*
 * Shows one worker's salary settlement for a job and lets the merchant submit it. The ids come
 * from the launching intent, and initData fetches a summary that fills the screen and keeps
 * balance and luyongtime in fields. The next button checks the edited total against that balance
 * and, after confirmation, posts the edited days and total. The charge button opens the top-up
 * screen and the back button closes this one.
 */
package com.talmedor.pxjymerchant.activity;

import android.content.Intent;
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
import com.talmedor.pxjymerchant.tool.CustomDialog;
import com.talmedor.pxjymerchant.tool.RequestUtil;
import com.talmedor.pxjymerchant.tool.TimeUtil;
import com.talmedor.pxjymerchant.tool.UserUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SettleSalaryActiviy extends BaseActivity {
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.startDateView)
    TextView startDateView;
    @Bind(R.id.endDateView)
    TextView endDateView;
    @Bind(R.id.salaryView)
    TextView salaryView;
    @Bind(R.id.nameView)
    TextView nameView;
    @Bind(R.id.phoneView)
    TextView phoneView;
    @Bind(R.id.hadPaymentView)
    TextView hadPaymentView;
    @Bind(R.id.daysEditView)
    EditText daysEditView;
    @Bind(R.id.totalSalaryEditView)
    EditText totalSalaryEditView;
    @Bind(R.id.surplusView)
    TextView surplusView;
    @Bind(R.id.nextBtn)
    TextView nextBtn;
    @Bind(R.id.chargeBtn)
    TextView chargeBtn;
    @Bind(R.id.bottomLayout)
    LinearLayout bottomLayout;
    /**
     * jobId and userId go with both requests, while eId is sent only with the summary fetch. Any
     * extra missing from the intent leaves its field null.
     */
    private String jobId;
    private String eId;
    private String userId;
    private String name;
    private String mobile;
    private String salary;
    private String num;
    private String num1;
    private String days;
    private String money;
    /**
     * balance stays null until the summary arrives. onClick relies on this to refuse settling
     * before the figures are known.
     */
    private String balance;
    /**
     * Holds the start timestamp from the summary, which payment sends back as lytime.
     */
    private String luyongtime;
    private String is_finish;
    private String finishtime;
    private String settlement_type;


    @Override
    public int getLayoutId() {
        return R.layout.activity_settle_salary;
    }

    @Override
    public void initView() {
        titleView.setText("结算工资");
        jobId = getIntent().getStringExtra("jobId");
        eId = getIntent().getStringExtra("eid");
        userId = getIntent().getStringExtra("userId");
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        salaryPayment();
    }


    /**
     * GETs the settlement summary and spreads it over the fields and views. The nested objects
     * data, data1, jiesuan and enroll carry the person, the pay rate, the already-paid figures and
     * the hire dates. days, money and balance sit at the top level of the response.
     */
    private void salaryPayment() {
        String url = "https://www.merchant-api.example/api/wx/business/pay";
        HashMap<String, String> map = new HashMap<>();
        map.put("job_id", jobId);
        map.put("user_id", userId);
        map.put("eid", eId);
        map.put("token", UserUtil.getToken(mContext));
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    // A body that is not JSON throws JSONException, which is only printed. The
                    // views then stay empty and balance stays null.
                    JSONObject mResult = new JSONObject(result);
                    JSONObject mData = mResult.optJSONObject("data");
                    name = mData.optString("name");
                    mobile = mData.optString("mobile");

                    JSONObject data1 = mResult.optJSONObject("data1");
                    salary = data1.optString("salary");
                    settlement_type = data1.optString("settlement_type");

                    JSONObject jiesuan = mResult.optJSONObject("jiesuan");
                    num = jiesuan.optString("num");
                    num1 = jiesuan.optString("num1");
                    days = mResult.optString("days");

                    money = mResult.optString("money");
                    balance = mResult.optString("balance");

                    JSONObject enroll = mResult.optJSONObject("enroll");
                    luyongtime = enroll.optString("luyongtime");
                    is_finish = enroll.optString("is_finish");
                    finishtime = enroll.optString("finishtime");
                    // Long.parseLong accepts only an integer string, so luyongtime must hold
                    // digits with at most a sign. TimeUtil.getTime formats that value as the shown
                    // start date.
                    startDateView.setText(TimeUtil.getTime(Long.parseLong(luyongtime)));
                    // No finish time yet (empty, missing or 0) leaves the end date blank
                    endDateView.setText(TextUtils.isEmpty(finishtime) || finishtime.equals("0") ? "" : TimeUtil.getTime(Long.parseLong(finishtime)));
                    salaryView.setText(salary);
                    nameView.setText(name);
                    phoneView.setText(mobile);
                    // Keep at most two decimal places of the paid amount
                    if (num1.indexOf(".") >= 0 && num1.length() > num1.indexOf(".") + 3) {
                        // This truncates rather than rounds. "123.4567" has its point at index 3
                        // and length 8 > 6, so it becomes "123.45". "12.5" is left alone because 4
                        // is not above 5.
                        num1 = num1.substring(0, num1.indexOf(".") + 3);
                    }
                    // For example, num "3" and num1 "450.5" give 已付3天（450.5元）.
                    hadPaymentView.setText("已付" + num + "天（" + num1 + "元）");
                    // The server's days and money only prefill these fields. payment sends
                    // whatever the user leaves in them.
                    daysEditView.setText(days);
                    totalSalaryEditView.setText(money);
                    surplusView.setText(balance);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * POSTs the settlement using the edited total and days rather than the fetched values, plus
     * lytime from the summary.
     */
    private void payment() {
        String url = "https://www.merchant-api.example/api/wx/business/gopay";
        HashMap<String, String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(mContext));
        map.put("user_id", userId);
        map.put("money", totalSalaryEditView.getText().toString());
        map.put("job_id", jobId);
        map.put("days", daysEditView.getText().toString());
        map.put("lytime", luyongtime);
        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The toast shows the server's msg, and the screen closes whatever that msg
                    // says. Only a body that is not JSON keeps the screen open, with a generic
                    // error toast.
                    String msg = jsonObject.optString("msg");
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @OnClick({R.id.nextBtn, R.id.chargeBtn, R.id.backBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nextBtn:
                // The edited total is paid; nothing is settled before the amounts arrive or without a total
                String total = totalSalaryEditView.getText().toString();
                // The regex must match the whole text. "100", "100.", "12.5" and ".5" pass, while
                // "", "-5", "1e3" and "1,000" fail, so parseDouble below never sees a malformed
                // total.
                if (balance == null || !total.matches("\\d+\\.?\\d*|\\.\\d+")) {
                    Toast.makeText(mContext, "请填写结算金额", Toast.LENGTH_SHORT).show();
                } else if (Double.parseDouble(balance) < Double.parseDouble(total)) {
                    CustomDialog.showPromptDialog(mContext, "余额不足");
                } else {
                    // payment runs only if the user confirms this dialog.
                    CustomDialog.showConfirmDialog(mContext, "您确定要进行结算吗？", new CustomDialog.Execute() {
                        @Override
                        public void executeResult() {
                            payment();
                        }
                    });
                }
                break;
            case R.id.chargeBtn:
                // Starts the top-up screen without finishing this one, so it stays in the back
                // stack.
                Intent intent = new Intent(mContext, ChargeMoneyActivity.class);
                startActivity(intent);
                break;
            case R.id.backBtn:
                finish();
                break;
        }
    }
}
