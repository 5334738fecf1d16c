/*
 * Shows a job's salary settlement records as a list under a header holding the job's picture,
 * title and payment count, and lets the user pay or delete each record. initView reads the job id
 * from the arguments and sets up the header and adapter; initData then fetches the records, and
 * the callback parses them into mData, the list the adapter reads. Pressing pay compares the
 * amount with the user's balance and opens the settlement screen with the record's ids. Deleting
 * asks for confirmation, calls the delete endpoint and reloads the whole list.
 */
package com.talmedor.pxjymerchant.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.talmedor.pxjymerchant.R;
import com.talmedor.pxjymerchant.activity.SettleSalaryActiviy;
import com.talmedor.pxjymerchant.base.BaseFragment;
import com.talmedor.pxjymerchant.entity.Employee;
import com.talmedor.pxjymerchant.tool.CustomDialog;
import com.talmedor.pxjymerchant.tool.RequestUtil;
import com.talmedor.pxjymerchant.tool.UserUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalaryPaymentRecordFragment extends BaseFragment {

    /**
     * Read from the "jobId" argument in initView and sent as job_id on every list request, so
     * initView has to run before the first fetch.
     */
    private String jobId;
    @Bind(R.id.mListView)
    ListView mListView;
    @Bind(R.id.defaultImageView)
    ImageView defaultImageView;
    @Bind(R.id.defaultPromptView)
    TextView defaultPromptView;
    @Bind(R.id.emptyLayout)
    LinearLayout emptyLayout;
    private MyAdapter mAdapter;
    /**
     * Shared by the list callback, which clears and refills it, and by the adapter, which reads it
     * by position; it is never null.
     */
    private List<Employee> mData=new ArrayList<>();
    private ImageView mJobImageView;
    private TextView mJobNameView;
    private TextView mPayTimesView;

    private String picJob;
    private String title;
    private String mMsg;
    private int count;
    private int id;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_salary_payment1;
    }

    @Override
    public void initView() {
        // Throws if the fragment has no arguments Bundle; a missing key leaves jobId null.
        jobId=getArguments().getString("jobId");
        // Inflated with no parent, so the header is built on its own and then added as the list's
        // header row.
        View headerView=LayoutInflater.from(mContext).inflate(R.layout.item_salary_header,null);
        mJobImageView=(ImageView)headerView. findViewById(R.id.mJobImageView);
        mJobNameView=(TextView)headerView. findViewById(R.id.mJobNameView);
        mPayTimesView=(TextView) headerView. findViewById(R.id.mPayTimesView);
        // Added before setAdapter, because older platform versions reject a header added after the
        // adapter is set.
        mListView.addHeaderView(headerView);
        mAdapter=new MyAdapter();
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        getSalaryPaymentList();
    }

    /**
     * Requests the job's records with the job id and the user's token, then rebuilds the header
     * and mData from the reply. It runs again after each delete so the list follows the server.
     */
    private void getSalaryPaymentList() {
        String url="https://www.merchant-api.example/api/wx/business/record";
        HashMap<String,String> map=new HashMap<>();
        map.put("job_id",jobId);
        map.put("token", UserUtil.getToken(mContext));
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult=new JSONObject(result);
                    // Cleared before parsing so that each reply, a reload after a delete included,
                    // replaces the rows instead of adding to them.
                    mData.clear();
                    count=mResult.optInt("count");
                    JSONObject jobMessage=mResult.optJSONObject("jobmessage");
                    // A reply without the job (e.g. an error reply) blanks the header
                    if(jobMessage==null) jobMessage=new JSONObject();
                    id=jobMessage.optInt("id");
                    title=jobMessage.optString("title");
                    picJob=jobMessage.optString("pic_job");
                    // Only a non-empty picture URL is loaded into the header image; otherwise the
                    // image view is left as it was.
                    if(picJob!=null&&!picJob.equals("")){
                        Picasso.with(mContext).load(picJob).into(mJobImageView);
                    }
                    mJobNameView.setText(title==null?"":title);
                    // The total count gets the 次 suffix, so a count of 3 shows as "3次".
                    mPayTimesView.setText(count+"次");
                    JSONArray mArray=mResult.optJSONArray("data2");

                    // The null check in the loop condition lets a reply without data2 produce zero
                    // rows and fall through to the empty view.
                    for(int i=0;mArray!=null&&i<mArray.length();i++){
                        JSONObject mObject=(JSONObject)mArray.get(i);
                        Employee employee=new Employee();
                        employee.setName(mObject.optString("title"));
                        employee.seteId(mObject.optInt("id"));
                        employee.setUserId(mObject.optInt("user_id"));
                        employee.setJobId(mObject.optInt("job_id"));
                        employee.setMoney(mObject.optString("money"));
                        employee.setIsFinish(mObject.optInt("is_finish"));
                        employee.setAssessments(mObject.optInt("assessments"));
                        employee.setBassessments(mObject.optInt("bassessments"));
                        employee.setStatus(mObject.optInt("status"));
                        employee.setDays(mObject.optInt("days"));
                        employee.setSid(mObject.optString("sid"));
                        employee.setsTime(mObject.optString("s_time"));
                        mData.add(employee);
                    }
                    if(mData.size()>0){
                        mAdapter.notifyDataSetChanged();
                    }else {
                        // the list was cleared above, so the adapter must still be told
                        mAdapter.notifyDataSetChanged();
                        // With no rows the list shows emptyLayout in their place; the empty view
                        // stays set for later reloads.
                        mListView.setEmptyView(emptyLayout);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not valid JSON ends here with a generic error toast instead
                    // of refreshing the list.
                    Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Adapts mData to rows; positions here are adapter positions, not shifted by the header the
     * ListView puts in front.
     */
    class MyAdapter extends BaseAdapter{

        private LayoutInflater inflater;

        public MyAdapter() {
            inflater=LayoutInflater.from(mContext);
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
            // The row position doubles as its id, so ids change when the list is reloaded.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycles rows: a new view gets a ViewHolder stored as its tag, and a reused view
            // takes its holder back from that tag.
            if(convertView==null){
                convertView=inflater.inflate(R.layout.item_salary_payment1,null);
                holder=new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder=(ViewHolder)convertView.getTag();
            }
            holder.dateView.setText(mData.get(position).getsTime());
            // The record title is followed by a fixed one-day-wage phrase, so the title "Cleaner"
            // shows as "Cleaner，1日工资，".
            holder.salaryDescView.setText(mData.get(position).getName()+"，1日工资，");
            holder.salaryView.setText(mData.get(position).getMoney());
            // Status 0 shows an unpaid label and a pay action; status 1 shows paid and makes the
            // button unclickable.
            if(mData.get(position).getStatus()==0){
                holder.payStatusView.setText("待支付");
                holder.payBtn.setText("去支付");
                holder.payBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Compares the record's amount with the balance on UserUtil's user. For
                        // example, a balance of "50.00" and money of "80" give 50 < 80, so the
                        // toast shows and nothing opens; a null or empty balance skips the check
                        // and goes straight to settlement.
                        String balanceText=UserUtil.getUser(mContext).getBalance();
                        String moneyText=mData.get(position).getMoney();
                        double money=Double.parseDouble(moneyText);
                        if(balanceText!=null&&!balanceText.equals("")){
                            double balance=Double.parseDouble(balanceText);
                            if(balance<money){
                                Toast.makeText(mContext, "余额不足", Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        Intent mIntent=new Intent(mContext, SettleSalaryActiviy.class);
                        // Each int id is sent as a string, made by prefixing an empty string.
                        mIntent.putExtra("eid", "" + mData.get(position).geteId());
                        mIntent.putExtra("userId", "" + mData.get(position).getUserId());
                        mIntent.putExtra("jobId", "" + mData.get(position).getJobId());
                        startActivity(mIntent);
                    }
                });
            }else if(mData.get(position).getStatus()==1){
                holder.payStatusView.setText("已支付 ");
                holder.payBtn.setText("已支付");
                holder.payBtn.setClickable(false);
            }
            // Set on every bind, so a recycled row always deletes the record at its current
            // position.
            holder.deleteBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomDialog.showConfirmDialog(mContext, "您确定要删除这条结算记录吗？", new CustomDialog.Execute() {
                        @Override
                        public void executeResult() {
                            // mData is read when the dialog is confirmed, so the id belongs to
                            // whichever record sits at that position at that moment.
                            deleteSalaryPaymentRecord(""+mData.get(position).geteId());
                        }
                    });
                }
            });
            return convertView;
        }

        /**
         * Holds one row's views, bound once in the constructor so that getView skips repeated
         * lookups.
         */
        class ViewHolder{
            @Bind(R.id.dateView)
            TextView dateView;
            @Bind(R.id.salaryDescView)
            TextView salaryDescView;
            @Bind(R.id.salaryView)
            TextView salaryView;
            @Bind(R.id.payStatusView)
            TextView payStatusView;
            @Bind(R.id.payBtn)
            TextView payBtn;
            @Bind(R.id.deleteBtn)
            TextView deleteBtn;
            @Bind(R.id.shopping_item_layout)
            RelativeLayout shoppingItemLayout;
            ViewHolder(View view){
                ButterKnife.bind(this,view);
            }
        }
    }

    /**
     * Sends the record id and token to the delete endpoint. Once the reply parses, its msg is
     * shown and the list is fetched again, so the deleted row disappears only after the server
     * answers.
     */
    private void deleteSalaryPaymentRecord(String id) {
        String url="https://www.merchant-api.example/api/wx/business/deletepay";
        HashMap<String,String> map=new HashMap<>();
        map.put("id",id);
        map.put("token",UserUtil.getToken(mContext));
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult=new JSONObject(result);
                    mMsg=mResult.optString("msg");
                    Toast.makeText(mContext,mMsg,Toast.LENGTH_SHORT).show();
                    getSalaryPaymentList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife-bound views so the fragment keeps no bound view references
        // after its view is destroyed.
        ButterKnife.unbind(this);
    }
}
