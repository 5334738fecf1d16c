/*
 * Shows three pages, each a fragment for the job passed in the intent, under a row of tab labels
 * with underlines. initView reads the jobId extra and attaches MyFragmentAdapter, which builds one
 * fragment per page and gives each the jobId plus a type of "1", "2" or "3". Tapping a tab calls
 * setCurrentItem, and the page-change listener then shows only the underline of the selected page,
 * so taps and swipes update the underline the same way. The back button finishes the activity.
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
import com.talmedor.pxjymerchant.fragment.HadEmployFragment;
import com.talmedor.pxjymerchant.fragment.HadEmployFragment1;
import com.talmedor.pxjymerchant.fragment.HadEmployFragment2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EmployActivity extends BaseFragmentActivity {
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
    @Bind(R.id.threeBtn)
    TextView threeBtn;
    @Bind(R.id.lineThreeView)
    View lineThreeView;
    @Bind(R.id.mainTab)
    LinearLayout mainTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Page indexes shared by onClick, onPageSelected and getItem, so one value ties a tab, its
     * underline and its fragment together.
     */
    public static final int ONE_BTN = 0;
    public static final int TWO_BTN = 1;
    public static final int THREE_BTN = 2;

    private MyFragmentAdapter adapter;
    private List<HashMap<String, String>> mData = new ArrayList();
    private String jobId = "";
    private String mMsg = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_employ;
    }

    @Override
    public void initView() {
        titleView.setText("报名管理");
        // getStringExtra returns null when the intent has no jobId, replacing the empty default.
        // The adapter reads this field when it creates each fragment, so it must be set before the
        // pager asks for pages.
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
     * Only onPageSelected acts, after a swipe or a setCurrentItem call changes the page. Example:
     * tapping twoBtn calls setCurrentItem(1), onPageSelected(1) matches TWO_BTN and leaves
     * lineTwoView as the only visible underline.
     */
    private void viewPagerChangeListener() {
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case ONE_BTN:
                        lineOneView.setVisibility(View.VISIBLE);
                        lineTwoView.setVisibility(View.INVISIBLE);
                        lineThreeView.setVisibility(View.INVISIBLE);
                        break;
                    case TWO_BTN:
                        lineOneView.setVisibility(View.INVISIBLE);
                        lineTwoView.setVisibility(View.VISIBLE);
                        lineThreeView.setVisibility(View.INVISIBLE);
                        break;
                    case THREE_BTN:
                        lineOneView.setVisibility(View.INVISIBLE);
                        lineTwoView.setVisibility(View.INVISIBLE);
                        lineThreeView.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick({R.id.backBtn, R.id.oneBtn, R.id.twoBtn, R.id.threeBtn})
    public void onClick(View view) {
        // Tabs map straight to page indexes; the underline is not changed here but in
        // onPageSelected once the page switches.
        switch (view.getId()) {
            case R.id.oneBtn:
                viewpager.setCurrentItem(ONE_BTN);
                break;
            case R.id.twoBtn:
                viewpager.setCurrentItem(TWO_BTN);
                break;
            case R.id.threeBtn:
                viewpager.setCurrentItem(THREE_BTN);
                break;
            case R.id.backBtn:
                finish();
                break;
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only when a page's fragment is not yet held by the
     * fragment manager, so each fragment is built once with the jobId current at that moment.
     */
    class MyFragmentAdapter extends FragmentPagerAdapter {

        /**
         * Must equal the number of cases in getItem; a position without a case would return null.
         */
        public static final int TAB_COUNT = 3;

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0, 1 and 2 build three different fragment classes with type "1", "2" and
            // "3" in that order; fragment stays null for any other position.
            BaseFragment fragment = null;
            switch (position) {
                case ONE_BTN:
                    fragment = new HadEmployFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("type", "1");
                    bundle1.putString("jobId", jobId);
                    fragment.setArguments(bundle1);
                    break;
                case TWO_BTN:
                    fragment = new HadEmployFragment1();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("type", "2");
                    bundle2.putString("jobId", jobId);
                    fragment.setArguments(bundle2);
                    break;
                case THREE_BTN:
                    fragment = new HadEmployFragment2();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("type", "3");
                    bundle3.putString("jobId", jobId);
                    fragment.setArguments(bundle3);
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
