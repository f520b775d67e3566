/*
 * Pairs a blur option's material id with a statId that defaults to empty.
 */
package blur

data class BlurResData(
    val materialId: String,
    val statId: String = ""
)
