/*
 * Copies the "url", "vid" and "path" string arguments into a VideoPreviewFragment's fields,
 * keeping each field's current value when its key is absent; the fragment must have non-null
 * arguments.
 */
package com.tencent.videocut.base.preview

import com.tencent.tav.router.facade.template.ISyringe

class `VideoPreviewFragment$$TencentRouter$$Autowired` : ISyringe {

    override fun inject(`object`: Any?, callback: Any?) {
        val fragment = `object` as VideoPreviewFragment
        fragment.url = fragment.arguments!!.getString("url", fragment.url)
        fragment.vid = fragment.arguments!!.getString("vid", fragment.vid)
        fragment.path = fragment.arguments!!.getString("path", fragment.path)
    }
}
