package com.tencent.videocut.base.edit

import app.config2.AppContextHolder
import app.util.AssetCopier
import java.io.File

/**
 * Copies the editor's bundled resources (asset folders such as "sticker_res") once per install
 * into one folder under filesDir and tells where they are.
 */
object EditResourceImporter {

    fun getResourceDir(): String =
        AppContextHolder.getAppContext().filesDir.absolutePath + File.separator + "edit_res"

    /** Copies the asset folder [name] to getResourceDir()/[name]. */
    fun importModuleResource(name: String) {
        AssetCopier.copyAssetsOnce(AppContextHolder.getAppContext(), name, getResourceDir(), "edit_res_$name")
    }
}
