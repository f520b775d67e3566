/*
 * Supplies fragments through a FragmentFactory subclass whose instantiate override defers entirely
 * to default class-name construction.
 */
package app.template.edit.scene

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

/**
 * 扩展系统FragmentFactory
 */
class ExtendedFragmentFactory : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return super.instantiate(classLoader, className)
    }

}
