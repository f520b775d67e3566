/*
 * Builds three ordinal-indexed case tables for the text pager's page types and show types. The
 * page-type table maps TEMPLATE_TEXT to 1 and RECOGNIZE_VIDEO to 2. Both show-type tables map
 * TEMPLATE_TEXT, RECOGNIZE_TEXT and RECOGNIZE_VIDEO to 1, 2 and 3; their contents are identical,
 * but they are separate arrays.
 */
package app.template.diff;

import com.tencent.videocut.template.edit.main.text.adapter.TextPagerAdapter;

public final class TextPagerAdapterSwitchMap {
	public static final int[] $SwitchMap$com$tencent$videocut$template$edit$main$text$adapter$TextPagerAdapter$TextPageType = new int[TextPagerAdapter.TextPageType.values().length];
	/**
	 * This field has no initializer; the static block creates and fills it after the page-type
	 * table.
	 */
	public static final int[] $SwitchMap$com$tencent$videocut$template$edit$main$text$adapter$TextPagerAdapter$TextPageShowType;
	public static final int[] $SwitchMap$com$tencent$videocut$template$edit$main$text$adapter$TextPagerAdapter$TextPageShowType$;

	static {
		$SwitchMap$com$tencent$videocut$template$edit$main$text$adapter$TextPagerAdapter$TextPageType[TextPagerAdapter.TextPageType.TEMPLATE_TEXT.ordinal()] = 1;
		// RECOGNIZE_VIDEO gets 2 here but 3 in the show-type tables, because each table numbers
		// its own enum and the numbers are not shared between the two enums.
		$SwitchMap$com$tencent$videocut$template$edit$main$text$adapter$TextPagerAdapter$TextPageType[TextPagerAdapter.TextPageType.RECOGNIZE_VIDEO.ordinal()] = 2;
		$SwitchMap$com$tencent$videocut$template$edit$main$text$adapter$TextPagerAdapter$TextPageShowType = new int[TextPagerAdapter.TextPageShowType.values().length];
		$SwitchMap$com$tencent$videocut$template$edit$main$text$adapter$TextPagerAdapter$TextPageShowType[TextPagerAdapter.TextPageShowType.TEMPLATE_TEXT.ordinal()] = 1;
		$SwitchMap$com$tencent$videocut$template$edit$main$text$adapter$TextPagerAdapter$TextPageShowType[TextPagerAdapter.TextPageShowType.RECOGNIZE_TEXT.ordinal()] = 2;
		$SwitchMap$com$tencent$videocut$template$edit$main$text$adapter$TextPagerAdapter$TextPageShowType[TextPagerAdapter.TextPageShowType.RECOGNIZE_VIDEO.ordinal()] = 3;
		// A second array with the same three entries, so writes to one show-type table leave the
		// other unchanged.
		$SwitchMap$com$tencent$videocut$template$edit$main$text$adapter$TextPagerAdapter$TextPageShowType$ = new int[TextPagerAdapter.TextPageShowType.values().length];
		$SwitchMap$com$tencent$videocut$template$edit$main$text$adapter$TextPagerAdapter$TextPageShowType$[TextPagerAdapter.TextPageShowType.TEMPLATE_TEXT.ordinal()] = 1;
		$SwitchMap$com$tencent$videocut$template$edit$main$text$adapter$TextPagerAdapter$TextPageShowType$[TextPagerAdapter.TextPageShowType.RECOGNIZE_TEXT.ordinal()] = 2;
		$SwitchMap$com$tencent$videocut$template$edit$main$text$adapter$TextPagerAdapter$TextPageShowType$[TextPagerAdapter.TextPageShowType.RECOGNIZE_VIDEO.ordinal()] = 3;
	}
}
