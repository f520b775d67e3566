// Stand-in for the report SDK's themed dialog: a plain Dialog with an optional theme.
package app.main.report.sdk.api.widget.dialog

import android.app.Dialog
import android.content.Context

open class ThemedDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    Dialog(context, themeResId)
