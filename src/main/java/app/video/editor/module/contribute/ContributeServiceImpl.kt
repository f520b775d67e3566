/*
 * Router-built ContributeService in LAZY_SINGLETON mode; onCreate sets up nothing.
 */
package app.video.editor.module.contribute

import com.tencent.tav.router.annotation.Service

@Service(mode = Service.Mode.LAZY_SINGLETON)
class ContributeServiceImpl : ContributeService {
    override fun onCreate() {}
}
