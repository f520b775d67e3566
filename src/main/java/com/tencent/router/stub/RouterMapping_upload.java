/*
 * Registers only UploadService, bound to UploadServiceImpl as a LAZY_SINGLETON. The upload module
 * has no pages and an empty init().
 */
package com.tencent.router.stub;

import com.tencent.router.annotation.Service$Mode;
import com.tencent.router.core.Router;
import com.tencent.videocut.upload.UploadServiceImpl;

import app.platform.videocut.upload.UploadService;

public final class RouterMapping_upload {

    public static final void init() {
    }

    public static final void map() {
        Router.registerService(UploadService.class, UploadServiceImpl.class, Service$Mode.LAZY_SINGLETON);
    }
}
