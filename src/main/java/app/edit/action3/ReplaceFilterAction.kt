/*
 * Processor action that returns the wrapped ReplaceFilterActionModel unchanged as its source.
 */
package app.edit.action3

data class ReplaceFilterAction(val model: ReplaceFilterActionModel) : ProcessorAction {
    override val source: ReplaceFilterActionModel
        get() = model
}
