/*
 * Shows the enrollments for one job as a selectable list and lets the user send one of two
 * decisions (agree 1 or 2) for the selected people in a single request. initView reads the job and
 * list type from the arguments and attaches the adapter, and initData then loads the list with a
 * GET. A submit reloads the list once its reply parses. The list mData is shared by the adapter,
 * the select-all handler and the submit code. Each Employee's selected flag is the only selection
 * state: row checkboxes and the select-all control write it, and refreshTotalData reads it back to
 * set the buttons and the select-all box.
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

public class HadEmployFragment extends BaseFragment {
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
     * List type, sent as the type query parameter. Set once in initView from the arguments.
     */
    private String type;
    /**
     * Job whose enrollments are listed. Sent as job_id by the load and remark requests.
     */
    private String jobId;

    /**
     * Backing list for the adapter. It is cleared and refilled in place on every successful load,
     * so the adapter keeps the same reference.
     */
    private List<Employee> mData = new ArrayList<>();
    private MyAdapter mAdapter;

    private int page = 1;
    /**
     * Last server message, held only to show it as a toast.
     */
    private String mMsg;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_had_employ;
    }

    @Override
    public void initView() {
        // Both strings come from the arguments Bundle, so the fragment needs arguments holding
        // type and jobId. getEmployList depends on these and on mAdapter, so initView has to run
        // before initData.
        type = getArguments().getString("type");
        jobId = getArguments().getString("jobId");
        notFitBtn.setText("不合适");
        hireBtn.setText("录用");

        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.allSelectedBtn, R.id.hireBtn, R.id.notFitBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.allSelectedBtn:
                // The toggle follows the current checkbox state: if it is checked, every
                // employee's flag is cleared; if not, every flag is set.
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
                // Recounts the flags to enable or grey out the submit buttons and redraw every
                // row's checkbox.
                refreshTotalData();
                break;
            case R.id.hireBtn:
                // Nothing is sent until the user confirms. The hire button sends agree=1.
                CustomDialog.showConfirmDialog(mContext, "您确定要提交吗？", new CustomDialog.Execute() {
                    @Override
                    public void executeResult() {
                        hireTask("1");
                    }
                });

                break;
            case R.id.notFitBtn:
                CustomDialog.showConfirmDialog(mContext, "您确定要提交吗？", new CustomDialog.Execute() {
                    @Override
                    public void executeResult() {
                        // The not-fit button sends the same request with agree=2.
                        hireTask("2");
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
     * Loads the enrollments with a GET carrying type, job_id and the stored token, then rebuilds
     * mData from the data.data array of the reply.
     */
    private void getEmployList() {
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
                    // Only status 1 counts as success. Any other status shows the server's msg and
                    // leaves the current list untouched.
                    if (mResult.optInt("status") == 1) {
                        mData.clear();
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
                            // Every reloaded row starts unselected, so any load, including the one
                            // after a submit, drops the previous selection.
                            employee.setSelected(false);
                            mData.add(employee);
                        }
                        if (mData.size() > 0) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // the list was cleared, so the adapter must be told as well
                            mAdapter.notifyDataSetChanged();
                            // The empty layout is attached as the list's empty view only when a
                            // load returns no rows.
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
     * Posts a remark on one enrollment with a fixed five-star rating, shows the reply's msg and
     * reloads the list. Unlike the other two requests, it sends no token.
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
                    getEmployList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 录用管理
     */
    private void hireTask(String type) {
        // Sends the decision for every selected employee in one POST with the token, then shows
        // the reply's msg and reloads the list.
        String url = "https://www.merchant.example/api/wx/business/agree";
        HashMap<String, String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(mContext));
        String eid = "";
        // Selected ids are joined with commas in list order. For ids 4, 9 and 12 with 4 and 12
        // selected, eid becomes "4,12". With nothing selected, eid stays empty.
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected()) {
                eid += (eid.isEmpty() ? "" : ",") + mData.get(i).geteId();
            }
        }
        map.put("eid", eid);
        map.put("agree", type);

        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    mMsg = mResult.optString("msg");
                    Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    // Reloading refills mData from the server and clears every selection flag
                    // after the decision.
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
        // Clears the bound view fields once the view hierarchy is gone.
        ButterKnife.unbind(this);
    }

    /**
     * Derives the state of the submit buttons and the select-all box from the flags in mData.
     * Called after every selection change.
     */
    private void refreshTotalData() {
        int selectNum = 0;
        for (int i = 0; i < mData.size(); i++) {
            Employee employee = mData.get(i);
            if (employee.isSelected()) {
                selectNum++;
            }
        }
        // With at least one selected row, both buttons are clickable and coloured. With none, they
        // are made unclickable and greyed.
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
        // For example, 3 of 3 selected checks the box and shows the cancel-all label, while 2 of 3
        // unchecks it and shows the select-all label.
        if (selectNum == mData.size()) {
            allSelectedTextView.setText("取消全选");
            allSelectedView.setChecked(true);
        } else {
            allSelectedTextView.setText("全选");
            allSelectedView.setChecked(false);
        }
        // Rows redraw from the flags, so each row checkbox matches after a select-all toggle.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Renders rows straight from the fragment's mData, so every change to mData must be followed
     * by notifyDataSetChanged.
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
            // The position serves as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder;
            // A new row is inflated and bound only when there is no recycled view. A recycled row
            // reuses the ViewHolder stored as its tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_had_employ, null);
                mHolder = new ViewHolder(convertView);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            mHolder.nameView.setText(mData.get(position).getName());
            mHolder.ageView.setText(mData.get(position).getAge() + "岁");
            if (mData.get(position).getSex() == 1) {
                mHolder.sexView.setImageResource(R.mipmap.sex_man);
            } else {
                mHolder.sexView.setImageResource(R.mipmap.sex_woman);
            }
            // The old listener is removed before setting the checkbox. Otherwise setChecked on a
            // recycled row would fire the listener of the row it showed before and change that
            // employee's flag, and refreshTotalData would redraw the list again from inside
            // getView.
            mHolder.selectedBtn.setOnCheckedChangeListener(null);
            if (mData.get(position).isSelected()) {
                mHolder.selectedBtn.setChecked(true);
            } else {
                mHolder.selectedBtn.setChecked(false);
            }
            mHolder.selectedBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The listener captures this row's position, so toggling writes the flag of
                    // the employee shown in this row and then refreshes the totals.
                    Employee employee = mData.get(position);
                    employee.setSelected(isChecked);
                    mData.set(position, employee);
                    refreshTotalData();
                }
            });
            mHolder.resumeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen with eid and userId passed as strings, made by
                    // concatenating each int with an empty string.
                    Intent mIntent = new Intent(mContext, EmployeeDetailActivity.class);
                    mIntent.putExtra("eid", "" + mData.get(position).geteId());
                    mIntent.putExtra("userId", "" + mData.get(position).getUserId());
                    startActivity(mIntent);
                }
            });

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.resumeBtn)
            TextView resumeBtn;
            @Bind(R.id.selectedBtn)
            CheckBox selectedBtn;
            @Bind(R.id.shopping_item_layout)
            RelativeLayout shoppingItemLayout;
            @Bind(R.id.ageView)
            TextView ageView;
            @Bind(R.id.commentView)
            TextView commentView;
            @Bind(R.id.nameView)
            TextView nameView;
            @Bind(R.id.hadOverView)
            TextView hadOverView;
            @Bind(R.id.sexView)
            ImageView sexView;

            /**
             * Binds the row's child views into these fields through the matching ViewBinder.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
