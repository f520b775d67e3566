package com.tencent.videocut.picker

/**
 * NULL is a real constant for the blank state, distinct from a Kotlin null.
 */
enum class MaterialLibrarySecondPage {
    NULL,           //空白
    IP_GUIDE,       //ip指南页
    SEARCH,         //搜索二级页
    MATERIAL_GROUP, //素材包二级页
    MY_MATERIAL_SUB,//我的素材多级页
}
