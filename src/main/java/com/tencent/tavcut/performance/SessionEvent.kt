/*
 * Carries one performance event for a render session as a value object. Equality, hashing and text
 * output use only sessionId, scene and averageCostTime.
 */
package com.tencent.tavcut.performance

import com.tencent.tavcut.rendermodel.RenderScene

/**
 * 事件定义
 */
class SessionEvent(
    val sessionId: String,
    val scene: RenderScene,
    val averageCostTime: Long,
    val type: Type,
    /** When it happened, in milliseconds. */
    val timestamp: Long
) {

    enum class Type {
        Create,
        RenderBegin,
        RenderEnd,
        Release
    }

    /**
     * type and timestamp are ignored, so a Create and a Release event with the same id, scene and
     * cost compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionEvent) return false

        if (sessionId != other.sessionId) return false
        if (scene != other.scene) return false
        if (averageCostTime != other.averageCostTime) return false

        return true
    }

    /**
     * Mixes the same three fields as equals, keeping equal events' hashes identical.
     */
    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + scene.hashCode()
        result = 31 * result + averageCostTime.hashCode()
        return result
    }

    /**
     * Leaves out type and timestamp.
     */
    override fun toString(): String {
        return "SessionEvent(sessionId=$sessionId, scene=$scene, averageCostTime=$averageCostTime)"
    }
}
