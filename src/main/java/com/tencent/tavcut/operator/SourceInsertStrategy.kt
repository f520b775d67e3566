package com.tencent.tavcut.operator

/**
 * 插入轨道策略
 */
enum class SourceInsertStrategy {
    /**
     * 当前轨道之后
     */
    AFTER_CURRENT_SOURCE,
    /**
     * 当前轨道之前
     */
    BEFORE_CURRENT_SOURCE,
    /**
     * 轨道起始位置
     */
    SOURCES_START,
    /**
     * 轨道结尾位置
     */
    SOURCES_END,
}
