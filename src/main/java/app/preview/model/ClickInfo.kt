/*
 * Pairs a MediaData item with the ClickPositionType of a click on it.
 */
package app.preview.model

import app.res4.MediaData
import com.tencent.videocut.picker.data.ClickPositionType

class ClickInfo(
    val clickType: ClickPositionType,
    val mediaData: MediaData
)
