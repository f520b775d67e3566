/*
 * Finds a fragment of a given class in a FragmentManager, either by tag or, without a tag, as the
 * last match in its fragments list.
 */
package picker.convert

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

fun <T : Fragment> findFragment(fragmentManager: FragmentManager, fragmentClass: Class<T>): T? {
    return findFragment(fragmentClass, null, fragmentManager)
}

fun <T : Fragment> findFragment(
    fragmentClass: Class<T>,
    tag: String?,
    fragmentManager: FragmentManager,
): T? {
    return if (tag == null) {
        fragmentManager
            .fragments
            .lastOrNull { it::class.java.name == fragmentClass.name } as? T
    } else {
        fragmentManager.findFragmentByTag(tag) as? T ?: return null
    }
}
