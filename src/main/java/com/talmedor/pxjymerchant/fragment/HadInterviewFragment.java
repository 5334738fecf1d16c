/*
 * Shows a list screen in a fragment built on BaseFragment. It supplies the layout id, attaches a
 * row adapter to the bound list in initView, and drops the view bindings when its view is
 * destroyed. The adapter inflates a row layout for each shown position and reuses recycled rows
 * through a holder kept in the row's tag. Clicks from the select-all area and the two action
 * buttons all reach the one onClick method, keyed by view id.
 */
package com.talmedor.pxjymerchant.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talmedor.pxjymerchant.R;
import com.talmedor.pxjymerchant.base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HadInterviewFragment extends BaseFragment{
    /*** 适配器 ***/
    private MyAdapter mAdapter;
    /*** 数据集合 ***/
    private List<HashMap<String,String>> mData = new ArrayList<>();
    /*** 视图容器 ***/
    @Bind(R.id.mListView)ListView mListView;
    /*** 默认布局展示图 ***/
    @Bind(R.id.defaultImageView)ImageView defaultImageView;
    /*** 默认布局展示文字 ***/
    @Bind(R.id.defaultPromptView)TextView defaultPromptView;
    /*** 布局 ***/
    @Bind(R.id.emptyLayout) LinearLayout emptyLayout;
    /*** 按钮横线 ***/
    @Bind(R.id.selectLineView) View selectLineView;
    /*** 全选CheckBox ***/
    @Bind(R.id.allSelectedView) CheckBox allSelectedView;
    /*** 全选 ***/
    @Bind(R.id.allSelectedTextView) TextView allSelectedTextView;
    /*** 全选布局 ***/
    @Bind(R.id.allSelectedBtn) LinearLayout allSelectedBtn;
    /*** 录取 ***/
    @Bind(R.id.hireBtn) TextView hireBtn;
    /*** 不合适 ***/
    @Bind(R.id.notFitBtn) TextView notFitBtn;
    /*** 操作按钮 ***/
    @Bind(R.id.selectLayout)RelativeLayout selectLayout;
    /*** 提示语 ***/
    private String mMsg;


    @Override
    public int getLayoutId() {
        // This layout must contain every id the view binder requires, or binding fails.
        return R.layout.fragment_had_interview;
    }

    @Override
    public void initView() {
        // mListView is dereferenced here, so the bound views must already be in place when
        // initView runs.
        mAdapter = new MyAdapter();
        mListView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.allSelectedBtn,R.id.hireBtn,R.id.notFitBtn})
    public void onClick(View view){
        // All three click listeners call this same method, so the view id is the only thing that
        // separates them.
        switch (view.getId()) {
            case R.id.allSelectedBtn:
                break;
            case R.id.hireBtn:
                break;
            case R.id.notFitBtn:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown; once unbind clears the bound fields, any later use
        // of them sees null.
        ButterKnife.unbind(this);
    }

    /*** 内部类
     * 适配器 ***/
    class MyAdapter extends BaseAdapter{
        /**
         * The inflater is built from mContext when the adapter is constructed, so mContext must be
         * set before initView creates the adapter.
         */
        private LayoutInflater inflater = LayoutInflater.from(mContext);
        public MyAdapter(){}
        @Override
        public int getCount() {
            return 5;
        }
        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }
        @Override
        public long getItemId(int position) {
            // Row ids are the positions themselves, so an id follows the position rather than the
            // item at it.
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means no recycled row is available, so a new row is inflated and
            // its holder is stored in the tag; otherwise the holder is read back from that tag.
            // Inflating with a null parent means the row root does not get layout params from the
            // ListView.
            if(convertView == null){
                convertView = inflater.inflate(R.layout.item_had_interview,null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder)convertView.getTag();
            }
            return convertView;
        }

        /*** 内部类
         * 缓存类 ***/
        class ViewHolder{
            ViewHolder(View view){
                // Binds this holder's annotated fields to views inside the given row.
                ButterKnife.bind(this,view);
            }
        }
    }
}
