/*
 * Category record with parent ids, priority, extra strings, a mutable hasNew flag and materials.
 */
package com.tencent.videocut.entity

data class CategoryEntity(
    val id: String,
    val parentId: String,
    val parentSubId: String,
    val name: String,
    val priority: Int,
    val extra: Map<Int, String>,
    var hasNew: Int,
    var materials: List<String>
)
