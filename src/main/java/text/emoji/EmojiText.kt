package text.emoji

import app.util.text.emoji.EmojiUtils

/** 获取带Emoji的字符串长度*/
fun String.lengthWithEmoji() = EmojiUtils.length(this)

/** 根据带emoji的长度获取subSequence*/
fun String.subSequenceWithEmoji(endIndex: Int) =
    EmojiUtils.subSequence(this, 0, endIndex).toString()
