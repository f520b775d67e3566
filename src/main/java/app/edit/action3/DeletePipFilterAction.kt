/*
 * Plain action wrapping a delete filter model, without filter markers or toast.
 */
package app.edit.action3

import app.edit.core2.Action

data class DeletePipFilterAction(
    val model: DeleteFilterActionModel
) : Action
