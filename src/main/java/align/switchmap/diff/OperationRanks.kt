/*
 * Sort rank for each operation class, lowest first: moves come first, then sketch, scale, split,
 * freeze, remove and add, with other last.
 */
package align.switchmap.diff

object OperationRanks {
    val typeRanks = mapOf(
        MoveOperation::class.java to 1,
        SketchOperation::class.java to 2,
        ScaleOperation::class.java to 3,
        SplitOperation::class.java to 4,
        FreezeOperation::class.java to 5,
        RemoveOperation::class.java to 6,
        AddOperation::class.java to 7,
        OtherOperation::class.java to 8
    )
}
