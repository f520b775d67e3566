package shared.core.app.material.helper.font

import androidx.lifecycle.LifecycleOwner
import app.caption.download.MaterialDownloader
import com.tencent.libui.utils.FontUtils
import com.tencent.videocut.entity.MaterialEntity
import shared.core.ui.model.MaterialInfo
import ui.iconlist.factory.ItemBinder

/**
 * The font grid's materials: a font is downloaded like any material, then its family is the
 * material's name and its font file is looked up in the downloaded folder.
 */
object FontResourceProvider {

    fun downloader(owner: LifecycleOwner): ItemBinder = MaterialDownloader(owner)

    fun resolve(material: MaterialInfo) {
        val entity = material.data as? MaterialEntity ?: return
        material.fontFamily = entity.name
        material.fontPath = FontUtils.getFontPath(entity.name, "", material.path)
    }
}
