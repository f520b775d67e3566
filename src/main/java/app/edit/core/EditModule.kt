/*
 * Registers the router module "edit"; its @ModuleInit hook runs importStickers, which imports the
 * sticker_res resource table.
 */
package app.edit.core

import com.tencent.tav.router.annotation.Module
import com.tencent.tav.router.annotation.ModuleInit
import com.tencent.videocut.base.edit.EditResourceImporter

/**
 * 编辑模块模块初始化
 *
 */
@Module("edit")
object EditModule {

    @JvmStatic
    @ModuleInit
    fun init() {
        importStickers()
    }

    fun importStickers() {
        //添加贴纸资源表
        EditResourceImporter.importModuleResource("sticker_res")
    }
}
