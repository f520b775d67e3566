/*
 * Defines fixed color palettes as SingleColorSelectorData, each with an id, a display title, a
 * list of lowercase hex strings and a trailing 13. Two lists group these palettes, one for
 * backgrounds and one for text. The lists differ only in their first entry, BASIC_BACKGROUND or
 * BASIC_TEXT, and share the remaining palettes in the same order. The name lookups scan the
 * matching list and return the title of the first palette that contains the given hex string.
 */
package edit.overlay

import app.loading.model.SingleColorSelectorData

/**
 * 色板
 */
object ColorPalettes {

    /**
     * The trailing 13 matches the number of colors in every palette here; each list is written as
     * a row of eight and a row of five.
     */
    val BASIC_BACKGROUND = SingleColorSelectorData(
        "basic_color_background", "基础色", listOf(
            "#fefefe", "#a1a5a8", "#000000", "#962929", "#e3923c", "#f0df6c", "#97b551", "#3e8c5f",
            "#4494b7", "#3f70ab", "#464f94", "#663d87", "#6b2e70"
        ), 13
    )

    /**
     * Shares its id prefix style, title and first three colors with BASIC_BACKGROUND, but the
     * other ten hex values differ.
     */
    val BASIC_TEXT = SingleColorSelectorData(
        "basic_color_text", "基础色", listOf(
            "#fefefe", "#a1a5a8", "#000000", "#a92e2e", "#ed983e", "#f0df6c", "#a2c356", "#469f6c",
            "#4ba2c8", "#467dbf", "#4f59a7", "#76469c", "#803886"
        ), 13
    )

    /**
     * RAINBOW and all the palettes after it appear in both the background and text lists.
     */
    val RAINBOW = SingleColorSelectorData(
        "basic_color_rainbow", "缤纷彩虹", listOf(
            "#feb8d8", "#e54494", "#ef3834", "#a97dff", "#c757f7", "#7621fa", "#ffe62f", "#ee7c0a",
            "#37b22b", "#11d565", "#00c3f9", "#0b61ea", "#1d1b8a"
        ), 13
    )
    val PEARL = SingleColorSelectorData(
        "basic_color_pearl", "珍珠粉霜", listOf(
            "#feefe1", "#ffe3cc", "#fbd9be", "#f7cba2", "#edc097", "#eab490", "#fae7e3", "#f5d3cc",
            "#f5cbc2", "#e8b4a8", "#d8a493", "#cb9992", "#c58f88"
        ), 13
    )

    val BROWN = SingleColorSelectorData(
        "basic_color_brown", "焦糖拿铁", listOf(
            "#f7ead0", "#ecdcbe", "#d9c2a7", "#ceb190", "#c19b83", "#a27b63", "#7f5d48", "#6a4f3e",
            "#68473b", "#5c3e33", "#4b3831", "#42312b", "#3b2d29"
        ), 13
    )

    val SUN = SingleColorSelectorData(
        "basic_color_sun", "加州阳光", listOf(
            "#f8f8d6", "#f5f2af", "#fcf58b", "#faf081", "#f9e76b", "#fddb60", "#f2c864", "#e8bb54",
            "#e1b247", "#dca525", "#dc9b08", "#d99309", "#d98b10"
        ), 13
    )

    val ORANGE = SingleColorSelectorData(
        "basic_color_orange", "落日黄昏", listOf(
            "#fae29a", "#f4cf70", "#f4bc5c", "#edb34f", "#f4ba80", "#f1a361", "#e79547", "#e0853c",
            "#d3773a", "#c56a2e", "#b66027", "#ae5426", "#9e4928"
        ), 13
    )

    val RED = SingleColorSelectorData(
        "basic_color_red", "酒酿果酱", listOf(
            "#dc6654", "#c3513f", "#b5412f", "#a23a29", "#ae394d", "#9f2f42", "#952a3c", "#80252e",
            "#751c19", "#681a17", "#560f0a", "#450e0e", "#391311"
        ), 13
    )

    val PURPLE = SingleColorSelectorData(
        "basic_color_purple", "浪漫香芋", listOf(
            "#dbd6fd", "#c9c3f0", "#b2abe5", "#9d95d7", "#9082cc", "#7d71b3", "#c6abe3", "#b39ad6",
            "#9f83c5", "#9275b9", "#866da9", "#725c9a", "#605383"
        ), 13
    )

    val BLUE = SingleColorSelectorData(
        "basic_color_blue", "静谧海洋", listOf(
            "#e0f0fa", "#cae1f2", "#accae5", "#95b6d4", "#ced9e9", "#b5c5dd", "#a1b7d6", "#8ea0c4",
            "#7d91b8", "#6c7ea2", "#5c6b8e", "#44506f", "#333f5d"
        ), 13
    )

    val TIFFANY = SingleColorSelectorData(
        "basic_color_tiffany", "清新海盐", listOf(
            "#c4efeb", "#abe5e0", "#95dcd5", "#82d9d1", "#76d0c8", "#68c3bb", "#62bbb3", "#acdcde",
            "#8dd6d9", "#7ccacd", "#70bac0", "#63acb2", "#58a1a7"
        ), 13
    )

    val GREEN = SingleColorSelectorData(
        "basic_color_green", "迷雾森林", listOf(
            "#c3ceb8", "#adbca9", "#95a690", "#7f8e7b", "#758072", "#6c766a", "#8d9c95", "#7f948a",
            "#728b80", "#6b7f76", "#64756d", "#5a6a63", "#57635e"
        ), 13
    )

    val PAINTING = SingleColorSelectorData(
        "basic_color_painting", "复古油画", listOf(
            "#cdab4a", "#ba902c", "#a06432", "#bf7b58", "#9d634f", "#5b3e2c", "#878e64", "#4f5d20",
            "#1a3c1b", "#487270", "#0e4d5c", "#713841", "#652a1c"
        ), 13
    )

    /**
     * A new list is built on each call, and its order decides the lookup result because the first
     * matching palette wins.
     */
    fun getBackgroundPalettes() = listOf(BASIC_BACKGROUND, RAINBOW,  PAINTING, PEARL, BROWN, SUN, ORANGE, RED, PURPLE, BLUE, TIFFANY, GREEN)

    fun getTextPalettes() =
        listOf(BASIC_TEXT, RAINBOW, PAINTING, PEARL, BROWN, SUN, ORANGE, RED, PURPLE, BLUE, TIFFANY, GREEN)

    /**
     * Matching is by exact string, so "#fefefe" returns the basic title but "#FEFEFE" matches
     * nothing; a miss returns an empty string.
     */
    fun findBackgroundName(color: String): String {
        return getBackgroundPalettes()
            .firstOrNull { it.colorList.contains(color) }
            ?.title.orEmpty()
    }

    /**
     * Same lookup over the text list, so a color found only in BASIC_TEXT, such as "#a92e2e",
     * resolves here but not in findBackgroundName.
     */
    fun findTextName(color: String): String {
        return getTextPalettes()
            .firstOrNull { it.colorList.contains(color) }
            ?.title.orEmpty()
    }
}
