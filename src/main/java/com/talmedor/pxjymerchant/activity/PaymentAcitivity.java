/*
 * Salary-settlement screen with two swipeable tabs. The first tab is a settlement form and the
 * second a settlement record list, and each fragment receives the jobId passed in the launching
 * intent. The tab buttons move the ViewPager, and the page-change listener moves the underline
 * indicator to match the selected page. ONE_BTN and TWO_BTN act as page indices in the click
 * handler, the listener and the adapter, so all three stay in step.
 */
package com.talmedor.pxjymerchant.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmedor.pxjymerchant.R;
import com.talmedor.pxjymerchant.base.BaseFragment;
import com.talmedor.pxjymerchant.base.BaseFragmentActivity;
import com.talmedor.pxjymerchant.fragment.SalaryPaymentFragment;
import com.talmedor.pxjymerchant.fragment.SalaryPaymentRecordFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaymentAcitivity extends BaseFragmentActivity {
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.oneBtn)
    TextView oneBtn;
    @Bind(R.id.lineOneView)
    View lineOneView;
    @Bind(R.id.twoBtn)
    TextView twoBtn;
    @Bind(R.id.lineTwoView)
    View lineTwoView;
    @Bind(R.id.mainTab)
    LinearLayout mainTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Page indices: 0 is the settlement tab and 1 the record tab.
     */
    public static final int ONE_BTN = 0;
    public static final int TWO_BTN = 1;
    private String jobId;
    private MyFragmentAdapter adapter;
    private List<HashMap<String, String>> mData = new ArrayList<>();
    private String mMsg = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initView() {
        titleView.setText("工资结算");
        // jobId must be read before the adapter is created, because getItem copies it into each
        // fragment's arguments; it is null if the intent carries no such extra.
        jobId = getIntent().getStringExtra("jobId");
        adapter = new MyFragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        viewPagerChangeListener();
    }

    @Override
    public void initData() {
    }

    /**
     * ViewPager页面改变监听
     */
    private void viewPagerChangeListener() {
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    // Selecting page 0 shows the first underline and hides the second, and page 1
                    // does the reverse. INVISIBLE keeps each underline's space, so the tab row
                    // does not shift.
                    case ONE_BTN:
                        lineOneView.setVisibility(View.VISIBLE);
                        lineTwoView.setVisibility(View.INVISIBLE);
                        break;
                    case TWO_BTN:
                        lineOneView.setVisibility(View.INVISIBLE);
                        lineTwoView.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.backBtn, R.id.oneBtn, R.id.twoBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.backBtn:
                finish();
                break;
            //结算
            case R.id.oneBtn:
                // Changing the current item fires onPageSelected, which updates the underline just
                // as a swipe would.
                viewpager.setCurrentItem(ONE_BTN);
                break;
            //结算记录
            case R.id.twoBtn:
                viewpager.setCurrentItem(TWO_BTN);
                break;
        }
    }

    class MyFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Must equal the number of cases in getItem; any position beyond them would get a null
         * fragment.
         */
        public static final int TAB_COUNT = 2;

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position,
            // so each tab's arguments are set once when it is created.
            BaseFragment fragment = null;
            switch (position) {
                case ONE_BTN:
                    fragment = new SalaryPaymentFragment();
                    Bundle bundle = new Bundle();
                    // Both fragments get the same jobId under the key "jobId".
                    bundle.putString("jobId", jobId);
                    fragment.setArguments(bundle);
                    break;
                case TWO_BTN:
                    fragment = new SalaryPaymentRecordFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("jobId", jobId);
                    fragment.setArguments(bundle1);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }
    }
}
