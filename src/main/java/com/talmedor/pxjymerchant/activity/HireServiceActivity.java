/*
 * Contact form that sends a service request of the kind named by the launching intent's type
 * extra. initView reads the type and picks the title for the values 1, 2 and 4. validate requires
 * a contact name and a well-formed phone number. Only after it passes does a confirmation dialog
 * lead to submit, which posts the type, contact, phone, weixin and email fields. contactName and
 * contactPhone are filled by validate and read by submit, so submit depends on a validation having
 * just run.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmedor.pxjymerchant.R;
import com.talmedor.pxjymerchant.base.BaseActivity;
import com.talmedor.pxjymerchant.tool.CommonUtil;
import com.talmedor.pxjymerchant.tool.CustomDialog;
import com.talmedor.pxjymerchant.tool.RequestUtil;
import com.talmedor.pxjymerchant.tool.StringUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HireServiceActivity extends BaseActivity {
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.contactNameView)
    EditText contactNameView;
    @Bind(R.id.contactPhoneView)
    EditText contactPhoneView;
    @Bind(R.id.contactMailView)
    EditText contactMailView;
    @Bind(R.id.contactWeiXinView)
    EditText contactWeiXinView;
    @Bind(R.id.submitBtn)
    Button submitBtn;
    private String type;
    private String contactName,contactPhone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hire_service;
    }

    @Override
    public void initView() {
        // Any type other than 1, 2 or 4 leaves the title unchanged; the value is also sent
        // unchanged in submit.
        type = getIntent().getStringExtra("type");
        if (type.equals("1")){
            titleView.setText("代招服务");
        }else if(type.equals("2")){
            titleView.setText("担保认证");
        }else if(type.equals("4")){
            titleView.setText("商务合作");
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    /**
     * The weixin and email fields are sent trimmed and may be empty. The response's msg is shown
     * and the screen closes whatever the status, while a body that is not JSON is only logged and
     * the screen stays open.
     */
    private void submit() {
        String url = "https://www.merchant-app.example/api/wx/business/addagent";

        HashMap<String, String> map = new HashMap<>();
        map.put("type",type);
        map.put("contact",contactName);
        map.put("telephone",contactPhone);
        map.put("weixin",contactWeiXinView.getText().toString().trim());
        map.put("email",contactMailView.getText().toString().trim());

        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    String mMsg = mResult.optString("msg");
                    Toast.makeText(mContext,mMsg, Toast.LENGTH_SHORT).show();
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Checks the name, then phone emptiness, then phone format, and stops at the first failure
     * with a toast and a shake of that field.
     */
    private boolean validate(){
        boolean flag = false;

        contactName = contactNameView.getText().toString().trim();
        contactPhone = contactPhoneView.getText().toString().trim();

        if ("".equals(contactName)){
            Toast.makeText(getApplication(), "请输入联系人", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, contactNameView);
        }else if ("".equals(contactPhone)){
            Toast.makeText(getApplication(), "请输入联系电话", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, contactPhoneView);
        }else if (!StringUtil.isPhoneValid(contactPhone)){
            Toast.makeText(getApplication(), "请输入正确的联系电话", Toast.LENGTH_SHORT).show();
            CommonUtil.startShakeAnim(mContext, contactPhoneView);
        }else {
            flag = true;
        }

        return flag;
    }

    @OnClick({R.id.backBtn, R.id.submitBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.submitBtn:
                // The confirmation dialog sits between validation and the request; submit runs
                // only from the dialog's callback.
                if (validate()) CustomDialog.showConfirmDialog(mContext, "您确认要提交吗？", new CustomDialog.Execute() {
                    @Override
                    public void executeResult() {
                        submit();
                    }
                });
                break;
        }
    }
}
