/*
 * Maps integer codes 0 to 2 to network environments; fromEnv throws NoSuchElementException when
 * nothing matches.
 */
package com.tencent.videocut.base.interfaces

enum class NetworkEnv(val env: Int) {
    // 正式环境
    ENV_OFFICIAL(0),

    // 预发布环境
    ENV_PRE_PUBLISH(1),

    // 测试环境
    ENV_TEST(2);

    companion object {
        fun fromEnv(env: Int): NetworkEnv =
            values().first { it.env == env }
    }
}
