/*
 * Holds the arguments of the sub-material page, which Router.inject fills by the keys given in the
 * Autowired annotations.
 */
package app.material.args

import android.app.Activity
import com.tencent.tav.router.annotation.Autowired
import com.tencent.tav.router.core.Router

class SubMaterialArgs {
    @JvmField
    @Autowired(key = "is_tx_video_open_sub_material")
    var isTxVideoOpenSubMaterial: Boolean = false

    @JvmField
    @Autowired(key = "my_sub_material_ip_type")
    var ipType = 0

    @JvmField
    @Autowired(key = "my_sub_material_cid")
    var cid = ""

    @JvmField
    @Autowired(key = "my_sub_material_lid")
    var lid = ""

    @JvmField
    @Autowired(key = "my_sub_material_title")
    var title = ""

    /**
     * Call this before reading the fields, or they keep their defaults of false, 0 and empty
     * strings.
     */
    fun inject(activity: Activity) {
        Router.inject(this, activity)
    }
}
