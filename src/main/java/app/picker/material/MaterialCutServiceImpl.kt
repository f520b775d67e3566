/*
 * Exposes MaterialRepository's video-cut permission check as a lazily created singleton
 * MediaPluginService. registerCallback passes the cid and lid straight to the repository, and the
 * caller's callback later receives canUse, the auth info and a code.
 */
package app.picker.material

import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Service

import app.res4.MediaPluginService
import app.res4.VideoCutAuthInfo
import app.material.model.MaterialRepository

/**
 * 素材裁剪服务实现，通过cid、lid查询权限
 */
@Service(mode = Service.Mode.LAZY_SINGLETON)
class MaterialCutServiceImpl : MediaPluginService {
    /**
     * Created with the service and shared by every registerCallback call.
     */
    private val handler = MaterialRepository()
    companion object {
    }

    override fun registerCallback(cid: String, lid: String, callback: (canUse: Boolean, authInfo: VideoCutAuthInfo?, code: Int?) -> Unit) {
        handler.checkVideoCutAuth(cid, lid, callback)
    }

    override fun onCreate() {
        Logger.d("MaterialCutServiceImpl", "MaterialCutServiceImpl is created")
    }
}
