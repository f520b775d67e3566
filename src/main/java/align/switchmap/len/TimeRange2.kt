/*
 * Half-open time span [start, end), with overlap, intersection and subtraction built on contains.
 */
package align.switchmap.len

data class TimeRange2(val start: Long, val end: Long) {
    /**
     * Zero or negative length counts as empty.
     */
    fun isNotEmpty(): Boolean = start < end

    // Removes the overlap with [selection]; null when nothing is left, the part before it when it starts later.
    fun subtract(selection: TimeRange2): TimeRange2? {
        // Example: [0,10) minus [3,5) leaves [0,3), and the part after the overlap is dropped.
        val intersection = intersect(selection) ?: return this
        // A selection covering this whole range leaves nothing, hence null.
        return if (this == intersection) {
            null
        } else if (intersection.start == this.start) {
            TimeRange2(intersection.end, this.end)
        } else {
            TimeRange2(this.start, intersection.start)
        }
    }

    fun contains(time: Long): Boolean {
        return time in start until end
    }

    fun containsRange(selection: TimeRange2): Boolean {
        // end - 1 keeps the exclusive end inside the check.
        return contains(selection.start) && contains(selection.end - 1)
    }

    fun intersect(selection: TimeRange2): TimeRange2? {
        return if (overlaps(selection)) {
            TimeRange2(maxOf(start, selection.start), minOf(end, selection.end))
        } else {
            null
        }
    }

    fun overlaps(selection: TimeRange2): Boolean {
        // Ranges that only touch, like [0,10) and [10,20), do not overlap, since contains excludes
        // the end.
        return containsRange(selection) || selection.containsRange(this) ||
                ((contains(selection.start) || contains(selection.end))
                        && (selection.contains(this.start) || selection.contains(this.end)))
    }

    val duration: Long
        get() = end - start

    override fun toString(): String {
        return "TimeRange(start=$start, end=$end)"
    }

    companion object {
        /** Whether [time] lies in [start, start + duration). */
        fun isInRange(start: Long, duration: Long, time: Long): Boolean = time >= start && time < start + duration
    }
}
