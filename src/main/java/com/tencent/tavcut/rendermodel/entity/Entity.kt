package com.tencent.tavcut.rendermodel.entity

/**
 * A node of the render tree (a sticker, an audio, an effect, a transition); [id] is given by the
 * session that holds it, [parentId] is 0 at the top level.
 */
data class Entity(
    val name: String = "",
    val id: Int = 0,
    val parentId: Int = 0
)
