/*
 * Shows a paged list of questions asked about one job and lets the merchant answer the unanswered
 * ones. initView reads the job id and attaches the adapter, and initData loads the first page. The
 * pull-to-refresh and load-more listeners reset or advance the shared page counter before calling
 * getCommentList again. Each successful response appends its rows to mData, which the adapter
 * reads directly; when page is 1, mData is cleared first. Sending a reply posts the answer and
 * then reloads from page 1, so the answered row shows its reply.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmedor.pxjymerchant.R;
import com.talmedor.pxjymerchant.base.BaseActivity;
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

public class MoreCommentActivity extends BaseActivity {

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.mListViews)
    RefreshListView mListView;
    @Bind(R.id.defaultImageView)
    ImageView defaultImageView;
    @Bind(R.id.defaultPromptView)
    TextView defaultPromptView;
    @Bind(R.id.emptyLayout)
    LinearLayout emptyLayout;
    private MyAdapter mAdapter;
    /**
     * Rows are flat string maps keyed by response field names; the adapter reads name, created_at,
     * ask_content, protrait, answer_content and id from them.
     */
    private List<HashMap<String, String>> mData = new ArrayList<>();
    private String jobId;
    private String mMsg;
    /**
     * A 1-based page number sent with each list request: refresh sets it to 1, load-more adds one,
     * and a reply sets it back to 1.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list_refresh;
    }

    @Override
    public void initView() {
        titleView.setText("在线咨询");
        // Read once here; every list request then sends it as job_id.
        jobId = getIntent().getStringExtra("jobId");
        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
        mListView.setOnRefreshListener(new RefreshListView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting page before the request makes the response handler clear mData, so the
                // refreshed first page replaces the list instead of being appended to it.
                page = 1;
                getCommentList();
            }
        });
        mListView.setOnLoadListener(new RefreshListView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // The counter is incremented before the request, so the call fetches the next
                // page. Because page is no longer 1, the result is appended: after the first load,
                // the first load-more asks for page 2.
                page++;
                getCommentList();
            }
        });
    }

    @Override
    public void initData() {
        getCommentList();
    }

    /**
     * The callback reads page when the response arrives, not when the request was sent.
     */
    private void getCommentList() {
        String url = "https://www.merchant-service.example/api/wx/business/consultlist";
        HashMap<String, String> map = new HashMap<>();
        map.put("job_id", jobId);
        map.put("page", page + "");
        map.put("token", UserUtil.getToken(mContext));
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                // Both indicators are stopped before parsing, whichever gesture started the
                // request, so no spinner is left running after a success, a non-1 status or a
                // parse failure.
                mListView.onLoadMoreComplete();
                mListView.onRefreshComplete();
                try {
                    JSONObject mResult = new JSONObject(result);
                    int status = mResult.optInt("status");
                    // Only status 1 counts as success; any other value shows the server's msg and
                    // leaves mData and the list unchanged.
                    if (status == 1) {
                        if (page == 1) {
                            mData.clear();
                        }
                        JSONObject mObject = mResult.optJSONObject("data");
                        // The rows sit in a nested data array inside the top-level data object.
                        JSONArray consulations = mObject.optJSONArray("data");
                        for (int i = 0; i < consulations.length(); i++) {
                            JSONObject mConsulationObject = (JSONObject) consulations.get(i);
                            String id = mConsulationObject.optString("id");
                            String job_id = mConsulationObject.optString("job_id");
                            String ask_user_id = mConsulationObject.optString("ask_user_id");
                            String answer_user_id = mConsulationObject.optString("answer_user_id");
                            String ask_content = mConsulationObject.optString("ask_content");
                            String answer_content = mConsulationObject.optString("answer_content");
                            String name = mConsulationObject.optString("name");
                            String created_at = mConsulationObject.optString("created_at");
                            String protrait = mConsulationObject.optString("protrait");
                            // A fresh map is made for each item, so rows added earlier are not
                            // overwritten.
                            HashMap<String, String> map = new HashMap<>();
                            map.put("id", id);
                            map.put("ask_content", ask_content);
                            map.put("answer_content", answer_content);
                            map.put("name", name);
                            map.put("ask_content", ask_content);
                            map.put("created_at", created_at);
                            map.put("protrait", protrait);
                            mData.add(map);
                        }
                        // Both branches refresh the adapter, but only an empty list also registers
                        // emptyLayout as the list's empty view, which ListView shows while the
                        // adapter count is 0.
                        if (mData.size() > 0) {
                            mAdapter.notifyDataSetChanged();
                        } else {
                            mAdapter.notifyDataSetChanged();
                            mListView.setEmptyView(emptyLayout);
                        }
                    } else {
                        mMsg = mResult.optString("msg");
                        Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    mListView.onLoadMoreComplete();
                    mListView.onRefreshComplete();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the answer for one question id together with the stored token. On any parsable
     * response it shows msg and reloads from page 1, whether or not the server accepted the reply.
     */
    private void replyMember(String id, String answerContent) {
        String url = "https://www.merchant-service.example/api/wx/business/consult";
        HashMap<String, String> map = new HashMap<>();
        map.put("token", UserUtil.getToken(mContext));
        map.put("id", id);
        map.put("answer_content", answerContent);
        RequestUtil.getIntance().executeFromPost(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                try {
                    JSONObject mResult = new JSONObject(result);
                    mMsg = mResult.optString("msg");
                    Toast.makeText(mContext, mMsg, Toast.LENGTH_SHORT).show();
                    // Going back to page 1 replaces the whole list, so rows beyond the first page
                    // stay out until load-more fetches them again.
                    page = 1;
                    getCommentList();
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @OnClick(R.id.backBtn)
    public void onClick() {
        finish();
    }

    /**
     * Reads mData directly, so every change to mData needs a notifyDataSetChanged call, as
     * getCommentList makes.
     */
    class MyAdapter extends BaseAdapter {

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
            // The position doubles as the id, so ids do not stay with a row across refreshes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated once and keeps its holder in the tag, and a recycled row
            // reuses it. So every view property set below is set in both branches of each
            // condition, or an earlier row's content would show through.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_job_comment, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.commentNameView.setText(mData.get(position).get("name"));
            holder.commentDateView.setText(mData.get(position).get("created_at"));
            holder.commentContentView.setText(mData.get(position).get("ask_content"));
            if (mData.get(position).get("protrait") != null && !mData.get(position).get("protrait").equals("")) {
                Picasso.with(mContext).load(mData.get(position).get("protrait")).into(holder.commentPortraitView);
            } else {
                // Cancelling any pending load for this recycled ImageView stops an earlier row's
                // portrait from arriving after the placeholder is set.
                Picasso.with(mContext).cancelRequest(holder.commentPortraitView);
                holder.commentPortraitView.setImageResource(R.mipmap.default_picture);
            }
            // An answered row hides the reply button and shows the answer, and an unanswered row
            // does the reverse. Both visibilities are set every time because the view may be
            // recycled.
            if (mData.get(position).get("answer_content") != null && !mData.get(position).get("answer_content").equals("")) {
                holder.companyReplyContentView.setText(mData.get(position).get("answer_content"));
                holder.replyBtn.setVisibility(View.GONE);
                holder.answerLayout.setVisibility(View.VISIBLE);
            } else {
                holder.replyBtn.setVisibility(View.VISIBLE);
                holder.answerLayout.setVisibility(View.GONE);
                // A new listener is attached on each bind, replacing the one from the view's
                // previous row, and it captures this row's position.
                holder.replyBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CustomDialog.showEditDialog(mContext, "请填写回复内容：", "", new CustomDialog.ExecuteResult() {
                            @Override
                            public void executeResult(String editContent) {
                                // The id is looked up when the dialog returns, by the captured
                                // position in mData as it stands at that moment.
                                replyMember(mData.get(position).get("id"), editContent);
                            }
                        });
                    }
                });
            }
            return convertView;
        }

        /**
         * One holder is created per inflated row, and its constructor binds the fields through the
         * generated holder binder.
         */
        class ViewHolder {

            @Bind(R.id.commentPortraitView)
            ImageView commentPortraitView;
            @Bind(R.id.commentNameView)
            TextView commentNameView;
            @Bind(R.id.commentDateView)
            TextView commentDateView;
            @Bind(R.id.commentContentView)
            TextView commentContentView;
            @Bind(R.id.replyBtn)
            TextView replyBtn;
            @Bind(R.id.companyReplyContentView)
            TextView companyReplyContentView;
            @Bind(R.id.answerLayout)
            LinearLayout answerLayout;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
