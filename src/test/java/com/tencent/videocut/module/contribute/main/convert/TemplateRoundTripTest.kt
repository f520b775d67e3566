/*
 * Checks both directions of the template conversion on one small model. buildEffectInfoAndStickers
 * turns an edited MediaModel into template effect info, and Template.convertToMediaModel turns
 * that effect info back into a MediaModel. The check going out is the background colour; the check
 * coming back is the text style.
 */
package com.tencent.videocut.module.contribute.main.convert

import android.app.Application
import com.tencent.videocut.download.DownloadStatus
import com.tencent.videocut.entity.ResType
import com.tencent.videocut.entity.template.download.TemplateDownloadInfo
import com.tencent.videocut.entity.template.download.TemplateMaterialInfo
import com.tencent.videocut.model.BackgroundModel
import com.tencent.videocut.model.MediaModel
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.model.TextItem
import com.tencent.videocut.module.contribute.quaverio.reaction.creator.buildEffectInfoAndStickers
import com.tencent.videocut.template.Template
import download.core.DownloadInfo
import download.core.DownloadableRes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import video.export.cover.TemplateValueUtils

/** A template published from the editor's model carries its background colour, and applied again keeps bold/italic text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemplateRoundTripTest {

    @Test
    fun publishedTemplateCarriesTheBackgroundColourAndAppliedTextStaysBoldItalic() {
        // Colours are ARGB hex strings. Only fauxBold and fauxItalic are checked after the round
        // trip.
        val text = TextItem(text = "Hi", textColor = "#ffffffff", strokeColor = "#ff000000", backgroundColor = "#00000000",
            fauxBold = true, fauxItalic = true)
        val edited = MediaModel(
            backgroundModel = BackgroundModel(renderSize = SizeF(720f, 1280f), color = "#ffff0000"),
            stickers = listOf(StickerModel(uuid = "s1", materialId = "default_material", type = StickerModel.Type.TEXT,
                textItems = listOf(text)))
        )
        // The function returns a pair, and only its first part, the effect info, is used.
        val effectInfo = buildEffectInfoAndStickers(edited).first
        // The expected value comes from the same toColorHex helper. This tests that the colour
        // passes through unchanged, not any particular hex format.
        assertEquals(TemplateValueUtils.toColorHex("#ffff0000"), effectInfo.backgroundItem?.backgroundColor)

        // A download info with the minimum needed: a completed template package and empty maps.
        val info = TemplateDownloadInfo(
            TemplateMaterialInfo("t1", "t", "", downloadInfo = DownloadInfo(DownloadStatus.COMPLETE,
                DownloadableRes(ResType.TYPE_TEMPLATE, "", 1)), packageType = 2, version = 1),
            emptyMap(), mutableMapOf(), emptyMap()
        )
        val applied = Template(effectInfo = effectInfo).convertToMediaModel(info, emptyList(), emptyMap())
        // single() throws unless the applied model has exactly one sticker with exactly one text
        // item.
        val appliedText = applied.stickers.single().textItems.single()
        assertTrue(appliedText.fauxBold && appliedText.fauxItalic)
    }
}
