package com.tencent.tav.router.stub;

import com.tencent.tav.router.core.Router;
import com.tencent.videocut.draft.DraftActivity;

/**
 * 页面信息
 * <p>
 * 地址: host_draft
 * <p>
 * 页面: {@link DraftActivity}
 */
 public final class RouterMapping_draft {
    /**
     * Maps the "host_draft" key to DraftActivity. This module registers no services.
     */
    public static final void map() {
        Router.registerPage("host_draft", DraftActivity.class);
    }

    public static final void init() {
    }
}
