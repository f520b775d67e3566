package app.feedback.util;

import android.content.Context;
import android.net.Uri;

import com.tencent.feedback.base.GlobalValues;

import app.feedback.config.UrlConfig;

/**
 * Addresses of the feedback web pages, carrying who asks: app id, user id and a timestamp.
 */
public class FeedbackInfo {

    /** The FAQ page of this app on the DCL server. */
    public static String buildDclUrl(Context context) {
        return buildSignedUrl(UrlConfig.getInstance().h5Url("/faq"));
    }

    public static String buildSignedUrl(String url) {
        GlobalValues values = GlobalValues.instance;
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("appid", String.valueOf(values.dclAppId))
                .appendQueryParameter("userid", values.userId == null ? "" : values.userId)
                .appendQueryParameter("ts", String.valueOf(System.currentTimeMillis() / 1000))
                .build().toString();
    }
}
