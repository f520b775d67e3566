/*
 * Reads Android system properties through reflection on android.os.SystemProperties, which is
 * looked up on first use.
 */
package app.util

import java.lang.reflect.Method

object SystemPropertiesReader {
    private var systemPropsClass: Class<*>? = null
    private var getMethod: Method? = null

    fun getProperty(key: String): String? {
        initReflection()
        var value: String? = null
        // Any failure, including a missing get method or class, is swallowed and returns null; the
        // lookup is retried while the class is still unresolved.
        try {
            value = getMethod!!.invoke(systemPropsClass, key) as String
        } catch (ignored: Exception) {
        }
        return value
    }

    private fun initReflection() {
        try {
            if (systemPropsClass == null) {
                systemPropsClass = Class.forName("android.os.SystemProperties")
                getMethod = systemPropsClass!!.getDeclaredMethod("get", String::class.java)
                systemPropsClass!!.getDeclaredMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
            }
        } catch (ignored: Exception) {
        }
    }
}
