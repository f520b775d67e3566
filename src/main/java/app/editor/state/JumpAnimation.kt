/*
 * Pairs enter and exit animation resource ids, both required with no defaults.
 */
package app.editor.state

data class JumpAnimation(
    val enterResId: Int,
    val exitResId: Int
)
