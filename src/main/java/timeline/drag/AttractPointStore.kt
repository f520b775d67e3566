/*
 * File-level snap-point pair shared by the drag code. updateAttractPoints fills both sides on
 * first use and later replaces only the non-null side; DragViewModel.toDragModel resets it to
 * null.
 */
@file:JvmName("AttractPointStore")

package timeline.drag

/**
 * 吸附点
 */
var attractPoints: Pair<AttractPoint?, AttractPoint?>? = null

fun updateAttractPoints(startPoint: AttractPoint?, endPoint: AttractPoint?) {
    if (attractPoints == null) {
        attractPoints = Pair(startPoint, endPoint)
    } else {
        if (startPoint != null) {
            attractPoints = attractPoints?.copy(first = startPoint)
        }
        if (endPoint != null) {
            attractPoints = attractPoints?.copy(second = endPoint)
        }
    }
}
