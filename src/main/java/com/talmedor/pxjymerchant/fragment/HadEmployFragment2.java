/*
 * Shows the enrolled applicants for one job as a checkable list and lets the user delete the
 * checked ones. initData fetches the list into mData, which MyAdapter renders. Row checkboxes and
 * the select-all button write each Employee's selected flag, and refreshTotalData recounts those
 * flags to enable the action buttons, sync the select-all control and redraw. The hire button is
 * relabeled as delete: after confirmation deleteTask sends the checked eIds and then reloads the
 * list, which clears every selection. initView must run before any request, since it reads the
 * type and jobId arguments and creates the adapter that the callbacks update.
 */
package com.talmedor.pxjymerchant.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmedor.pxjymerchant.R;
import com.talmedor.pxjymerchant.activity.EmployeeDetailActivity;
import com.talmedor.pxjymerchant.base.BaseFragment;
import com.talmedor.pxjymerchant.entity.Employee;
import com.talmedor.pxjymerchant.tool.CustomDialog;
import com.talmedor.pxjymerchant.tool.RequestUtil;
import com.talmedor.pxjymerchant.tool.UserUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HadEmployFragment2 extends BaseFragment {
    @Bind(R.id.mListView)
    ListView mListView;
    @Bind(R.id.defaultImageView)
    ImageView defaultImageView;
    @Bind(R.id.defaultPromptView)
    TextView defaultPromptView;
    @Bind(R.id.emptyLayout)
    LinearLayout emptyLayout;
    @Bind(R.id.selectLineView)
    View selectLineView;
    @Bind(R.id.allSelectedView)
    CheckBox allSelectedView;
    @Bind(R.id.allSelectedTextView)
    TextView allSelectedTextView;
    @Bind(R.id.hireBtn)
    TextView hireBtn;
    @Bind(R.id.notFitBtn)
    TextView notFitBtn;
    @Bind(R.id.selectLayout)
    RelativeLayout selectLayout;
    @Bind(R.id.allSelectedBtn)
    LinearLayout allSelectedBtn;

    /**
     * Value of the "type" argument, sent as the type filter of the list request.
     */
    private String type;

    private MyAdapter mAdapter;
    /**
     * Single source of rows for the adapter, the selection count and deleteTask; it is emptied and
     * refilled on each successful load.
     */
    private List<Employee> mData = new ArrayList<>();
    private int page = 1;
    /**
     * Last msg text from the server, shown in a toast.
     */
    private String mMsg;
    /**
     * Value of the "jobId" argument, sent as job_id.
     */
    private String jobId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_had_employ;
    }

    @Override
    public void initView() {
        // getArguments must hold a bundle; a missing key leaves type or jobId null, and that null
        // goes into the request map.
        type = getArguments().getString("type");
        jobId = getArguments().getString("jobId");

        // The layout's hire button becomes the delete action and the second action is hidden, so
        // this screen offers only deletion.
        hireBtn.setText("删除");
        notFitBtn.setVisibility(View.GONE);

        // The adapter reads mData directly, so later changes show only after notifyDataSetChanged.
        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.allSelectedBtn, R.id.hireBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles against the checkbox's current state: checked clears every row and unchecked
            // selects every row. refreshTotalData then recomputes the label and checkbox from the
            // actual count, so with an empty list the checkbox ends up checked either way.
            case R.id.allSelectedBtn:
                if (allSelectedView.isChecked()) {
                    allSelectedView.setChecked(false);
                    for (int i = 0; i < mData.size(); i++) {
                        Employee mEmployee = mData.get(i);
                        mEmployee.setSelected(false);
                        mData.set(i, mEmployee);
                    }
                } else {
                    allSelectedView.setChecked(true);
                    for (int i = 0; i < mData.size(); i++) {
                        Employee mEmployee = mData.get(i);
                        if (!mEmployee.isSelected()) {
                            mEmployee.setSelected(true);
                            mData.set(i, mEmployee);
                        }
                    }
                }
                refreshTotalData();
                break;
            // Delete runs only after the user confirms; refreshTotalData makes this button
            // unclickable while nothing is selected.
            case R.id.hireBtn:
                CustomDialog.showConfirmDialog(mContext, "您确定要提交吗？", new CustomDialog.Execute() {
                    @Override
                    public void executeResult() {
                        deleteTask();
                    }
                });
                break;
        }
    }

    @Override
    public void initData() {
        getEmployList();
    }

    /**
     * Loads the whole list in one request. Status 1 replaces mData. Any other status shows the
     * server's msg and leaves the current rows in place. A response that is not valid JSON is
     * logged and shows the request-error toast.
     */
    private void getEmployList() {
        // The request sends type, job_id and the stored user token as GET parameters.
        String url = "https://www.merchant.example/api/wx/business/enrolls";
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("job_id", jobId);
        map.put("token", UserUtil.getToken(mContext));
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    int status = mResult.optInt("status");
                    if (status == 1) {
                        mData.clear();

                        // Rows are read from the nested data.data array; fields absent from a row
                        // become 0 or an empty string through optInt and optString.
                        JSONArray mArray = mResult.optJSONObject("data").optJSONArray("data");
                        for (int i = 0; i < mArray.length(); i++) {
                            JSONObject mObject = (JSONObject) mArray.get(i);
                            Employee employee = new Employee();
                            employee.seteId(mObject.optInt("eid"));
                            employee.setAge(mObject.optInt("age"));
                            employee.setJobId(mObject.optInt("job_id"));
                            employee.setName(mObject.optString("name"));
                            employee.setSex(mObject.optInt("sex"));
                            employee.setUserId(mObject.optInt("user_id"));
                            employee.setYear(mObject.optInt("year"));
                            employee.setIsFinish(mObject.optInt("is_finish"));
                            employee.setAssessments(mObject.optInt("assessments"));
                            employee.setBassessments(mObject.optInt("bassessments"));
                            // Every reloaded row starts unselected, so selections do not survive a
                            // reload.
                            employee.setSelected(false);
                            mData.add(employee);
                        }
                        if(mData.size()>0){
                            mAdapter.notifyDataSetChanged();
                        }else{
                            // An empty result hands the ListView emptyLayout to show in place of
                            // rows.
                            mListView.setEmptyView(emptyLayout);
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

    /**
     * Posts a remark for one applicant with a fixed user_star of "5", toasts the server's msg
     * whatever the status, then reloads the list.
     */
    private void commentUser(String userId, String eid, String content) {
        String url = "https://www.merchant.example/api/wx/business/remark";
        HashMap<String, String> map = new HashMap<>();
        map.put("job_id", jobId);
        map.put("user_id", userId);
        map.put("eid", eid);
        map.put("business_content", content);
        map.put("user_star", "5");
        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    mMsg = mResult.optString("msg");
                    Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    //刷新员工列表
                    getEmployList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Selected eIds are joined with commas in list order. For example, eIds 12 and 7 give "12,7",
     * and no selection gives an empty id.
     */
    private void deleteTask() {
        String url = "https://www.merchant.example/api/wx/business/deleteenroll";
        HashMap<String, String> map = new HashMap<>();
        String id = "";
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected()) {
                id = id + (id.isEmpty() ? "" : ",") + mData.get(i).geteId();
            }
        }
        map.put("id", id);
        map.put("token", UserUtil.getToken(mContext));
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    // The msg is toasted and the list reloaded whatever the status, so any rows
                    // the server kept reappear unselected.
                    JSONObject mResult = new JSONObject(result);
                    mMsg = mResult.optString("msg");
                    Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    //刷新员工列表
                    getEmployList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, nulling every bound view field once the view is gone.
        ButterKnife.unbind(this);
    }

    /**
     * Renders mData one row per Employee, reusing row views through a ViewHolder kept in each row
     * view's tag.
     */
    class MyAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public MyAdapter() {
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so they change whenever mData is reloaded.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                // Inflating with a null parent means the ListView's layout parameters are not
                // applied to the item's root attributes.
                convertView = inflater.inflate(R.layout.item_had_employ, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.nameView.setText(mData.get(position).getName());
            // For example, age 23 shows as "23岁".
            viewHolder.ageView.setText(mData.get(position).getAge() + "岁");
            // Sex value 1 shows the male icon; any other value, including 0 from a missing field,
            // shows the female icon.
            if (mData.get(position).getSex() == 1) {
                viewHolder.sexView.setImageResource(R.mipmap.sex_man);
            } else {
                viewHolder.sexView.setImageResource(R.mipmap.sex_woman);
            }
            // The listener is removed before setChecked because a recycled row still carries the
            // listener for its previous position. Without this, restoring the check state would
            // write that state into another employee and trigger refreshTotalData during layout.
            viewHolder.selectedBtn.setOnCheckedChangeListener(null);
            if (mData.get(position).isSelected()) {
                viewHolder.selectedBtn.setChecked(true);
            } else {
                viewHolder.selectedBtn.setChecked(false);
            }
            // The new listener captures this call's position, so a tap updates the employee now
            // shown in the row and recounts the selection.
            viewHolder.selectedBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Employee employee = mData.get(position);
                    employee.setSelected(isChecked);
                    mData.set(position, employee);
                    refreshTotalData();
                }
            });
            // The comment and finished labels are hidden but keep their space in the row.
            viewHolder.commentView.setVisibility(View.INVISIBLE);
            viewHolder.hadOverView.setVisibility(View.INVISIBLE);

            // Opens the detail screen with eid and userId passed as strings.
            viewHolder.resumeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, EmployeeDetailActivity.class);
                    mIntent.putExtra("eid", mData.get(position).geteId() + "");
                    mIntent.putExtra("userId", mData.get(position).getUserId() + "");
                    startActivity(mIntent);
                }
            });

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.sexView)
            ImageView sexView;
            @Bind(R.id.ageView)
            TextView ageView;
            @Bind(R.id.nameView)
            TextView nameView;
            @Bind(R.id.hadOverView)
            TextView hadOverView;
            @Bind(R.id.resumeBtn)
            TextView resumeBtn;
            @Bind(R.id.commentView)
            TextView commentView;
            @Bind(R.id.selectedBtn)
            CheckBox selectedBtn;
            @Bind(R.id.shopping_item_layout)
            RelativeLayout shoppingItemLayout;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Counts the selected rows and derives the button state and select-all state from that count
     * alone. For example, 3 rows with 2 selected make both action buttons clickable in their
     * active colors and show the label "全选" with the checkbox cleared, while 3 of 3 selected show
     * "取消全选" checked. An empty list also counts as all selected, since 0 equals 0.
     */
    private void refreshTotalData() {
        int selectNum = 0;
        for (int i = 0; i < mData.size(); i++) {
            Employee employee = mData.get(i);
            if (employee.isSelected()) {
                selectNum++;
            }
        }
        if (selectNum > 0) {
            notFitBtn.setClickable(true);
            notFitBtn.setBackgroundColor(getResources().getColor(R.color.yellow));
            hireBtn.setClickable(true);
            hireBtn.setBackgroundColor(getResources().getColor(R.color.mainColor));
        } else {
            notFitBtn.setClickable(false);
            notFitBtn.setBackgroundColor(getResources().getColor(R.color.dividerColorTwo));
            hireBtn.setClickable(false);
            hireBtn.setBackgroundColor(getResources().getColor(R.color.fillFontColor));
        }

        if (selectNum == mData.size()) {
            allSelectedTextView.setText("取消全选");
            allSelectedView.setChecked(true);
        } else {
            allSelectedTextView.setText("全选");
            allSelectedView.setChecked(false);
        }
        // The redraw comes last so every row's checkbox reflects flags changed by the select-all
        // branch.
        mAdapter.notifyDataSetChanged();
    }

}
