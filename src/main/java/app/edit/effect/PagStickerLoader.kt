/*
 * Builds a StickerModel from a directory of PAG resources. findMainPagFile chooses the file to
 * load, PagDecoder.decode turns it into effect data, and generateStickerModel combines that data
 * with the next layer index and any optional edit params. If decoding returns null, the whole load
 * returns null.
 */
package app.edit.effect

import app.download.stretch.generateStickerModel
import app.render.v0.StickerEditParams
import com.tencent.videocut.base.edit.stickeredit.StickerLayerIndexManager
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.utils.FileUtils
import tav.PagDecoder
import java.io.File

/**
 * PAG 动画贴纸加载器：从本地 PAG 文件构建 StickerModel。
 */
object PagStickerLoader {

    /**
     * 从本地目录中的 PAG 文件构建 StickerModel
     * @param pagFilePath PAG 资源目录
     */
    fun loadStickerModel(pagFilePath: String, params: StickerEditParams? = null): StickerModel? {
        val effectData = PagDecoder.decode(findMainPagFile(pagFilePath)) ?: return null
        // nextIndex is called only after decoding succeeds.
        return effectData.generateStickerModel(
            StickerLayerIndexManager.nextIndex(),
            params,
        )
    }

    fun findMainPagFile(directory: String): String {
        var mainPagPath = ""
        // A path that is not a directory gives "", as does a directory with neither main.pag nor
        // any other ".pag" file.
        if (FileUtils.isDirectory(directory)) {
            mainPagPath = directory + File.separator + "main.pag"
            val file = File(mainPagPath)
            if (!file.exists()) {
                // If main.pag is missing, the first regular file ending in ".pag" is used, taken
                // in whatever order listFiles returns entries.
                mainPagPath = File(directory).listFiles().find { item ->
                    item.isFile && item.name.endsWith(".pag")
                }?.let { mainPagFile ->
                    mainPagFile.absolutePath
                } ?: ""
            }
        }
        return mainPagPath
    }
}
