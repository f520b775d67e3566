/*
 * Detects runtime and system traits while the app runs. is64BitRuntime asks Process on Android M
 * and later, falls back to the loaded ART library path on Lollipop, and answers false below that.
 * isArt64Supported adds a null check and RuntimeChecks, and isHarmonyOs reads the OS brand through
 * reflection. The reflection failures that are caught are logged and give false.
 */
package app.util

import android.content.Context
import android.os.Build
import android.os.Process
import g.i.y.logging.Logger2
import java.lang.reflect.InvocationTargetException
import java.util.Locale

object PlatformUtil {

    fun is64BitRuntime(context: Context): Boolean {
        val version = Build.VERSION.SDK_INT
        return if (version >= Build.VERSION_CODES.M) {
            Process.is64Bit()
        } else if (version >= Build.VERSION_CODES.LOLLIPOP) {
            hasArtLib64(context)
        } else {
            false
        }
    }

    // Before Android M, a 64-bit runtime is detected by the path of the loaded ART library.
    private fun hasArtLib64(context: Context): Boolean {
        try {
            val classLoader = context.classLoader
            val method = ClassLoader::class.java.getDeclaredMethod("findLibrary", String::class.java)
            method.isAccessible = true
            // A null path, or one without "lib64", gives false; exceptions other than the four
            // caught below reach the caller.
            val artPath = method.invoke(classLoader, "art") as String?
            return artPath?.contains("lib64") ?: false
        } catch (e: NoSuchMethodException) {
            Logger2.error("AppUtil", e.toString())
        } catch (e: IllegalAccessException) {
            Logger2.error("AppUtil", e.toString())
        } catch (e: InvocationTargetException) {
            Logger2.error("AppUtil", e.toString())
        } catch (e: IllegalArgumentException) {
            Logger2.error("AppUtil", e.toString())
        }
        return false
    }

    fun isArt64Supported(context: Context?): Boolean {
        // A null context short-circuits to false before either check runs.
        return context != null && is64BitRuntime(context) && RuntimeChecks.isSupported()
    }

    fun isHarmonyOs(): Boolean {
        try {
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getDeclaredMethod("getOsBrand", *arrayOfNulls(0))
            osBrand.isAccessible = true
            // The brand is read only when BuildEx comes from a loader with no parent; an invoke
            // failure is not caught here and reaches the caller.
            if (buildExClass.classLoader != null && buildExClass.classLoader!!.parent == null) {
                val result = osBrand.invoke(buildExClass, *arrayOfNulls(0))
                return result != null && result.toString().lowercase(Locale.ENGLISH).contains("harmony")
            }
        } catch (e: ClassNotFoundException) {
            Logger2.error("AppUtil", e.toString())
        } catch (e: NoSuchMethodException) {
            Logger2.error("AppUtil", e.toString())
        }
        return false
    }
}
