// Stand-in for Umeng social's UMServiceFactory: hands out the sign-in service and keeps the added platforms.
package com.umeng.socialize.controller;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.Set;

public class UMServiceFactory {
    public static final Set<SHARE_MEDIA> addedPlatforms = EnumSet.noneOf(SHARE_MEDIA.class);

    public static UMSocialService getUMSocialService(String descriptor) {
        return new UMSocialService();
    }
}
