/*
 * Registers six pages, one activity-result handler for the "picker" route and four services; map()
 * does all the work and init() has an empty body. Three services use LAZY_SINGLETON mode.
 * PickerService alone uses INSTANCE mode, so it is set up differently from every other binding in
 * this file.
 */
package com.tencent.tav.router.stub;

import com.tencent.tav.router.core.Router;
import com.tencent.videocut.picker.PickerActivity;
import com.tencent.videocut.picker.data.LocalMediaServiceImpl;
import com.tencent.videocut.picker.txplatform.activity.CopyrightActivity;
import com.tencent.videocut.picker.txvideo.activity.CmtScript2VideoActivity;
import com.tencent.videocut.picker.txvideo.activity.Psg2VideoActivity;
import com.tencent.videocut.picker.txvideo.activity.TextInputActivity;
import com.tencent.videocut.picker.txvideo.activity.TemplateDetailPrepareActivity;
import com.tencent.videocut.resservice.ResDownloader;
import com.tencent.videocut.resservice.ResDownloaderImpl;

import app.res4.DownloadServiceImpl;
import app.res4.MediaDownloadService;
import app.res4.MediaPluginService;
import app.picker.material.MaterialCutServiceImpl;
import app.picker.callback.PickerService;
import app.router.picker.PickerActivityResult;

public final class RouterMapping_picker{
    public static final void init(){}

    public static final void map() {
        Router.registerPage("picker", PickerActivity.class);
        Router.registerPage("psg_2_video", Psg2VideoActivity.class);
        Router.registerPage("text_input", TextInputActivity.class);
        Router.registerPage("cmt_script_2_video", CmtScript2VideoActivity.class);
        Router.registerPage("material_copyright", CopyrightActivity.class);
        Router.registerPage("template_detail_prepare", TemplateDetailPrepareActivity.class);
        // The "picker" argument is the same key registered for PickerActivity at the top of this
        // method, which is how the handler and the page share a name. "-1" is passed as the first
        // key.
        Router.registerActivityResult("-1", "picker", PickerActivityResult.class);
        Router.registerService(MediaPluginService.class, MaterialCutServiceImpl.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
        Router.registerService(MediaDownloadService.class, DownloadServiceImpl.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
        // ResDownloader and its implementation come from the resservice package, not the res4
        // package used by the two bindings above.
        Router.registerService(ResDownloader.class, ResDownloaderImpl.class, com.tencent.tav.router.annotation.Service.Mode.LAZY_SINGLETON);
        Router.registerService(PickerService.class, LocalMediaServiceImpl.class, com.tencent.tav.router.annotation.Service.Mode.INSTANCE);
    }
}
