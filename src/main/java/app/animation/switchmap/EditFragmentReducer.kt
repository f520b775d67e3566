/*
 * Decides, for each action, which top, bottom and dialog panels the edit screen shows, how tall
 * the bottom panel is and which external picker to launch. The main reducer starts from the
 * previous state, or a default one, and applies at most one branch by copy. Small private
 * extensions build the recurring changes: resetting the bottom panel, opening a dialog and picking
 * the voice dialog. isSelectable then reads the resulting state to allow or refuse selecting a
 * timeline item, based on the bottom panel that is open.
 */
package app.animation.switchmap

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.clip.convert.isReverse
import app.clip.convert.isVoiceChange
import app.edit.action2.BaseEffectAction
import app.edit.action2.OpenEffectGroupPreviewAction
import app.edit.action3.AddAudioEffectAction
import app.edit.action3.AnimClosePanelAction
import app.edit.action3.TabbedAction as ArgumentsAction
import app.edit.action3.BundleActionHolder
import app.edit.action3.CloseDialogDetailAction
import app.edit.action3.CloseTopDetailAction
import app.edit.action3.CutReplaceClickAction
import app.edit.action3.ExtractAudioAction
import app.edit.action3.FragmentNavAction
import app.edit.action3.GotoExportAction
import app.edit.action3.OpenBottomDetailAction
import app.edit.action3.OpenDialogDetailAction
import app.edit.action3.OpenFragmentAction
import app.edit.action3.OpenFreezeDialogAction
import app.edit.action3.OpenTopDetailAction
import app.edit.action3.PanelCloseWhenNoAddAction
import app.edit.action3.PanelCloseWithPausePlayAction
import app.edit.action3.PipSelectMediaAction
import app.edit.action3.ReplacePipAction
import app.edit.action3.ReplaceVideoAction
import app.edit.action3.SelectItem
import app.edit.action3.SelectTimelineAction
import app.edit.action3.UpdateBottomDetailHeightAction
import app.edit.core2.Action
import app.edit.sticker.mapping.ResourceLookup
import app.edit.state.Arguments
import app.edit.state.BottomFragmentState
import app.edit.state.DetailFragmentState
import app.edit.state.DialogFragmentState
import app.edit.state.EditState
import app.edit.state.TopFragmentState
import com.tencent.videocut.module.edit.export.EditExportFragment
import com.tencent.videocut.module.edit.main.cut.videorate.VideoRateFragment
import com.tencent.videocut.module.edit.main.cut.voice.ReverseAndVoiceRefactorDialog
import com.tencent.videocut.module.edit.main.cut.voice.VoiceChangeFragment
import com.tencent.videocut.module.edit.main.cut.volume.VideoVolumeFragment
import com.tencent.videocut.module.edit.main.filter.FilterPanelFragment

/**
 * These are the bottom panels that block selecting type 1 items in isSelectable; membership is
 * checked by comparing Class objects.
 */
private val fragmentClasses = arrayOf(
    FilterPanelFragment::class.java,
    VideoRateFragment::class.java,
    VideoVolumeFragment::class.java,
    VoiceChangeFragment::class.java
)

