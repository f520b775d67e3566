/*
 * Gathers the edit screen's sub-states and its media and light-template models into one immutable
 * AppState value, so the whole screen is described by a single object that is replaced rather than
 * mutated.
 */
package app.edit.state

import app.cover.state.CoverState
import app.edit.core2.AppState
import com.tencent.videocut.data.DraftType
import com.tencent.videocut.model.LightTemplateModel
import com.tencent.videocut.model.MediaModel

/**
 * Every property has a default, so EditState() alone gives a full starting state: a video-edit
 * draft type with the anchor point panel closed. An update is made with copy(), which swaps only
 * the named fields and keeps the others as the same references.
 */
data class EditState(
    val titleState: TitleState = TitleState(),
    val previewState: PreviewState = PreviewState(),
    val toolState: ToolState = ToolState(),
    val menuState: MenuState = MenuState(),
    val undoRedo: UndoRedoState = UndoRedoState(),
    val timeLineState: TimeLineState = TimeLineState(),
    val detailFragmentState: DetailFragmentState = DetailFragmentState(),
    val mediaModel: MediaModel = MediaModel(),
    val lightTemplateModel: LightTemplateModel = LightTemplateModel(),
    val stickerState: StickerState = StickerState(),
    val effectSelectionFragmentState: EffectSelectionState = EffectSelectionState(),
    val recordState: AudioRecordState = AudioRecordState(),
    val userPreferenceState: UserPreferenceState = UserPreferenceState(),
    val guideState: GuideState = GuideState(),
    val backgroundState: BackgroundState = BackgroundState(),
    val functionApplyState: AppliedFunctionState = AppliedFunctionState(),
    val draftType: DraftType = DraftType.TYPE_VIDEO_EDIT,
    val coverState: CoverState = CoverState(),
    // the effect group's anchor (beat) point panel is open: the timeline stops its auto scroll
    val isGroupAnchorPointPanel: Boolean = false,
) : AppState
