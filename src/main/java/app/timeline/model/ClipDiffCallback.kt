/*
 * Compares an old and a new ClipItem list. The no-argument overrides return the old and new sizes.
 * Of the two position-pair checks, one requires the items to be equal and the other only requires
 * equal keys.
 */
package app.timeline.model

/**
 * [ClipItem] diff
 */
class ClipDiffCallback(private val oldList: List<ClipItem>, private val newList: List<ClipItem>) : f.s.e.h_2.b() {
    override fun b(): Int = oldList.size

    override fun a(): Int = newList.size

    override fun a(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldClip = oldList[oldItemPosition]
        val newClip = newList[newItemPosition]
        // Relies on ClipItem equality, so the result depends on how ClipItem defines equals.
        return oldClip == newClip
    }

    override fun b(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldClip = oldList[oldItemPosition]
        val newClip = newList[newItemPosition]
        // Only keys are compared, so an item whose content changed but kept its key still matches
        // here.
        return oldClip.getKey() == newClip.getKey()
    }
}
