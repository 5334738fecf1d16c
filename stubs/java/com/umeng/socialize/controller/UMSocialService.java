// Stand-in for Umeng social sign-in: an added platform signs in as system properties umeng.weixin.openid / umeng.weixin.nickname.
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

import java.util.HashMap;
import java.util.Map;

public class UMSocialService {
    private final Handler main = new Handler(Looper.getMainLooper());

    UMSocialService() {
    }

    /**
     * Unlike Umeng's SDK, which signs in through the platform's own app, this ignores the context
     * and completes an added platform at once with only a uid.
     */
    public void doOauthVerify(Context context, final SHARE_MEDIA platform, final SocializeListeners.UMAuthListener listener) {
        listener.onStart(platform);
        if (UMServiceFactory.addedPlatforms.contains(platform)) {
            final Bundle value = new Bundle();
            value.putString("uid", System.getProperty("umeng.weixin.openid", "wx-openid-test"));
            main.post(() -> listener.onComplete(value, platform));
        } else {
            main.post(() -> listener.onError(new SocializeException(platform + " is not added"), platform));
        }
    }

    public void getPlatformInfo(Context context, SHARE_MEDIA platform, final SocializeListeners.UMDataListener listener) {
        listener.onStart();
        if (UMServiceFactory.addedPlatforms.contains(platform)) {
            final Map<String, Object> info = new HashMap<>();
            String nickname = System.getProperty("umeng.weixin.nickname", "微信用户");
            info.put("nickname", nickname);
            info.put("screen_name", nickname);
            info.put("headimgurl", "");
            info.put("profile_image_url", "");
            info.put("gender", "男");
            main.post(() -> listener.onComplete(200, info));
        } else {
            main.post(() -> listener.onComplete(400, null));
        }
    }
}
