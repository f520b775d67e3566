/*
 * Diffs two Segment lists. The no-argument overrides return the old and new sizes. One
 * position-pair check requires equal id, start and end, and the other only requires an equal id.
 */
package app.timeline.model

/**
 * [Segment] diff
 */
class TrackDiffCallback(private val oldList: List<Segment>, private val newList: List<Segment>) : f.s.e.h_2.b() {

    override fun b(): Int = oldList.size

    override fun a(): Int = newList.size

    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldTrack: Segment = oldList[oldItemPosition]
        val newTrack = newList[newItemPosition]
        // Only id, start and end are compared, so a segment with the same id and range counts as
        // unchanged even if other fields differ.
        return oldTrack.getId() == newTrack.getId() &&
            oldTrack.getStart() == newTrack.getStart() &&
            oldTrack.getEnd() == newTrack.getEnd()
    }

    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldTrack = oldList[oldItemPosition]
        val newTrack = newList[newItemPosition]
        return oldTrack.getId() == newTrack.getId()
    }
}
