package com.tencent.tavcut.rendermodel.component

import com.squareup.wire.Message

/**
 * One component (a Wire message of the composition model) of an entity. An entity holds at most
 * one component of each [type]; an update replaces the one of the same type.
 */
data class IdentifyComponent(val component: Message<*, *>) {
    val type: String
        get() = component.javaClass.name
}
