/*
 * Value object for one timed character span of a lyric line, holding a start time, a duration and
 * start and end positions. Equality and hashing compare all four fields.
 */
package g.i.y.lyric

class LyricCharacter(
    val mStartTime: Long,
    val mDuration: Long,
    val mStart: Int,
    val mEnd: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LyricCharacter) return false

        if (mStartTime != other.mStartTime) return false
        if (mDuration != other.mDuration) return false
        if (mStart != other.mStart) return false
        if (mEnd != other.mEnd) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mStartTime.hashCode()
        result = 31 * result + mDuration.hashCode()
        // The Int offsets are added directly, without a hashCode call.
        result = 31 * result + mStart
        result = 31 * result + mEnd
        return result
    }

    override fun toString(): String {
        return "LyricCharacter(mStartTime=$mStartTime, mDuration=$mDuration, mStart=$mStart, mEnd=$mEnd)"
    }


}
