// Stand-in for Umeng social's WeChat platform handler: addToSocialSDK adds WEIXIN to the sign-in service.
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;

public class UMWXHandler {
    public UMWXHandler(Context context, String appId, String appSecret) {
    }

    public void addToSocialSDK() {
        UMServiceFactory.addedPlatforms.add(SHARE_MEDIA.WEIXIN);
    }
}
