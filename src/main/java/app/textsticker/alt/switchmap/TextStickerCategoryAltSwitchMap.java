/*
 * Three separate tables translate TextStickerCategoryId constants into labels, each assigned in
 * turn in one static block. The second and third tables are blank finals that are created there
 * before their entries are written. The first and third label STROKE_COLOR 1 and BACKGROUND_COLOR
 * 2, the second labels COLOR 1, BACKGROUND_COLOR 2 and STROKE_COLOR 3, and any constant left out
 * reads 0.
 */
package app.textsticker.alt.switchmap;

import com.tencent.videocut.base.edit.textsticker.TextStickerCategoryId;

/** Maps enum ordinals to the case labels of switch statements. */
public final class TextStickerCategoryAltSwitchMap {
  public static final int[] $SwitchMap$com$tencent$videocut$base$edit$textsticker$TextStickerCategoryId = new int[TextStickerCategoryId.values().length];
  public static final int[] $SwitchMap$com$tencent$videocut$base$edit$textsticker$TextStickerCategoryId$;
  public static final int[] $SwitchMap$com$tencent$videocut$base$edit$textsticker$TextStickerCategoryId$$;

  static {
    $SwitchMap$com$tencent$videocut$base$edit$textsticker$TextStickerCategoryId[TextStickerCategoryId.STROKE_COLOR.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$base$edit$textsticker$TextStickerCategoryId[TextStickerCategoryId.BACKGROUND_COLOR.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$base$edit$textsticker$TextStickerCategoryId$ = new int[TextStickerCategoryId.values().length];
    // Here BACKGROUND_COLOR still reads 2, but STROKE_COLOR reads 3 rather than 1 as in the first
    // table, so each table must be read with its own labels.
    $SwitchMap$com$tencent$videocut$base$edit$textsticker$TextStickerCategoryId$[TextStickerCategoryId.COLOR.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$base$edit$textsticker$TextStickerCategoryId$[TextStickerCategoryId.BACKGROUND_COLOR.ordinal()] = 2;
    $SwitchMap$com$tencent$videocut$base$edit$textsticker$TextStickerCategoryId$[TextStickerCategoryId.STROKE_COLOR.ordinal()] = 3;
    $SwitchMap$com$tencent$videocut$base$edit$textsticker$TextStickerCategoryId$$ = new int[TextStickerCategoryId.values().length];
    $SwitchMap$com$tencent$videocut$base$edit$textsticker$TextStickerCategoryId$$[TextStickerCategoryId.STROKE_COLOR.ordinal()] = 1;
    $SwitchMap$com$tencent$videocut$base$edit$textsticker$TextStickerCategoryId$$[TextStickerCategoryId.BACKGROUND_COLOR.ordinal()] = 2;
  }
}
