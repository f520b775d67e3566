/*
 * Holds the Fragment class to route to, shared through LiveData with observers of this ViewModel.
 */
package app.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

internal class FragmentRouteViewModel : ViewModel() {
    val fragments = MutableLiveData<Class<out Fragment>>()
}
