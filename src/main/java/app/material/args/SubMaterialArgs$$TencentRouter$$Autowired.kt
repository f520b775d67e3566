package app.material.args

import com.tencent.tav.router.facade.template.ISyringe
import com.tencent.videocut.picker.txvideo.fragment.`MySubMaterialIntentHandler$$TencentRouter$$Autowired`

/**
 * The router finds a class's syringe by the class's own name; SubMaterialArgs's fields are filled by
 * the sub-material syringe of the picker.
 */
class `SubMaterialArgs$$TencentRouter$$Autowired` : ISyringe by `MySubMaterialIntentHandler$$TencentRouter$$Autowired`()
