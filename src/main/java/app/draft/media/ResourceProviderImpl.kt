/*
 * Lazily created singleton service that makes sure the delete icon PNG exists in the app files
 * directory, copying it from assets on first use, and wraps its path in an image resource model.
 */
package app.draft.media

import android.content.Context
import com.tencent.tav.router.annotation.Service
import com.tencent.videocut.model.MediaType
import com.tencent.videocut.model.ResourceModel
import com.tencent.videocut.model.SelectRangeRes
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.utils.FileUtils
import java.io.File

@Service(mode = Service.Mode.LAZY_SINGLETON)
class ResourceProviderImpl : ResourceProvider {
    override fun onCreate() {
    }

    override fun createDeleteIconResource(context: Context): ResourceModel? {
        val filePath = File(context.filesDir, "icon_editor_material_delete.png").path
        if (!FileUtils.isFileExist(filePath)) {
            // Returns null only when the file is missing and the asset copy fails. An existing
            // file is reused without copying again.
            if (!FileUtils.copyAssetFile(context, "icon_editor_material_delete.png", filePath)) {
                return null
            }
        }

        return ResourceModel(
            mediaType = MediaType.IMAGE,
            orgRes = SelectRangeRes(path = filePath),
            scaleSize = SizeF(1500f, 1500f)
        )
    }
}
