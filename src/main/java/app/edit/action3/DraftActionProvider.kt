/*
 * Requires filter-type draft actions to expose their split filter model as source.
 */
package app.edit.action3

import app.edit.core2.Action

interface DraftActionProvider : FilterAction, Action {
    val source: SplitFilterActionModel
}
