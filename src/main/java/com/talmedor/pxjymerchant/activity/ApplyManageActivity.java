/*
 * Shows three ViewPager pages, each a JobFragment given a different "status" argument, beneath a
 * row of three tab buttons whose underline views mark the current page. Tapping a tab only calls
 * setCurrentItem. The page-change listener then moves the underline, so taps and swipes update the
 * indicator through the same path. The constants ONE_BTN, TWO_BTN and THREE_BTN (0, 1, 2) serve as
 * pager positions and as the switch cases in both the adapter and the listener, so all of them
 * must stay in step.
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
import com.talmedor.pxjymerchant.base.BaseFragmentActivity;
import com.talmedor.pxjymerchant.fragment.JobFragment;

public class ApplyManageActivity extends BaseFragmentActivity {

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
    private MyFragmentAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_manage;
    }

    @Override
    public void initView() {
        titleView.setText("职位列表");
        // The adapter is built on the support FragmentManager, which keeps the page fragments
        // attached to this activity.
        adapter = new MyFragmentAdapter(getSupportFragmentManager());
        viewpager.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        // ViewPager does not call onPageSelected for the initial page, so the underline shown at
        // start comes from the layout and not from this listener.
        viewPagerChangeListener();
    }

    @Override
    public void initData() {

    }

    private void viewPagerChangeListener() {
        // setOnPageChangeListener keeps a single listener, and calling it again replaces this one.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For each handled position exactly one underline is VISIBLE. INVISIBLE rather
                // than GONE keeps each line's space, so the tabs do not shift. Any position other
                // than 0, 1 or 2 leaves the lines unchanged.
                switch (position){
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



    @OnClick({R.id.oneBtn, R.id.twoBtn, R.id.threeBtn,R.id.backBtn})
    public void onClick(View view) {
        // Tapping twoBtn calls setCurrentItem(1). The pager then fires onPageSelected(1), which
        // shows lineTwoView, so no indicator update is needed here.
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
     * FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so each
     * page's fragment and its arguments are created once and then reused.
     */
    class MyFragmentAdapter extends FragmentPagerAdapter{

        /**
         * Must equal the number of cases in getItem. A count of 4 would make getItem return null
         * for position 3.
         */
        public static final int TAB_COUNT = 3;

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The status passed to each page is its position plus one, as a string: 0 gives "1", 1
            // gives "2", 2 gives "3".
            Fragment fragment = null;
            switch (position){
                case ONE_BTN:
                    fragment = new JobFragment();
                    final Bundle bundleOne = new Bundle();
                    bundleOne.putString("status","1");
                    // Arguments are set before the fragment is returned, so JobFragment can read
                    // "status" when it is created.
                    fragment.setArguments(bundleOne);
                    break;
                case TWO_BTN:
                    fragment = new JobFragment();
                    final Bundle bundleTwo = new Bundle();
                    bundleTwo.putString("status","2");
                    fragment.setArguments(bundleTwo);
                    break;
                case THREE_BTN:
                    fragment = new JobFragment();
                    final Bundle bundleThree = new Bundle();
                    bundleThree.putString("status","3");
                    fragment.setArguments(bundleThree);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return TAB_COUNT;
        }
    }

    /**
     * Page indices shared by the adapter, the page listener and the tab click handler.
     */
    public static final int ONE_BTN = 0;
    public static final int TWO_BTN = 1;
    public static final int THREE_BTN = 2;
}
