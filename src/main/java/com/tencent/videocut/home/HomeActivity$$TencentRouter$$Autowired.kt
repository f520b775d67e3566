/*
 * Copies the router parameters "tab_id" and "home_target_sub_page" from a HomeActivity's intent
 * extras into tabId and targetSubPage; without extras, or with a key absent, each field keeps its
 * value.
 */
package com.tencent.videocut.home

import com.tencent.tav.router.facade.template.ISyringe

class `HomeActivity$$TencentRouter$$Autowired` : ISyringe {
    override fun inject(target: Any?, parent: Any?) {
        val targetT = target as HomeActivity
        targetT.tabId = if (null == targetT.intent.extras) {
            targetT.tabId
        } else {
            targetT.intent.extras!!.getString("tab_id", targetT.tabId)
        }
        targetT.targetSubPage = if (null == targetT.intent.extras) {
            targetT.targetSubPage
        } else {
            targetT.intent.extras!!.getString("home_target_sub_page", targetT.targetSubPage)
        }
    }
}
