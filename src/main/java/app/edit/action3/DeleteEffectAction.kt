/*
 * Named action whose title is the id it was constructed with.
 */
package app.edit.action3

data class DeleteEffectAction(private val id: String) : NamedAction {
    override fun getTitle(): String {
        return id
    }
}
