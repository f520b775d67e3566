/*
 * Read-only holder of parsed lyric sentences. toString prints one line per sentence with its
 * index, start time, text and computed end time.
 */
package g.i.y.lyric

class SentenceList {

    val sentences: List<Sentence>
        get() = mSentences

    private var mSentences: List<Sentence>

    constructor(
        pKey: Int,
        pVersion: Int,
        list: List<Sentence>,
    ) {
        mSentences = list
    }

    companion object {}

    override fun toString(): String {
        val sb = StringBuilder()
        val count = mSentences.size
        for (i in 0 until count) {
            val sentence = mSentences[i]
            val newStartTime = sentence.startTimeValue
            // The end time is start plus duration, so a start of 1000 and a duration of 2500 give
            // 3500.
            val newEndTime = newStartTime + sentence.durationValue
            sb.append("$i:$newStartTime:${sentence.sentenceText}:$newEndTime\n")
        }
        return sb.toString()
    }

}
