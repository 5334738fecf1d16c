/*
 * Confirms a successful phone verification: it sets the title and closes itself when either the
 * back button or the merchant-centre button is pressed.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmedor.pxjymerchant.R;
import com.talmedor.pxjymerchant.base.BaseActivity;

/**
 * 认证成功
 */
public class VeritySuccessActivity extends BaseActivity {

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.toMerchantCenterBtn)
    Button toMerchantCenterBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_success;
    }

    @Override
    public void initView() {
        titleView.setText("验证手机");
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }
    @OnClick({R.id.backBtn, R.id.toMerchantCenterBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toMerchantCenterBtn:
                // Behaves the same as back: the screen just finishes, and the verify screen
                // already finished itself before opening this one.
                finish();
                break;
            case R.id.backBtn:
                finish();
                break;
        }
    }
}
