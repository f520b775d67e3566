/*
 * Pairs a pip id with MediaData and an original Size that may be null when no size is given.
 */
package app.edit.action

import app.edit.action2.ToastProvider
import app.edit.core2.Action
import app.res4.MediaData
import com.tencent.videocut.template.Size

data class ReplacePipAction(val id: String, val mediaData: MediaData, val originSize: Size?) :
    Action, ToastProvider
