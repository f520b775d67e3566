/*
 * Holds five separate ordinal-indexed tables over the same edit-view scene enum, each giving case
 * numbers to a different subset of scenes. The first maps only STICKER, the next three map STICKER
 * and UNDELETABLE_STICKER, and the last also maps TEMPLATE to 3. Each table is its own array, so
 * filling one never changes another, and unlisted scenes read 0.
 */
package app.edit.render;

import com.tencent.videocut.base.edit.border.EditViewContext;

public final class EditSceneSwitchMap {
	public static final int[] $SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene = new int[EditViewContext.EditScene.values().length];
	/**
	 * These final fields have no initializer. Each one gets its array created and filled in the
	 * static block while the class initializes.
	 */
	public static final int[] $SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$;
	public static final int[] $SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$$;
	public static final int[] $SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$$$;
	public static final int[] $SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$$$$;

	static {
		// For example, STICKER's ordinal returns 1 from this table, while any other scene, such as
		// TEMPLATE, returns 0.
		$SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene[EditViewContext.EditScene.STICKER.ordinal()] = 1;
		$SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$ = new int[EditViewContext.EditScene.values().length];
		$SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$[EditViewContext.EditScene.STICKER.ordinal()] = 1;
		$SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$[EditViewContext.EditScene.UNDELETABLE_STICKER.ordinal()] = 2;
		$SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$$ = new int[EditViewContext.EditScene.values().length];
		$SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$$[EditViewContext.EditScene.STICKER.ordinal()] = 1;
		$SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$$[EditViewContext.EditScene.UNDELETABLE_STICKER.ordinal()] = 2;
		$SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$$$ = new int[EditViewContext.EditScene.values().length];
		$SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$$$[EditViewContext.EditScene.STICKER.ordinal()] = 1;
		$SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$$$[EditViewContext.EditScene.UNDELETABLE_STICKER.ordinal()] = 2;
		$SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$$$$ = new int[EditViewContext.EditScene.values().length];
		$SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$$$$[EditViewContext.EditScene.STICKER.ordinal()] = 1;
		$SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$$$$[EditViewContext.EditScene.UNDELETABLE_STICKER.ordinal()] = 2;
		// Only this last table maps TEMPLATE; in the other four it reads 0.
		$SwitchMap$com$tencent$videocut$base$edit$border$EditViewContext$EditScene$$$$[EditViewContext.EditScene.TEMPLATE.ordinal()] = 3;
	}
}
