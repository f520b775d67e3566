/*
 * Maps the picker module: "picker" opens PickerActivity, and LocalMediaService resolves to
 * LocalMediaServiceImpl. init() is empty.
 */
package com.tencent.router.stub;

import com.tencent.router.annotation.Service$Mode;
import com.tencent.router.core.Router;
import com.tencent.videocut.picker.PickerActivity;
import com.tencent.videocut.picker.data.LocalMediaServiceImpl;

import app.platform.videocut.picker.data.LocalMediaService;

public final class RouterMapping_picker {

    public static final void init() {
    }

    public static final void map() {
        Router.registerPage("picker", PickerActivity.class);
        // This is the only binding in the mappings registered with Service$Mode.INSTANCE rather
        // than LAZY_SINGLETON. Changing the constant changes the mode Router receives for this
        // service.
        Router.registerService(LocalMediaService.class, LocalMediaServiceImpl.class, Service$Mode.INSTANCE);
    }
}
