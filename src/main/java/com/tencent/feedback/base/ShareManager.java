/*
 * A process-wide holder of share details that the feedback screens fill in before calling share.
 * share passes title, content, url and coverPath to the registered ShareCallback, and init clears
 * the per-share fields between uses.
 */
package com.tencent.feedback.base;

import android.app.Activity;
import android.util.Log;

import sdk.core.feedback.api.ShareCallback;

public class ShareManager {
    public static final String TAG = ShareManager.class.getSimpleName();
    /**
     * Same volatile double-checked singleton as FeedbackManager.
     */
    public volatile static ShareManager instance;
    public String title = "微视体验用户反馈";
    public String url;
    public ShareCallback shareCallback;
    public String content;
    public String coverPath;

    public static ShareManager getInstance() {
        if (instance == null) {
            synchronized (ShareManager.class) {
                if (instance == null) {
                    instance = new ShareManager();
                }
            }
            return instance;
        } else {
            return instance;
        }
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void share(Activity activity) {
        Log.e(TAG, title + content + url + coverPath);
        // setShareCallback must have run first, because a null callback throws here.
        shareCallback.share(activity, title, content, url, coverPath);
    }

    public String getContent() {
        return content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setCoverPath(String coverPath) {
        Log.e(TAG, "cover path = " + coverPath);
        this.coverPath = coverPath;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setShareCallback(ShareCallback callback) {
        this.shareCallback = callback;
    }

    public ShareCallback getShareCallback() {
        return shareCallback;
    }

    /**
     * Only content, coverPath and url are cleared; title and shareCallback are kept between
     * shares.
     */
    public void init() {
        content = null;
        coverPath = null;
        url = null;
    }
}
