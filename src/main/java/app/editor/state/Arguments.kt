/*
 * Parameters for an activity jump; reqCode defaults to -1 and animation to null.
 */
package app.editor.state

import android.os.Bundle

data class Arguments(
    val schema: String = "",
    val bundle: Bundle = Bundle(),
    val animation: JumpAnimation? = null,
    val reqCode: Int = -1
)
