package com.tencent.tavcut.rendermodel.entity

import com.tencent.tavcut.rendermodel.component.IdentifyComponent

/**
 * A node of the render tree (a sticker, an audio, an effect, a transition); [id] is given by the
 * session that holds it, [parentId] is 0 at the top level; [components] say what it draws.
 */
data class Entity(
    val name: String = "",
    val id: Int = 0,
    val parentId: Int = 0,
    val components: List<IdentifyComponent> = emptyList()
)
