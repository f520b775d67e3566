package app.core.editor.material.category

import app.config2.MaterialPathProvider
import app.media.assembleBusinessId

/**
 * Category and type ids of the material lists that the text, sticker, suite, filter and speed
 * curve panels ask the resource service for. Subtitles (zimu) are the large text category and
 * ornamented text (huazi) the small one.
 */
object TextCategory {
    fun ornamentedCategoryId(): String = MaterialPathProvider.huaziPath

    fun subtitleCategoryId(): String = MaterialPathProvider.zimuPath

    fun fontTypeId(): String = MaterialPathProvider.fontsPath

    fun fontCategoryId(): String = MaterialPathProvider.defaultFontsPath

    fun textStickerCategoryId(): String = MaterialPathProvider.textStickerPath

    fun textTemplateTypeId(): String = MaterialPathProvider.textStickerPath

    /** Material suite type. */
    fun getCategoryType(): String = MaterialPathProvider.msjSuitePath

    fun filterCategoryId(): String = MaterialPathProvider.filterPath

    fun speedCurveTypeId(): String = "_speed_curve".assembleBusinessId()

    fun speedCurveCategoryId(): String = "_speed_curve".assembleBusinessId()
}
