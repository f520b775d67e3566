package app.clip.convert

import com.tencent.videocut.model.StickerModel

/** Where the sticker ends on the timeline: its start plus its duration. */
fun StickerModel.getEndTime(): Long = startTime + duration

/** The sticker's key frame time at timeline [time] (relative to its start); null outside the sticker, both ends inclusive. */
fun StickerModel.getKeyFrameTime(time: Long): Long? =
    if (time < startTime || time > getEndTime()) null else time - startTime
