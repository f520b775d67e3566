/*
 * Declares an internal controller class built from a DataDispatcher, with no body.
 */
package light.dispatch

import light.data.dispatcher.DataDispatcher

internal class DispatchController(dataDispatcher: DataDispatcher)
