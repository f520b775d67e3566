/*
 * Preview action whose id and anchor point both start null and can be reassigned after
 * construction.
 */
package app.edit.action3

import app.edit.action2.PreviewAction
import app.edit.core2.Action
import com.tencent.videocut.model.PointF

data class TranslateVideoAction(
    var id: String? = null,
    var anchorPoint: PointF? = null,
) : PreviewAction, Action
