/*
 * Copies the serializable intent extra "key_strategy" into UpgradeDialogActivity.strategy when the
 * Router injects that activity; a missing extra sets it to null.
 */
package com.tencent.videocut.upgrade.dialog

import com.tencent.tav.router.facade.template.ISyringe
import com.tencent.upgrade.bean.UpgradeStrategy

class `UpgradeDialogActivity$$TencentRouter$$Autowired` : ISyringe {
    override fun inject(target: Any?, uri: Any?) {
        var substitute: UpgradeDialogActivity? = target as UpgradeDialogActivity
        substitute?.run {
            strategy = intent.getSerializableExtra("key_strategy") as UpgradeStrategy?
        }
    }
}
