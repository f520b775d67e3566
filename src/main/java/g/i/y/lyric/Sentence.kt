/*
 * Mutable model of one lyric line: its text, display start time and duration, and an optional list
 * of per-character timings. The get methods return the backing properties, and equals, hashCode
 * and toString cover all four fields.
 */
package g.i.y.lyric

/**
 * 歌词对象，一行歌词为一个对象
 */
class Sentence(
    /**
     * @return 句子文本
     */
    var sentenceText: String? = null,
    /**
     * @return 此句歌词显示开始时间
     */
    var startTimeValue: Long = 0,
    /**
     * @return 此句歌词的显示时长
     */
    var durationValue: Long = 0,
    /**
     * @return 字幕对象list
     */
    var secondSentenceList: ArrayList<LyricCharacter>? = null,
) {

    fun getDuration(): Long {
        return durationValue
    }

    fun getStartTime(): Long {
        return startTimeValue
    }

    fun getText(): String? {
        return sentenceText
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is Sentence) return false

        if (sentenceText != other.sentenceText) return false
        if (startTimeValue != other.startTimeValue) return false
        if (durationValue != other.durationValue) return false
        // Lists compare element by element through LyricCharacter.equals, so two sentences with
        // equal character timings match.
        if (secondSentenceList != other.secondSentenceList) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses Kotlin's nullable hashCode extension, so a null text hashes to 0 instead of
        // throwing.
        var result = sentenceText.hashCode()
        result = 31 * result + startTimeValue.hashCode()
        result = 31 * result + durationValue.hashCode()
        result = 31 * result + (secondSentenceList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Sentence(mText=$sentenceText, mStartTime=$startTimeValue, mDuration=$durationValue, mCharacters=$secondSentenceList)"
    }


}
