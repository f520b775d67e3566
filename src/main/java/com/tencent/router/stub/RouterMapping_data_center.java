/*
 * Registers DraftService for the data center module, and runs DataCenterInit at start-up when
 * ModuleInitChecker permits.
 */
package com.tencent.router.stub;

import com.tencent.router.annotation.Service$Mode;
import com.tencent.router.core.Router;
import com.tencent.videocut.data.DraftServiceImpl;

import app.platform.base.common.util.ModuleInitChecker;
import app.platform.videocut.data.DataCenterInit;
import app.platform.videocut.data.DraftService;

public final class RouterMapping_data_center {

    public static final void init() {
        // Uses the same shouldInit gate, with an empty String array, as the edit and base login
        // mappings. A false result skips DataCenterInit.
        if (ModuleInitChecker.shouldInit(new String[0])) {
            DataCenterInit.init();
        }
    }

    public static final void map() {
        Router.registerService(DraftService.class, DraftServiceImpl.class, Service$Mode.LAZY_SINGLETON);
    }
}
