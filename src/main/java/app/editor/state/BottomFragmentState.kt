/*
 * Describes a bottom Fragment to display: its class, visibility, clickability, animation and
 * Bundle arguments, with the class and arguments defaulting to null.
 */
package app.editor.state

import android.os.Bundle
import androidx.fragment.app.Fragment

data class BottomFragmentState(
    val fragmentClass: Class<out Fragment>? = null, // 当前显示的fragment
    val isShow: Boolean = false, // 是否显示
    val clickableWhenVisible: Boolean = true, // 当显示时是否可点击，默认可以
    val arguments: Bundle? = null, // 传给fragment的参数
    val needAnimation : Boolean = true // 是否需要动画
)
