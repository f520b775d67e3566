package com.tencent.tav.router.core.navigation

import java.lang.reflect.Field

/**
 * @param key param key
 * @param defValue default param value
 * @param fieldToInject field to be injected
 */
data class Param(
        val key: String,
        val defValue: String,
        val fieldToInject: Field
)
