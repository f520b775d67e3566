/*
 * COLOR, BACKGROUND_COLOR, STROKE_COLOR and BOLD_ITALIC map by ordinal to labels 1 to 4, and the
 * lookup is filled once when the class initializes.
 */
package app.text.report;

import com.tencent.videocut.base.edit.textsticker.TextStickerCategoryId;

/** Maps enum ordinals to the case labels of a switch statement. */
public final class TextStickerCategorySwitchMap {
  public static final int[] $SwitchMap$com$tencent$videocut$base$edit$textsticker$TextStickerCategoryId = new int[TextStickerCategoryId.values().length];

  static {
    $SwitchMap$com$tencent$videocut$base$edit$textsticker$TextStickerCategoryId[TextStickerCategoryId.COLOR.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$base$edit$textsticker$TextStickerCategoryId[TextStickerCategoryId.BACKGROUND_COLOR.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$base$edit$textsticker$TextStickerCategoryId[TextStickerCategoryId.STROKE_COLOR.ordinal()] = 3;
    // BOLD_ITALIC is labeled only in this table; TextStickerCategoryAltSwitchMap leaves it at 0 in
    // all three of its tables.
    $SwitchMap$com$tencent$videocut$base$edit$textsticker$TextStickerCategoryId[TextStickerCategoryId.BOLD_ITALIC.ordinal()] = 4;
  }
}
