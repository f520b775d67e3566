package com.tencent.tavcut.rendermodel.component

/**
 * One component (a part of the composition model) of an entity. An entity holds at most
 * one component of each [type]; an update replaces the one of the same type.
 */
data class IdentifyComponent(val component: Any) {
    val type: String
        get() = component.javaClass.name
}
