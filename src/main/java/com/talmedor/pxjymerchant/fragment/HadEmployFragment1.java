/*
 * Shows the workers enrolled for one job, lets the merchant pick some of them and mark the picked
 * ones as finished or as no-shows, and rate a worker. initView reads type and jobId from the
 * arguments and attaches MyAdapter, and initData then loads the list from the server into mData,
 * which the adapter, the select-all handling and refreshTotalData all read and change. Row
 * checkboxes and the select-all control set the selected flag on Employee objects in mData, and
 * refreshTotalData recounts them to enable the two action buttons and sync the select-all box.
 * Finishing a task or posting a rating shows the server message and reloads the list.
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

/**
 * 已招到的员工
 */
public class HadEmployFragment1 extends BaseFragment {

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
     * Shared with MyAdapter, which draws rows from it by position; getEmployList clears and
     * refills it in place, so the adapter keeps the same list reference.
     */
    private List<Employee> mData = new ArrayList<>();
    private MyAdapter mAdapter;
    /**
     * Taken from the fragment arguments in initView and sent with the list and rating requests.
     */
    private String jobId;
    /**
     * Sent only as the list query's type; finishTask has a parameter with the same name that
     * shadows this field.
     */
    private String type;

    /**
     * Holds the last server message shown in a toast; it is written and read only inside the
     * request callbacks.
     */
    private String mMsg;
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_had_employ;
    }

    @Override
    public void initView() {
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle; getString returns null for a missing key, and that null then goes into
        // the request maps.
        type = getArguments().getString("type");
        jobId = getArguments().getString("jobId");

        // notFitBtn marks the selected workers as no-shows and hireBtn marks them finished,
        // matching the "2" and "1" codes that onClick passes to finishTask.
        notFitBtn.setText("放鸽子");
        hireBtn.setText("完工");
        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {

    }

    /**
     * Single handler for the three bound action views; it dispatches on the view id.
     */
    @OnClick({R.id.allSelectedBtn, R.id.hireBtn, R.id.notFitBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.allSelectedBtn:
                // The box state decides the direction: checked clears every row, unchecked selects
                // every row. With 2 of 3 rows selected the box is unchecked, so the third row is
                // selected too.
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
                        // Rows already selected are left as they are; only the others change, so
                        // the outcome equals setting all of them.
                        if (!mEmployee.isSelected()) {
                            mEmployee.setSelected(true);
                            mData.set(i, mEmployee);
                        }
                    }
                }
                // Recounts the selection, which sets the box and label again and redraws the list
                // so each row checkbox follows its new flag.
                refreshTotalData();
                break;
            case R.id.hireBtn:
                // Submission happens only after the user confirms, and finishTask gathers
                // whichever rows are selected at that moment.
                CustomDialog.showConfirmDialog(mContext, "您确定要提交吗？", new CustomDialog.Execute() {
                    @Override
                    public void executeResult() {
                        finishTask("1");
                    }
                });
                break;
            case R.id.notFitBtn:
                CustomDialog.showConfirmDialog(mContext, "您确定要提交吗？", new CustomDialog.Execute() {
                    @Override
                    public void executeResult() {
                        finishTask("2");
                    }
                });
                break;
        }
    }

    @Override
    public void initData() {
        // The list is loaded once here; later reloads come from the finish and rating callbacks.
        getEmployList();
    }


    /**
     * Fetches the enrolled workers for jobId and type with the user's token, then rebuilds mData
     * from the response.
     */
    private void getEmployList() {
        String url = "https://api.merchant.example/api/wx/business/enrolls";
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("job_id", jobId);
        map.put("token", UserUtil.getToken(mContext));
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    // Status 1 means success; any other status shows the server's msg in a toast
                    // and leaves mData as it was.
                    if (mResult.optInt("status") == 1) {
                        mData.clear();
                        // The rows sit two levels deep, in the data array inside the data object.
                        JSONArray mArray = mResult.optJSONObject("data").optJSONArray("data");
                        for (int i = 0; i < mArray.length(); i++) {
                            JSONObject mObject = (JSONObject) mArray.get(i);

                            Employee employee = new Employee();
                            // A missing numeric field becomes 0 and a missing name an empty
                            // string, because optInt and optString fall back to those defaults.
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
                            // Every reloaded row starts unselected, since each Employee is built
                            // fresh.
                            employee.setSelected(false);
                            mData.add(employee);
                        }
                        // With rows the adapter redraws; with none the list gets emptyLayout as
                        // its empty view, which ListView shows in place of the rows while the
                        // adapter count is zero.
                        if (mData.size() > 0) {
                            mAdapter.notifyDataSetChanged();
                        } else {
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
     * Posts a rating for one worker of this job: the written text and the star count, which goes
     * out as a decimal string, so 4 becomes "4". After a parseable reply it shows the message and
     * reloads the list, so the row's rated state comes back from the server.
     */
    private void commentUser(String userId, String eid, String content, int star) {
        String url = "https://api.merchant.example/api/wx/business/remark";
        HashMap<String, String> map = new HashMap<>();

        map.put("job_id", jobId);
        map.put("user_id", userId);
        map.put("eid", eid);
        map.put("business_content", content);
        map.put("user_star", "" + star);
        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    // The toast and reload happen whatever status the server returns; only a body
                    // that is not JSON skips them.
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
     * type 1 表示完工  2 表示放鸽子
     */
    private void finishTask(String type) {
        String url = "https://api.merchant.example/api/wx/business/finish";
        HashMap<String, String> map = new HashMap<>();
        // Builds a comma-separated list of the selected workers' eid values in list order, with no
        // leading comma: selected ids 12, 15 and 20 give "12,15,20", and with nothing selected eid
        // stays empty.
        String eid = "";
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).isSelected()) {
                eid += (eid.isEmpty() ? "" : ",") + mData.get(i).geteId();
            }
        }
        map.put("eid", eid);
        // This type is the method parameter, "1" or "2" from onClick, not the field of the same
        // name.
        map.put("type", type);
        map.put("token", UserUtil.getToken(mContext));
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    mMsg = mResult.optString("msg");
                    Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    // The reload rebuilds every Employee, so all rows come back unselected after a
                    // submission.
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
        // Clears the view fields set by ButterKnife once the view hierarchy is gone.
        ButterKnife.unbind(this);
    }

    /**
     * Reads mData directly; each row shows one Employee with a selection checkbox, a finished
     * marker, a rating button and a link to the worker's details.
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
            // The id is the position itself, so it does not follow an Employee when the list is
            // rebuilt.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A row is inflated only when there is no view to recycle; the holder is kept as the
            // tag so recycled rows skip the id lookups.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_had_employ, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            //填充数据
            holder.nameView.setText(mData.get(position).getName());
            holder.ageView.setText(mData.get(position).getAge() + "岁");
            // Sex code 1 shows the male icon; any other value, including the 0 a missing field
            // yields, shows the female icon.
            if (mData.get(position).getSex() == 1) {
                holder.sexView.setImageResource(R.mipmap.sex_man);
            } else {
                holder.sexView.setImageResource(R.mipmap.sex_woman);
            }

            // a recycled row still carries the listener of its previous position
            holder.selectedBtn.setOnCheckedChangeListener(null);
            // The checked state is set while no listener is attached, so drawing a row never fires
            // onCheckedChanged.
            if (mData.get(position).isSelected()) {
                holder.selectedBtn.setChecked(true);
            } else {
                holder.selectedBtn.setChecked(false);
            }

            // The listener captures this call's position and is replaced each time the row is
            // drawn, so it refers to the row currently shown.
            holder.selectedBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Employee employee = mData.get(position);
                    employee.setSelected(isChecked);
                    mData.set(position, employee);

                    // Each toggle recounts the selection and redraws the whole list.
                    refreshTotalData();
                }
            });
            // is_finish 1 shows the finished marker; INVISIBLE rather than GONE keeps its space in
            // the row either way.
            if (mData.get(position).getIsFinish() == 1) {
                holder.hadOverView.setVisibility(View.VISIBLE);
            } else {
                holder.hadOverView.setVisibility(View.INVISIBLE);
            }

            // bassessments 1 means this worker is already rated, so the button turns grey and is
            // set not clickable; otherwise it turns orange and opens the star dialog.
            if (mData.get(position).getBassessments() == 1) {
                holder.commentView.setText("已评价");
                holder.commentView.setTextColor(getResources().getColor(R.color.gray));
                holder.commentView.setBackgroundResource(R.drawable.shape_border_gray);
                holder.commentView.setClickable(false);
            } else {
                holder.commentView.setText("评价");
                holder.commentView.setTextColor(getResources().getColor(R.color.mainColor));
                holder.commentView.setBackgroundResource(R.drawable.shape_border_orange);

                holder.commentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomDialog.showEditStarDialog(mContext, "请进行评价", "", new CustomDialog.ExecuteCommentResult() {
                            @Override
                            public void executeResult(String editContent, int starLevel) {
                                // The ids are turned into strings by concatenation, so user id 7
                                // becomes "7".
                                commentUser("" + mData.get(position).getUserId(), "" + mData.get(position).geteId(), editContent, starLevel);
                            }
                        });

                    }
                });
            }

            // Opens the worker's detail screen, passing eid and userId as string extras.
            holder.resumeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, EmployeeDetailActivity.class);
                    mIntent.putExtra("eid", "" + mData.get(position).geteId());
                    mIntent.putExtra("userId", "" + mData.get(position).getUserId());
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
     * Counts the selected rows, makes the action buttons and the select-all control match that
     * count, then redraws the list.
     */
    private void refreshTotalData() {
        int selectNum = 0;

        for (int i = 0; i < mData.size(); i++) {
            Employee employee = mData.get(i);
            if (employee.isSelected()) {
                selectNum += 1;
            }
        }

        // Any selection enables both buttons with their active colours; none disables them with
        // muted colours.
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

        // The select-all box and label follow the count: 3 of 3 selected shows the cancel-all
        // label with the box checked, 2 of 3 shows the select-all label with it unchecked.
        if (selectNum == mData.size()) {
            allSelectedTextView.setText("取消全选");
            allSelectedView.setChecked(true);
        } else {
            allSelectedTextView.setText("全选");
            allSelectedView.setChecked(false);
        }

        // Redrawing makes each row checkbox match its flag, which matters after a select-all
        // toggle.
        mAdapter.notifyDataSetChanged();
    }
}
