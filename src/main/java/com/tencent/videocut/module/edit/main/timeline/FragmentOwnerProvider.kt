/*
 * Supplies the fragment given at construction each time it is called.
 */
package com.tencent.videocut.module.edit.main.timeline

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
