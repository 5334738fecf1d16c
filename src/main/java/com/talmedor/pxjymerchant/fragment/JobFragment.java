/*
 * Shows the merchant's jobs of one type in a pull-to-refresh list, fetching them page by page and
 * opening detail, hiring, payment or job-ending actions from each row. The type string comes from
 * the fragment arguments in initView, is sent with every list request and chooses how getView lays
 * out a row. getJobList parses each reply into Job objects in mData, which MyAdapter reads
 * directly, so the request callback and the adapter share that list and the page counter. The
 * first request in initData relies on type and mAdapter, which initView sets.
 */
package com.talmedor.pxjymerchant.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmedor.pxjymerchant.R;
import com.talmedor.pxjymerchant.activity.EmployActivity;
import com.talmedor.pxjymerchant.activity.JobDetailActiviy;
import com.talmedor.pxjymerchant.activity.PaymentAcitivity;
import com.talmedor.pxjymerchant.base.BaseFragment;
import com.talmedor.pxjymerchant.entity.Job;
import com.talmedor.pxjymerchant.tool.CustomDialog;
import com.talmedor.pxjymerchant.tool.RequestUtil;
import com.talmedor.pxjymerchant.tool.UserUtil;
import com.talmedor.pxjymerchant.view.RefreshListView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JobFragment extends BaseFragment {
    @Bind(R.id.mListView)
    RefreshListView mListView;
    @Bind(R.id.defaultImageView)
    ImageView defaultImageView;
    @Bind(R.id.defaultPromptView)
    TextView defaultPromptView;
    @Bind(R.id.emptyLayout)
    LinearLayout emptyLayout;

    private Activity mContext;
    private MyAdapter mAdapter;
    /**
     * Category sent as the type parameter and compared with "1", "2" and "3" in getView to pick
     * the row layout.
     */
    private String type;
    private List<Job> mData = new ArrayList<>();
    /**
     * Last server message shown as a toast; overwritten by each failed list reply and by every
     * job-ending reply.
     */
    private String mMsg;
    /**
     * Page to request next, starting at 1; refresh and initData reset it to 1, and load-more
     * increments it before calling getJobList.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_job_list;
    }

    @Override
    public void initView() {
        mContext = getActivity();

        // Reads the category placed under "type" by whoever created the fragment; both getJobList
        // and getView depend on it.
        type = getArguments().getString("type");

        // The adapter reads mData by reference, so a notifyDataSetChanged call is enough to show
        // newly parsed jobs.
        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent = new Intent(mContext, JobDetailActiviy.class);
                // The job id goes out as a string extra, and the list position is reduced by one
                // to index mData, so a tap on position 1 opens mData.get(0).
                mIntent.putExtra("jobId", "" + mData.get(position - 1).getId());
                startActivity(mIntent);
            }
        });

        mListView.setOnRefreshListener(new RefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from the first page, which makes the reply handler clear mData
                // before adding.
                page = 1;
                getJobList();
            }
        });

        mListView.setOnLoadListener(new RefreshListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request, so with pages 1 and 2 loaded the next load-more
                // asks for page 3.
                page++;
                getJobList();
            }
        });
    }

    @Override
    public void initData() {
        page = 1;
        getJobList();
    }

    /**
     * Sends type, page and the stored token as query parameters and rebuilds or extends mData from
     * the reply; the callback reads page when it runs, so it sees the counter's value at that
     * moment.
     */
    private void getJobList() {
        String url = "https://www.jobboard.example/api/wx/business/index";

        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("page", "" + page);

        map.put("token", UserUtil.getToken(mContext));

        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                // Both loading indicators stop first, whichever one started this request, so
                // neither keeps spinning after a failed status.
                mListView.onLoadMoreComplete();
                mListView.onRefreshComplete();

                try {
                    JSONObject mResult = new JSONObject(result);
                    int status = mResult.optInt("status");
                    if (status == 1) {
                        // Only page 1 replaces the list and later pages append, so a refresh after
                        // scrolling to page 3 drops the items of pages 2 and 3.
                        if (page == 1) {
                            mData.clear();
                        }

                        // Jobs sit in data.data of the reply; the opt getters turn a missing key
                        // into 0 or an empty string.
                        JSONArray mArray = mResult.optJSONObject("data").optJSONArray("data");

                        for (int i = 0; i < mArray.length(); i++) {
                            JSONObject mObject = (JSONObject) mArray.get(i);

                            Job mJob = new Job();
                            mJob.setId(mObject.optInt("id"));
                            mJob.setBusiness_id(mObject.optInt("business_id"));
                            mJob.setTitle(mObject.optString("title"));
                            mJob.setPeople_num(mObject.optInt("people_num"));
                            mJob.setSalary(mObject.optString("salary"));
                            mJob.setUnit(mObject.optString("unit"));
                            mJob.setSalary_remark(mObject.optString("salary_remark"));
                            // The reply's created key fills created_at, which getView shows after
                            // the publish label.
                            mJob.setCreated_at(mObject.optString("created"));
                            mJob.setCommission(mObject.optString("commission"));
                            mJob.setWelfare(mObject.optString("welfare"));
                            mJob.setJob_info(mObject.optString("job_info"));
                            mJob.setContact(mObject.optString("contact"));
                            mJob.setContact_way(mObject.optString("contact_way"));
                            mJob.setPic_job(mObject.optString("pic_job"));
                            // num, num1, num3 and num4 are the per-job counts that getView writes
                            // into the sign-up and salary number views, depending on type.
                            mJob.setNum(mObject.optInt("num"));
                            mJob.setNum1(mObject.optInt("num1"));
                            mJob.setNum4(mObject.optInt("num4"));
                            mJob.setNum3(mObject.optInt("num3"));
                            mJob.setIs_audit(mObject.optInt("is_audit"));

                            mData.add(mJob);
                        }

                        // A non-empty list refreshes the adapter; an empty one installs
                        // emptyLayout as the list's empty view instead.
                        if (mData.size() > 0) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                          mListView.setEmptyView(emptyLayout);
                        }
                    } else {
                        // Any status other than 1 leaves mData unchanged and only shows the
                        // server's msg.
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // The list keeps the items it had before this reply, and the indicators are
                    // stopped again.
                    mListView.onLoadMoreComplete();
                    mListView.onRefreshComplete();

                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Renders mData rows from the item_job layout, recycling views through holder tags, with the
     * row shape chosen by the fragment's type.
     */
    class MyAdapter extends BaseAdapter {
        private LayoutInflater inflater = null;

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
            // The row id is the position itself, not the job id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A new row inflates item_job and stores its holder in the tag; a recycled row reuses
            // that holder, so ids are looked up once per view.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_job, null);

                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.mTitleView.setText(mData.get(position).getTitle());
            holder.employeeNumberView.setText("招聘人数" + mData.get(position).getPeople_num() + "人");
            holder.employeePriceView.setText(mData.get(position).getSalary());
            holder.publishTimeView.setText("发布于" + mData.get(position).getCreated_at());
            holder.salaryUnitView.setText(mData.get(position).getUnit());

            // Picasso loads only when pic_job is non-null and non-empty, showing the
            // selector_press color while loading and on error.
            if (mData.get(position).getPic_job() != null && !mData.get(position).getPic_job().equals("")) {
                Picasso.with(mContext)
                        .load(mData.get(position).getPic_job())
                        .placeholder(R.color.selector_press)
                        .error(R.color.selector_press)
                        .into(holder.mImageView);
            }

            // Type "1" keeps only the first number and description pair of each group, puts num4
            // in salaryNum1View, and labels operateBtn by is_audit values 0, 1 and 2.
            if (type.equals("1")) {
                holder.signUpNum2View.setVisibility(View.GONE);
                holder.signUpDesc2View.setVisibility(View.GONE);
                holder.salaryNum2View.setVisibility(View.GONE);
                holder.salaryDesc2View.setVisibility(View.GONE);

                holder.salaryNum1View.setVisibility(View.VISIBLE);

                holder.salaryNum1View.setText("" + mData.get(position).getNum4());
                holder.signUpDesc1View.setText("人待处理");
                holder.salaryDesc1View.setText("人工作中");

                int isAudit = mData.get(position).getIs_audit();
                if (isAudit == 0) {
                    holder.operateBtn.setText("待审核");
                } else if (isAudit == 1) {
                    holder.operateBtn.setText("审核通过");
                } else if (isAudit == 2) {
                    holder.operateBtn.setText("审核拒绝");
                }
            } else if (type.equals("2")) {
                // Type "2" shows both pairs, with num and num1 as the hired and not-hired counts,
                // num3 and num4 as the finished and working counts, and overBtn able to end the
                // job.
                holder.signUpNum2View.setVisibility(View.VISIBLE);
                holder.signUpDesc2View.setVisibility(View.VISIBLE);
                holder.salaryNum2View.setVisibility(View.VISIBLE);
                holder.salaryDesc2View.setVisibility(View.VISIBLE);

                holder.overBtn.setVisibility(View.VISIBLE);

                holder.signUpNum1View.setText("" + mData.get(position).getNum());
                holder.signUpDesc1View.setText("人已录用，");
                holder.signUpNum2View.setText("" + mData.get(position).getNum1());
                holder.signUpDesc2View.setText("人未录用");

                holder.salaryNum1View.setText("" + mData.get(position).getNum3());
                holder.salaryDesc1View.setText("人已完工，");
                holder.salaryNum2View.setText("" + mData.get(position).getNum4());
                holder.salaryDesc2View.setText("人工作中");

                holder.operateBtn.setText("进行中");

                // Ending asks for confirmation first and calls overJob with this row's job id only
                // when the dialog confirms.
                holder.overBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomDialog.showConfirmDialog(mContext, "您确定要结束该课程吗？", new CustomDialog.Execute() {
                            @Override
                            public void executeResult() {
                                overJob(String.valueOf(mData.get(position).getId()));
                            }
                        });
                    }
                });
            } else if (type.equals("3")) {
                // Type "3" hides operateBtn and every salary view but the first, whose text
                // becomes a fixed label instead of a count; the sign-up number views get no text
                // here.
                holder.operateBtn.setVisibility(View.GONE);

                holder.signUpNum2View.setVisibility(View.VISIBLE);
                holder.signUpDesc2View.setVisibility(View.VISIBLE);

                holder.salaryDesc1View.setVisibility(View.GONE);
                holder.salaryNum2View.setVisibility(View.GONE);
                holder.salaryDesc2View.setVisibility(View.GONE);

                holder.signUpDesc1View.setText("人已录用，");
                holder.signUpDesc2View.setText("人未录用，");
                holder.salaryNum1View.setText("工资结算");
            }

            // Both row buttons pass the job id as a string extra under "jobId", the same key the
            // item click uses.
            holder.employeeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, EmployActivity.class);
                    mIntent.putExtra("jobId", "" + mData.get(position).getId());
                    mContext.startActivity(mIntent);
                }
            });

            holder.salaryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mContext, PaymentAcitivity.class);
                    mIntent.putExtra("jobId", "" + mData.get(position).getId());
                    mContext.startActivity(mIntent);
                }
            });

            return convertView;
        }

        /**
         * Holds one row's views so getView can set them without repeated lookups;
         * JobFragment$MyAdapter$ViewHolder$$ViewBinder assigns the fields.
         */
        class ViewHolder {
            @Bind(R.id.mImageView)
            ImageView mImageView;
            @Bind(R.id.mTitleView)
            TextView mTitleView;
            @Bind(R.id.employeeNumberView)
            TextView employeeNumberView;
            @Bind(R.id.employeePriceView)
            TextView employeePriceView;
            @Bind(R.id.publishTimeView)
            TextView publishTimeView;
            @Bind(R.id.operateBtn)
            TextView operateBtn;
            @Bind(R.id.signUpNum1View)
            TextView signUpNum1View;
            @Bind(R.id.signUpDesc1View)
            TextView signUpDesc1View;
            @Bind(R.id.signUpNum2View)
            TextView signUpNum2View;
            @Bind(R.id.signUpDesc2View)
            TextView signUpDesc2View;
            @Bind(R.id.salaryNum1View)
            TextView salaryNum1View;
            @Bind(R.id.salaryDesc1View)
            TextView salaryDesc1View;
            @Bind(R.id.salaryNum2View)
            TextView salaryNum2View;
            @Bind(R.id.salaryDesc2View)
            TextView salaryDesc2View;
            @Bind(R.id.overBtn)
            TextView overBtn;
            @Bind(R.id.salaryUnitView)
            TextView salaryUnitView;
            @Bind(R.id.employeeBtn)
            LinearLayout employeeBtn;
            @Bind(R.id.salaryBtn)
            LinearLayout salaryBtn;

            /**
             * Binding in the constructor means every field is set before getView first touches the
             * holder.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Ends a job by requesting the setison endpoint with the id both in the path and as the jobid
     * parameter, then reloads page 1 on success so the list reflects the server's state.
     */
    private void overJob(final String jobId) {
        String url = "https://www.jobboard.example/api/wx/business/setison/" + jobId;

        HashMap<String, String> map = new HashMap<>();
        map.put("jobid", jobId);

        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    int status = mResult.optInt("status");
                    // The message is shown in both outcomes; only status 1 also triggers the
                    // reload.
                    mMsg = mResult.optString("msg");
                    if (status == 1) {
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                        page = 1;
                        getJobList();
                    } else {
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // On a parse error the list indicators are stopped and nothing is reloaded.
                    mListView.onLoadMoreComplete();
                    mListView.onRefreshComplete();

                    e.printStackTrace();
                }
            }
        });
    }
}
