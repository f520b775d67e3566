/*
 * Supplies the keys for material directories. Each property passes its own fixed suffix string
 * through assembleBusinessId when it is read, so no value is stored and every access recomputes
 * it. The text sticker, animation, font, AI TTS and TTS groups each have a base suffix plus more
 * specific or default variants, which yield separate keys. Callers should read these properties at
 * the time of use rather than keep copies.
 */
package app.config2

import app.media.assembleBusinessId

object MaterialPathProvider {
    /**
     * The huazi and zimu suffixes extend the "_textsticker" suffix that textStickerPath uses, so
     * all three give different keys.
     */
    val huaziPath: String
        get() = "_textsticker_huazi".assembleBusinessId()

    val zimuPath: String
        get() = "_textsticker_zimu".assembleBusinessId()

    val animationEntrancePath: String
        get() = "_animation_entrance".assembleBusinessId()

    val animationExitPath: String
        get() = "_animation_exit".assembleBusinessId()

    val animationLoopPath: String
        get() = "_animation_loop".assembleBusinessId()

    val animationPath: String
        get() = "_animation".assembleBusinessId()

    val frameBackgroundPath: String
        get() = "_frame_background".assembleBusinessId()

    val filterPath: String
        get() = "_filter".assembleBusinessId()

    val fontsPath: String
        get() = "_fonts".assembleBusinessId()

    val soundEffectPath: String
        get() = "_sound_effect".assembleBusinessId()

    val commonStickerPath: String
        get() = "_commonsticker".assembleBusinessId()

    val videoFunnyPath: String
        get() = "_videofunny".assembleBusinessId()

    val mvTemplatePath: String
        get() = "_mv_template".assembleBusinessId()

    val editTemplatePath: String
        get() = "_edit_template".assembleBusinessId()

    val msjSuitePath: String
        get() = "_msj_suite".assembleBusinessId()

    /**
     * Uses a separate suffix from fontsPath, so the default fonts get their own key.
     */
    val defaultFontsPath: String
        get() = "_fonts_default".assembleBusinessId()


    val textStickerPath: String
        get() = "_textsticker".assembleBusinessId()

    val materialsPath: String
        get() = "_materials".assembleBusinessId()

    val aiTtsPath: String
        get() = "_aitts".assembleBusinessId()

    /**
     * The AI TTS default suffix differs from both the plain TTS suffix and the TTS default suffix.
     */
    val aiTtsDefaultPath: String
        get() = "_aitts_default".assembleBusinessId()

    /**
     * 获取 tts路径
     */
    val ttsPath: String
        get() = "_tts".assembleBusinessId()


    /**
     * 获取 tts默认路径
     */
    val ttsDefaultPath: String
        get() = "_tts_default".assembleBusinessId()
}
