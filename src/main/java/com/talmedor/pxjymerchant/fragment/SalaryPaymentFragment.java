/*
 * Shows a job's workers in a pull-to-refresh list and lets the merchant open salary settlement for
 * any worker whose two assessment flags are both 1. initView reads the job id from the fragment
 * arguments. Each onResume sends a GET with that id, the page and the user's token, and the
 * callback rebuilds mData from the reply's data array. MyAdapter reads mData directly, so the
 * callback and the list share one list that is cleared, refilled and then announced with
 * notifyDataSetChanged. onDestroyView releases the bound views.
 */
package com.talmedor.pxjymerchant.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmedor.pxjymerchant.R;
import com.talmedor.pxjymerchant.activity.SettleSalaryActiviy;
import com.talmedor.pxjymerchant.base.BaseFragment;
import com.talmedor.pxjymerchant.entity.Employee;
import com.talmedor.pxjymerchant.tool.RequestUtil;
import com.talmedor.pxjymerchant.tool.UserUtil;
import com.talmedor.pxjymerchant.view.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalaryPaymentFragment extends BaseFragment {

    @Bind(R.id.mListView)
    RefreshListView mListView;
    @Bind(R.id.defaultImageView)
    ImageView defaultImageView;
    @Bind(R.id.defaultPromptView)
    TextView defaultPromptView;
    @Bind(R.id.emptyLayout)
    LinearLayout emptyLayout;
    /**
     * Set in initView; the request callback calls notifyDataSetChanged on it, so it must exist by
     * the time a reply arrives.
     */
    private MyAdapter mAdapter;
    /**
     * Filled in place and never reassigned, so the adapter always reads the rows the latest reply
     * produced.
     */
    private List<Employee>mData = new ArrayList<>();
    /**
     * Sent as the page parameter in decimal text, e.g. 1 becomes "1".
     */
    private int page = 1;
    private String jobId;
    private String mMsg;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_salary_payment;
    }

    @Override
    public void initView() {
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        jobId = getArguments().getString("jobId");
        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
        // Both listeners end the refresh or load-more state at once without sending a request; new
        // rows only arrive through onResume.
        mListView.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mListView.onRefreshComplete();
            }
        });
        mListView.setOnLoadListener(new RefreshListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mListView.onLoadMoreComplete();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the settlement screen fetches the list again and
        // shows the updated flags.
        getSalaryPaymentList();
    }

    /** 获取结算工资界面的列表 */
    private void getSalaryPaymentList() {
        String url = "https://www.merchant.example/api/wx/business/record";
        HashMap<String, String> map = new HashMap<>();
        map.put("job_id", jobId);
        map.put("page", page + "");
        map.put("token", UserUtil.getToken(mContext));
        // On a JSONException the catch block logs the error and shows a short error toast;
        // notifyDataSetChanged is skipped in that case.
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    // Clearing first makes a reload replace the rows rather than append to them.
                    mData.clear();
                    // optJSONArray gives null when data is absent or not an array; the loop test
                    // then runs zero times.
                    JSONArray mArray = mResult.optJSONArray("data");
                    for (int i = 0; mArray != null && i < mArray.length(); i++) {
                        // Missing keys fall back to opt defaults: 0 for each optInt field and an
                        // empty string for each optString field.
                        JSONObject mObject = (JSONObject) mArray.get(i);
                        Employee employee = new Employee();
                        employee.setIsFinish(mObject.optInt("is_finish"));
                        employee.setAssessments(mObject.optInt("assessments"));
                        employee.setBassessments(mObject.optInt("bassessments"));
                        employee.setUserId(mObject.optInt("user_id"));
                        employee.setJobId(mObject.optInt("job_id"));
                        employee.setMobile(mObject.optString("mobile"));
                        employee.setName(mObject.optString("name"));
                        employee.seteId(mObject.optInt("eid"));
                        employee.setAge(mObject.optInt("age"));
                        employee.setSid(mObject.optString("sid"));
                        employee.setSex(mObject.optInt("sex"));
                        employee.setYear(mObject.optInt("year"));
                        employee.setMoney(mObject.optString("money"));
                        mData.add(employee);
                    }
                    // The adapter redraws, also when the cleared list stays empty. With no rows (also
                    // when the reply has no data array), emptyLayout becomes the list's empty view,
                    // which the list shows while getCount() is 0.
                    mAdapter.notifyDataSetChanged();
                    if (mData.size() == 0) {
                        mListView.setEmptyView(emptyLayout);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    class MyAdapter extends BaseAdapter {
        /**
         * Built when the adapter is constructed, so mContext must already be set by then.
         */
        private LayoutInflater inflater = LayoutInflater.from(mContext);

        public MyAdapter() {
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
            // The row id is just the position, e.g. the third row has id 2.
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            // A view is inflated only when none is recycled; the holder rides on the view's tag so
            // a recycled row skips the id lookups.
            if (null == view) {
                // Inflating with a null parent means the item root's layout parameters are not
                // applied against the list.
                view = inflater.inflate(R.layout.item_salary_payment, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Every widget is set on each call because a recycled view still shows the previous
            // row's values.
            holder.nameView.setText(mData.get(position).getName());
            // Age 25 is shown as 25 followed by the age suffix.
            holder.ageView.setText(mData.get(position).getAge() + "岁");
            holder.phoneView.setText(mData.get(position).getMobile());
            holder.hadPaymentView.setText("已发" + mData.get(position).getMoney() + "元");
            // Only sex 1 gets the man icon; any other value, including a missing key read as 0,
            // gets the woman icon.
            if (mData.get(position).getSex() == 1) {
                holder.sexView.setImageResource(R.mipmap.sex_man);
            } else {
                holder.sexView.setImageResource(R.mipmap.sex_woman);
            }
            // INVISIBLE keeps the view's space, so rows line up whether or not the marker shows.
            if (mData.get(position).getIsFinish() == 1) {
                holder.hadOverView.setVisibility(View.VISIBLE);
            } else {
                holder.hadOverView.setVisibility(View.INVISIBLE);
            }
            // Both flags must be 1; e.g. assessments 1 with bassessments 0 hides the button.
            if (mData.get(position).getBassessments() == 1 && mData.get(position).getAssessments() == 1) {
                holder.paymentBtn.setVisibility(View.VISIBLE);
                // Each bind installs a new listener, replacing the one a recycled view carried; it
                // reads mData at the final position when clicked, not when bound.
                holder.paymentBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mIntent = new Intent(mContext, SettleSalaryActiviy.class);
                        // Ids are passed as strings, e.g. eid 42 becomes "42".
                        mIntent.putExtra("eid", mData.get(position).geteId() + "");
                        mIntent.putExtra("userId", mData.get(position).getUserId() + "");
                        mIntent.putExtra("jobId", mData.get(position).getJobId() + "");
                        startActivity(mIntent);
                    }
                });
            } else {
                // The hidden button keeps its last listener, but an INVISIBLE view receives no
                // clicks.
                holder.paymentBtn.setVisibility(View.INVISIBLE);
            }
            return view;
        }

        class ViewHolder {
            @Bind(R.id.nameView)
            TextView nameView;
            @Bind(R.id.ageView)
            TextView ageView;
            @Bind(R.id.phoneView)
            TextView phoneView;
            @Bind(R.id.sexView)
            ImageView sexView;
            @Bind(R.id.hadOverView)
            TextView hadOverView;
            @Bind(R.id.paymentBtn)
            TextView paymentBtn;
            @Bind(R.id.hadPaymentView)
            TextView hadPaymentView;
            @Bind(R.id.shopping_item_layout)
            RelativeLayout shoppingItemLayout;

            ViewHolder(View view) {
                // Goes through the holder's view binder, which fills the eight fields from this
                // item view.
                ButterKnife.bind(this, view);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the four bound fields so the fragment stops referencing views that were just
        // destroyed.
        ButterKnife.unbind(this);
    }
}
