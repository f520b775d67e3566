/*
 * A type and uuid whose data-class equality is how nodes are matched.
 */
package align.switchmap.len

data class NodeIdentify(
    val type: String,
    val uuid: String
)
