/*
 * Declares an internal host class built from a DataDispatcher, with only an empty companion.
 */
package light.dispatch

import light.data.dispatcher.DataDispatcher

internal class DispatchHost(dataDispatcher: DataDispatcher) {
    companion object
}
