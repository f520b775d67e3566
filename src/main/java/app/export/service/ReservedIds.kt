/*
 * Checks whether an id is one of four fixed negative values.
 */
package app.export.service

private val reservedIds = listOf<Int>(
    -10001,
    -10002,
    -10003,
    -10004
)

fun isReserved(id: Int) = reservedIds.contains(id)
