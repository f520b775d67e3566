/*
 * Copies share_come_back_from and share_tyoe_key from the target activity's own intent extras into
 * its two fields, leaving each field unchanged when there are no extras or the key is missing.
 */
package com.tencent.videocut.module.edit.main

import com.tencent.tav.router.facade.template.ISyringe

public class `HandleShareResultActivity$$TencentRouter$$Autowired` : ISyringe {

    override fun inject(rawTarget: Any?, rawSource: Any?) {
        val substitute: HandleShareResultActivity = rawTarget as HandleShareResultActivity
        substitute.shareComeBackFrom = if (substitute.intent.extras == null) substitute.shareComeBackFrom else substitute.intent.extras!!.getString("share_come_back_from", substitute.shareComeBackFrom)
        substitute.shareType = if (substitute.intent.extras == null) substitute.shareType else substitute.intent.extras!!.getString("share_tyoe_key", substitute.shareType)
    }
}
