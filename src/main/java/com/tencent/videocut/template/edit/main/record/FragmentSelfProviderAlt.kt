/*
 * Lambda that returns the fragment passed to its constructor on every call.
 */
package com.tencent.videocut.template.edit.main.record

import androidx.fragment.app.Fragment

internal class FragmentSelfProviderAlt(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
