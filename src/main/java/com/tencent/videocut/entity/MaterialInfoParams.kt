/*
 * Groups material ids with type and source codes, source defaulting to 1.
 */
package com.tencent.videocut.entity

data class MaterialInfoParams(
    val materialIds: List<String>,
    val materialType: Int = 0,
    //素材来源  0：模板内的素材  1：模板外的素材
    val materialSource: Int = 1
)
