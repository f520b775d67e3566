/*
 * map() binds UploadService to UploadServiceImpl in LAZY_SINGLETON mode, the file's only
 * registration; init() is empty.
 */
package com.tencent.tav.router.stub;

import com.tencent.tav.router.core.Router;
import com.tencent.videocut.upload.UploadServiceImpl;

import app.upload.UploadService;

public final class RouterMapping_upload{
    public static final void init(){}

    public static final void map() {
        Router.registerService(UploadService.class, UploadServiceImpl.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
    }
}
