// Stand-in for the AV engine's reflection helper (com.tencent.tav.HookUtils): reads a declared field, null when it can't.
package com.tencent.tav

import java.lang.reflect.Field

object HookUtils {

    /** The field [name] declared by [clazz], made accessible; null when there is none. */
    @JvmStatic
    fun getDeclaredField(clazz: Class<*>, name: String): Field? = try {
        clazz.getDeclaredField(name).apply { isAccessible = true }
    } catch (e: Exception) {
        null
    }

    /** The value of [field] on [target]; null when the field is null or can't be read. */
    @JvmStatic
    fun fieldGetValue(field: Field?, target: Any?): Any? = try {
        field?.get(target)
    } catch (e: Exception) {
        null
    }
}
