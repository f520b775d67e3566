/*
 * Carries audio models plus a hasMoreData flag; data-class equality compares both, list elements
 * included.
 */
package app.edit.action

import app.edit.action2.ToastProvider
import app.edit.core2.Action
import com.tencent.videocut.model.AudioModel

data class ChangeRecordDurationAction(val audios: List<AudioModel>, val hasMoreData: Boolean) : Action, ToastProvider
