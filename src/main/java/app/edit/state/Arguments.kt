/*
 * Groups a schema string, a Bundle and a request code, defaulting to 1.
 */
package app.edit.state

import android.os.Bundle

data class Arguments(
    val schema: String = "",
    val bundle: Bundle = Bundle(),
    val reqCode: Int = 1
)
