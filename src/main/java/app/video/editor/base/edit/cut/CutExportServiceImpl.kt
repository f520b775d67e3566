/*
 * Router-built CutExportService in LAZY_SINGLETON mode; onCreate sets up nothing.
 */
package app.video.editor.base.edit.cut

import com.tencent.tav.router.annotation.Service

@Service(mode = Service.Mode.LAZY_SINGLETON)
class CutExportServiceImpl : CutExportService {
    override fun onCreate() {}
}
