/*
 * Shows a notice screen built entirely from the launching Intent's extras "prompt", "companyName"
 * and "logo": the prompt text, the company name and an optional logo. The on-screen back button is
 * hidden, and loginOutBtn closes the screen by finishing the activity.
 */
package com.talmedor.pxjymerchant.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.talmedor.pxjymerchant.R;
import com.talmedor.pxjymerchant.base.BaseActivity;
import com.squareup.picasso.Picasso;

public class CanNotToMainActivity extends BaseActivity {

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.portraitView)
    ImageView portraitView;
    @Bind(R.id.companyView)
    TextView companyView;
    @Bind(R.id.promptView)
    TextView promptView;
    @Bind(R.id.loginOutBtn)
    TextView loginOutBtn;
    private String prompt;
    private String companyName;
    private String logo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_can_not_to_main;
    }

    @Override
    public void initView() {
        titleView.setText("商家中心");
        // INVISIBLE hides the button but keeps its space, so the title stays where the layout
        // places it.
        backBtn.setVisibility(View.INVISIBLE);
        prompt = getIntent().getStringExtra("prompt");
        companyName = getIntent().getStringExtra("companyName");
        logo = getIntent().getStringExtra("logo");

        // A missing extra gives null, and the TextView then shows empty text.
        promptView.setText(prompt);
        companyView.setText(companyName);
        // The logo is fetched only when the extra is non-null, non-empty and not the literal
        // "logo". Otherwise portraitView keeps whatever image the layout gives it, and Picasso
        // loads the image into it asynchronously.
        if (logo != null && !logo.equals("") && !logo.equals("logo")){
            Picasso.with(mContext).load(logo).into(portraitView);
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.loginOutBtn)
    public void onClick(View view) {
        // loginOutBtn is the only id bound to this handler, so every click through it ends the
        // activity.
        switch (view.getId()) {
            case R.id.loginOutBtn:
                finish();
                break;
        }
    }



}
