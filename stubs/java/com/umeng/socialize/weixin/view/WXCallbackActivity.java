// Stand-in for Umeng social's WeChat callback activity: a plain Activity (sign-in needs no callback here).
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