fun reduceDetailFragmentState(action: Action, editState: EditState?, ori: DetailFragmentState?): DetailFragmentState {
    // With no edit state, no action is applied and the previous state, or a default, is returned
    // as is. Later branches such as withVoiceDialog need a non-null EditState.
    if (editState == null) {
        return ori ?: DetailFragmentState()
    }
    // when takes the first branch that matches, so an action that fits several listed types is
    // handled only by the earliest of them.
    var newState = ori ?: DetailFragmentState()
    when (action) {
        is OpenTopDetailAction -> {
            newState = newState.copy(top = TopFragmentState(
                fragmentClass = action.fragmentClass,
                isShow = true,
                arguments = action.arguments
            ))
        }
        is OpenBottomDetailAction -> {
            newState = newState.copy(bottom = BottomFragmentState(
                fragmentClass = action.fragmentClass,
                isShow = true,
                arguments = action.arguments
            ))
        }
        is GotoExportAction -> {
            // Export opens its bottom panel and hides the top panel in the same step, giving the
            // top panel an empty Bundle and no class.
            newState = newState.copy(
                bottom = BottomFragmentState(
                    fragmentClass = action.fragmentClass,
                    isShow = true,
                    arguments = action.arguments
                )
                , top = TopFragmentState(fragmentClass = null, arguments = Bundle(), isShow = false)
            )
        }
        is CloseTopDetailAction -> {
            newState = newState.copy(
                top = TopFragmentState(fragmentClass = null, arguments = Bundle(), isShow = false)
            )
        }
        is BaseEffectAction -> {
            // Both panels are built with only isShow set, so their class and arguments are
            // replaced by whatever defaults the constructors define.
            newState = newState.copy(
                bottom = BottomFragmentState(isShow = false),
                top = TopFragmentState(isShow = false)
            )
        }
        is AnimClosePanelAction -> {
            // This only flags the top panel for an animated close; its class, arguments and
            // visibility are kept.
            newState = newState.copy(
                top = newState.top.copy(animClose = true)
            )
        }
        is PanelCloseWhenNoAddAction, is PanelCloseWithPausePlayAction, is FragmentNavAction -> {
            // These actions reset the bottom panel to no class, hidden, with an empty Bundle, and
            // leave the top panel and dialog untouched.
            newState = newState.withDefaultPanel()
        }
        is CutReplaceClickAction -> {
            // The schema carries the current time in milliseconds, so repeated clicks produce
            // different Arguments unless they fall in the same millisecond. reqCode is left at its
            // default here.
            newState = newState.copy(
                jumpActivity = Arguments(
                    schema = "picker@" + System.currentTimeMillis(),
                    bundle = action.bundle
                ))
        }
        is ExtractAudioAction -> {
            // This branch sets reqCode 5 and the BundleActionHolder branch sets 2, which tells the
            // three picker launches apart, since they share the same schema prefix.
            newState = newState.copy(
                jumpActivity = Arguments(
                    schema = "picker@" + System.currentTimeMillis(),
                    bundle = action.bundle,
                    reqCode = 5
                ))
        }
        is BundleActionHolder -> {
            newState = newState.copy(
                jumpActivity = Arguments(
                    schema = "picker@" + System.currentTimeMillis(),
                    bundle = action.bundle,
                    reqCode = 2
                ))
        }
        is PipSelectMediaAction -> {
            newState = newState.copy(
                jumpActivity = action.arguments
            )
        }
        is ArgumentsAction -> {
            newState = newState.copy(jumpActivity = action.tab)
        }
        is SelectTimelineAction -> {
            newState = newState.withConditionalPanel(action)
        }
        is OpenDialogDetailAction -> {
            newState = newState.withFragment(action.fragmentClass)
        }
        is CloseDialogDetailAction -> {
            // Closing keeps the given class but marks it hidden, with arguments left at the
            // constructor default.
            newState = newState.copy(dialog = DialogFragmentState(
                fragmentClass = action.fragmentClass,
                isShow = false
            ))
        }
        is ReplaceVideoAction, is ReplacePipAction -> {
            // Replacing a main or pip video may also open the reverse and voice dialog, depending
            // on the resource found in the previous edit state.
            newState = newState.withVoiceDialog(editState)
        }
        is OpenFragmentAction -> {
            // A null fragmentClass leaves the state unchanged instead of opening an empty bottom
            // panel; OpenFreezeDialogAction below does the same for the dialog.
            action.fragmentClass?.let { fragmentClass ->
                newState = newState.copy(bottom = BottomFragmentState(
                    fragmentClass = fragmentClass,
                    isShow = true,
                    arguments = action.bundle
                ))
            }
        }
        is AddAudioEffectAction -> {
            newState = newState.withDefaultPanel()
        }
        is OpenFreezeDialogAction -> {
            action.fragmentClass?.let { newState = newState.withFragment(it) }
        }
        is UpdateBottomDetailHeightAction -> {
            newState = newState.copy(bottomHeight = action.height)
        }
        is OpenEffectGroupPreviewAction -> {
            newState = newState.copy(
                top = TopFragmentState(
                    fragmentClass = action.fragmentClass,
                    isShow = true,
                    arguments = action.arguments
                )
            )
        }
    }

    return newState
}

private fun DetailFragmentState.withDefaultPanel(): DetailFragmentState {
    return copy(bottom = BottomFragmentState(null, false, Bundle()))
}

private fun DetailFragmentState.withFragment(fragmentClass: Class<out Fragment>, bundle: Bundle = Bundle()): DetailFragmentState {
    return this.copy(dialog = DialogFragmentState(fragmentClass, true, bundle))
}

/**
 * Finds the resource and adds NEED_REVERSE when it is reversed and VOICE_CHANGE_MATERIAL_ID when
 * its voice is changed. Example: a reversed clip with no voice change opens the dialog with only
 * NEED_REVERSE. When the lookup returns null, or neither condition holds, the state is returned
 * unchanged.
 */
private fun DetailFragmentState.withVoiceDialog(editState: EditState): DetailFragmentState {
    val resource = ResourceLookup.findResource(editState)
    if (resource != null) {
        val bundle = Bundle()
        if (resource.isReverse()) {
            bundle.putBoolean("NEED_REVERSE", true)
        }
        if (resource.isVoiceChange()) {
            bundle.putString("VOICE_CHANGE_MATERIAL_ID", resource.voiceMaterialId)
        }
        if (bundle.isEmpty) {
            return this
        }
        return withFragment(ReverseAndVoiceRefactorDialog::class.java, bundle)
    }
    return this
}

/**
 * Type 1 is selectable only while the bottom class is outside fragmentClasses, so it is refused
 * while FilterPanelFragment is open. Types 2, 3, 4, 5 and 8 are never selectable, type 7 is
 * refused only while the export panel is open, and any other type is always selectable.
 */
fun isSelectable(selItem: SelectItem<*>, state: DetailFragmentState): Boolean {
    // selection is decided by the item's track type
    return when (selItem.type) {
        1 -> state.bottom.fragmentClass !in fragmentClasses
        2,
        3,
        4,
        5,
        8 -> false
        7 -> {
            state.bottom.fragmentClass != EditExportFragment::class.java
        }
        else -> true
    }
}

/**
 * The bottom panel is reset only when the selection action asks for it with closePanel; otherwise
 * the state is returned unchanged.
 */
private fun DetailFragmentState.withConditionalPanel(action: SelectTimelineAction): DetailFragmentState {
    return if (action.closePanel) withDefaultPanel() else this
}
