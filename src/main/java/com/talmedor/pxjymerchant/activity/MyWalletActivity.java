/*
 * Shows a wallet balance above a paged list of account records, both read from a single GET
 * endpoint. initView inflates the header with the balance, recharge and withdraw controls and
 * attaches MyAdapter to the refresh list. initEvent then hooks up those controls, so it relies on
 * initView having created them. initData requests page 1. Each load-more raises the page number
 * and requests again. Every response overwrites the balance text and appends its records to mData,
 * which MyAdapter reads directly.
 */
package com.talmedor.pxjymerchant.activity;

import android.content.Intent;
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
import com.talmedor.pxjymerchant.tool.RequestUtil;
import com.talmedor.pxjymerchant.tool.TimeUtil;
import com.talmedor.pxjymerchant.tool.UserUtil;
import com.talmedor.pxjymerchant.view.RefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyWalletActivity extends BaseActivity {
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.mListView)
    RefreshListView mListView;
    @Bind(R.id.defaultImageView)
    ImageView defaultImageView;
    @Bind(R.id.defaultPromptView)
    TextView defaultPromptView;
    @Bind(R.id.emptyLayout)
    LinearLayout emptyLayout;
    private MyAdapter mAdapter;
    private TextView remainMoneyView;//余额
    private TextView chargeBtn;//充值按钮
    private TextView settleBtn;//提现按钮
    /**
     * Shared with MyAdapter, which uses its size and entries as the list rows; geData only
     * appends, so rows from all fetched pages accumulate.
     */
    private List<HashMap<String, String>> mData = new ArrayList<>();
    /**
     * One-based page sent with each request; it starts at 1, and each load-more increments it
     * before fetching, so the first load-more asks for page 2.
     */
    private int page = 1;//当前页码

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initView() {
        titleView.setText("我的钱包");
        View headerView = LayoutInflater.from(mContext).inflate(R.layout.my_wallet_header, null);
        remainMoneyView = (TextView) headerView.findViewById(R.id.remainMoneyView);
        chargeBtn = (TextView) headerView.findViewById(R.id.chargeBtn);//充值
        settleBtn = (TextView) headerView.findViewById(R.id.settleBtn);//提现
        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        mListView.addHeaderView(headerView);
        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initEvent() {
        mListView.setOnLoadListener(new RefreshListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incrementing first means this request carries the next page; the new rows are
                // appended after the existing ones.
                page++;
                geData();
            }
        });
        chargeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, ChargeMoneyActivity.class);
                startActivity(mIntent);
            }
        });
        settleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(mContext, TakeOutMoneyActivity.class);
                startActivity(mIntent);
            }
        });
    }

    @Override
    public void initData() {
        // The first fetch uses the initial page value of 1.
        geData();
    }

    @OnClick(R.id.backBtn)
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.backBtn:
                finish();
                break;
        }
    }

    /**
     * 请求数据
     */
    private void geData() {
        String url = "https://www.merchant-host.example/api/home/personcenter/account";//钱包记录接口
        HashMap<String, String> map = new HashMap<String, String>();
        // The page number and the user's token go to the endpoint as query parameters.
        map.put("page", "" + page);
        map.put("token", UserUtil.getToken(mContext));
        RequestUtil.getIntance().executeFromGet(mContext, url, map, new RequestUtil.CallBack() {
            @Override
            public void executeResult(String result) {
                // The footer's loading state is ended before parsing, so it also ends when the
                // JSON handling below throws.
                mListView.onLoadMoreComplete();
                try {
                    JSONObject mResult = new JSONObject(result);
                    // optString yields an empty string for a missing key, so the header would then
                    // read just "元".
                    String balance = mResult.optString("balance");//余额
                    String lastcash_voucher = mResult.optString("lastcash_voucher");
                    remainMoneyView.setText(balance + "元");
                    // Records sit two levels down: a "data" object holding a "data" array.
                    JSONObject mObject = mResult.optJSONObject("data");
                    JSONArray mArray = mObject.optJSONArray("data");
                    // Each record becomes a map with three string keys (account_type,
                    // trading_time, Refill_num) that getView reads back.
                    for (int i = 0; i < mArray.length(); i++) {
                        JSONObject mItemObject = (JSONObject) mArray.get(i);
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("account_type", mItemObject.optString("account_type"));
                        map.put("trading_time", mItemObject.optString("trading_time"));//交易时间
                        map.put("Refill_num", mItemObject.optString("Refill_num"));//金额
                        mData.add(map);
                    }
                    // With no rows at all the list is not refreshed; otherwise it redraws from the
                    // whole of mData.
                    if (mData.size() > 0) {
                        mAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Row adapter over the activity's mData; it holds no copy, so changes to mData appear after
     * notifyDataSetChanged.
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
            // The row's position doubles as its id, so ids are not stable across changes to mData.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a new row gets a ViewHolder stored as its tag, and a reused row
            // takes the holder back from the tag, so view lookups run once per row view.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_my_wallet, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.typeView.setText(mData.get(position).get("account_type"));
            // The same account_type value is shown twice, here with a bill-type label in front.
            holder.type1View.setText("账单类型：" + mData.get(position).get("account_type"));
            // trading_time must be a numeric string; Long.parseLong throws NumberFormatException
            // on an empty or non-numeric value before TimeUtil formats it.
            holder.timeView.setText(TimeUtil.getTime(Long.parseLong(mData.get(position).get("trading_time"))));
            holder.moneyView.setText(mData.get(position).get("Refill_num") + "元");
            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.typeView)
            TextView typeView;
            @Bind(R.id.type1View)
            TextView type1View;
            @Bind(R.id.timeView)
            TextView timeView;
            @Bind(R.id.moneyView)
            TextView moneyView;

            ViewHolder(View view) {
                // Fills the four fields through the generated ViewHolder binder.
                ButterKnife.bind(this, view);
            }
        }
    }
}
