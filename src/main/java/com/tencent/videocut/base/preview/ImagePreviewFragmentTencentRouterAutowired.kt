/*
 * Copies the "url" and "path" fragment arguments into ImagePreviewFragment, keeping each field's
 * current value whenever its key is absent.
 */
package com.tencent.videocut.base.preview

import com.tencent.tav.router.facade.template.ISyringe

class `ImagePreviewFragment$$TencentRouter$$Autowired` : ISyringe {
    override fun inject(target: Any?, trustee: Any?) {
        target as ImagePreviewFragment
        target.imageUrl = target.arguments!!.getString("url", target.imageUrl)
        target.imagePath = target.arguments!!.getString("path", target.imagePath)
    }
}
