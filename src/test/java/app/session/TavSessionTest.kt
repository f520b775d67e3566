/*
 * Tests how TavSession edits its render model. updateComponent matches components by the type of
 * the value they wrap: a second TimeRange replaces the first, while a Size is appended, so the
 * order stays as inserted. setTransition matches by position: a taken index is replaced, a new
 * index appends, and null removes the entry there and returns null.
 */
package app.session

import com.tencent.tavcut.composition.model.component.Size
import com.tencent.tavcut.composition.model.component.TimeRange
import com.tencent.tavcut.rendermodel.component.IdentifyComponent
import com.tencent.tavcut.rendermodel.entity.Entity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TavSessionTest {

    @Test
    fun updateComponentReplacesTheComponentOfTheSameTypeAndAddsOthers() {
        val session = TavSession()
        val sticker = session.addEntity(Entity("sticker", components = listOf(IdentifyComponent(TimeRange(0L, 1L)))))

        session.updateComponent(sticker.id, IdentifyComponent(TimeRange(5L, 2L)))
        session.updateComponent(sticker.id, IdentifyComponent(Size(10, 20)))

        // single() also fails the test if updateComponent added a second entity instead of
        // changing the sticker.
        val components = session.renderModel.entities.single().components.map { it.component }
        assertEquals(listOf(TimeRange(5L, 2L), Size(10, 20)), components)
    }

    @Test
    fun aTransitionReplacesTheOneAtItsPositionAndNullRemovesIt() {
        val session = TavSession()
        session.setTransition(Entity("fade"), 0)
        val wipe = session.setTransition(Entity("wipe"), 0)
        session.setTransition(Entity("zoom"), 1)

        assertEquals(listOf("wipe", "zoom"), session.renderModel.entities.map { it.name })
        // Removing index 1 drops "zoom" and leaves only the entity returned for "wipe".
        assertNull(session.setTransition(null, 1))
        assertEquals(listOf(wipe), session.renderModel.entities)
    }
}
