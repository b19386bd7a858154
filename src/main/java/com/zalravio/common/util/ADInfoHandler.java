/*
 * Opens an ad's content on the in-app web page route, passing the title, link and rich text as
 * extras; nothing happens when the ad is null or has neither a description nor a link.
 */
package com.zalravio.common.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalravio.model.vo.ADInfo;

public class ADInfoHandler {

    /**
     * 打开广告对应的网页（需有链接或富文本内容）
     */
    public static final void openAD(Context c, ADInfo adInfo) {
        if (adInfo == null || (TextUtils.isEmpty(adInfo.description) && TextUtils.isEmpty(adInfo.url)))
            return;
        ARouter.getInstance().build("/common/WebPage")
                .withString("title", adInfo.title)
                .withString("url", adInfo.url)
                .withString("richText", adInfo.description)
                .navigation(c);
    }
}
