package app.config2

import app.media.assembleBusinessId

/**
 * Each getter passes one fixed suffix to assembleBusinessId and adds nothing else, so results are
 * never cached here.
 */
object MaterialPathProvider {
    fun getHuaziPath(): String {
        return assembleBusinessId("_textsticker_huazi")
    }

    fun getZimuPath(): String {
        return assembleBusinessId("_textsticker_zimu")
    }

    fun getAnimationEntrancePath(): String {
        return assembleBusinessId("_animation_entrance")
    }

    fun getAnimationExitPath(): String {
        return assembleBusinessId("_animation_exit")
    }

    fun getAnimationLoopPath(): String {
        return assembleBusinessId("_animation_loop")
    }

    /**
     * "_animation" is a prefix of the entrance, exit and loop suffixes; matching by prefix would
     * catch all four.
     */
    fun getAnimationPath(): String {
        return assembleBusinessId("_animation")
    }

    fun getFrameBackgroundPath(): String {
        return assembleBusinessId("_frame_background")
    }

    fun getFilterPath(): String {
        return assembleBusinessId("_filter")
    }

    fun getFontsPath(): String {
        return assembleBusinessId("_fonts")
    }

    fun getSoundEffectPath(): String {
        return assembleBusinessId("_sound_effect")
    }

    fun getCommonStickerPath(): String {
        return assembleBusinessId("_commonsticker")
    }

    fun getVideoFunnyPath(): String {
        return assembleBusinessId("_videofunny")
    }

    fun getMvTemplatePath(): String {
        return assembleBusinessId("_mv_template")
    }

    fun getEditTemplatePath(): String {
        return assembleBusinessId("_edit_template")
    }

    fun getMsjSuitePath(): String {
        return assembleBusinessId("_msj_suite")
    }

    /**
     * Default fonts use their own suffix, distinct from getFontsPath.
     */
    fun getDefaultFontsPath(): String {
        return assembleBusinessId("_fonts_default")
    }


    /**
     * "_textsticker" is a prefix of the huazi and zimu suffixes.
     */
    fun getTextStickerPath(): String {
        return assembleBusinessId("_textsticker")
    }

    fun getMaterialsPath(): String {
        return assembleBusinessId("_materials")
    }

    /**
     * "_aitts" and "_tts" are separate suffix families, each with its own default.
     */
    fun getAiTtsPath(): String {
        return assembleBusinessId("_aitts")
    }

    fun getAiTtsDefaultPath(): String {
        return assembleBusinessId("_aitts_default")
    }

    /**
     * 获取 tts路径
     */
    fun getTtsPath(): String {
        return assembleBusinessId("_tts")
    }


    /**
     * 获取 tts默认路径
     */
    fun getTtsDefaultPath(): String {
        return assembleBusinessId("_tts_default")
    }
}
