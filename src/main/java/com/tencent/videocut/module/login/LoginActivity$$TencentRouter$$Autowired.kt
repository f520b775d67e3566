/*
 * Fills LoginActivity.loginSource from the launch intent's "login_source" extra, keeping the
 * current value when there are no extras or no such key.
 */
package com.tencent.videocut.module.login

import com.tencent.tav.router.facade.template.ISyringe

class `LoginActivity$$TencentRouter$$Autowired` : ISyringe {
    override fun inject(target: Any?, param: Any?) {
        val activity = target as LoginActivity
        activity.loginSource = if (activity.intent.extras == null) activity.loginSource else activity.intent.extras!!.getString("login_source", activity.loginSource)
    }
}
