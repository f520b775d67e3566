/*
 * Maps stored integer codes to material environments; fromEnv throws NoSuchElementException for an
 * unmatched code.
 */
package com.tencent.videocut.base.interfaces

enum class MaterialNetworkEnv(val env: Int) {
    // 正式环境
    MATERIAL_OFFICIAL(0),

    // 测试环境
    MATERIAL_TEST(1);

    companion object {
        fun fromEnv(env: Int): MaterialNetworkEnv =
            values().first { it.env == env }
    }
}
