package app.ui

import android.app.Application
import android.content.Context
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.tencent.tav.router.core.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Every view-binding class in the build (a class named *Binding with a static inflate(...) or bind(View) that
 * returns it) inflates its layout under the app's theme without a missing view or a view of another type.
 * A binding with bind(View) alone must bind one of the app's layouts (its callers or its parent binding name which);
 * a failure then shows the layout of its own name (FooBarBinding: foo_bar).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val app = RuntimeEnvironment.getApplication()
        Router.init(app) // the app context that custom views read, as the app's start sets it
        // an activity of the app's kind and theme: its inflater makes AppCompat views and the fragments of android:name
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(app.applicationInfo.theme) }.create().get()
        val inflater = context.layoutInflater
        val bindings = bindingClassNames(context.packageName).mapNotNull { name ->
            val cls = Class.forName(name, false, javaClass.classLoader)
            val own = cls.declaredMethods.filter { Modifier.isStatic(it.modifiers) && it.returnType == cls }
            val inflate = own.filter { it.name == "inflate" && it.parameterTypes.firstOrNull() == LayoutInflater::class.java }
            val bind = own.firstOrNull { it.name == "bind" && it.parameterTypes.contentEquals(arrayOf(View::class.java)) }
            if (inflate.isEmpty() && bind == null) null else Triple(cls, inflate.minByOrNull { it.parameterCount }, bind)
        }
        assertTrue("no binding classes found", bindings.isNotEmpty())
        val failures = mutableListOf<String>()
        var allLayouts: List<View>? = null
        var checked = 0
        for ((cls, inflate, bind) in bindings) {
            val parent = FrameLayout(context)
            try {
                if (inflate != null) {
                    inflateWith(inflate, inflater, parent)
                } else {
                    val roots = allLayouts ?: inflateAll(inflater, context).also { allLayouts = it }
                    if (roots.none { runCatching { bind!!.invoke(null, it) }.isSuccess }) {
                        val layout = context.resources.getIdentifier(layoutName(cls.simpleName), "layout", context.packageName)
                        if (layout == 0) throw AssertionError("no layout binds it")
                        bind!!.invoke(null, inflater.inflate(layout, parent, false)) // its own layout's failure
                    }
                }
                checked++
            } catch (e: Throwable) {
                failures.add("${cls.name}: ${describe(e)}")
            }
        }
        println("BindingsInflateTest: ${bindings.size} bindings, $checked inflated, ${failures.size} failing")
        failures.forEach { println("  FAIL $it") }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }

    /** Every layout of the app that inflates, for the bindings whose layout only their callers name. */
    private fun inflateAll(inflater: LayoutInflater, context: Context): List<View> =
        Class.forName("${context.packageName}.R\$layout").fields.mapNotNull { field ->
            val parent = FrameLayout(context)
            runCatching { inflater.inflate(field.getInt(null), parent, false) }.recoverCatching { inflater.inflate(field.getInt(null), parent, true) }.getOrNull()
        }

    private fun inflateWith(method: Method, inflater: LayoutInflater, parent: ViewGroup): Any? = when (method.parameterCount) {
        1 -> method.invoke(null, inflater)
        2 -> method.invoke(null, inflater, parent)
        else -> method.invoke(null, inflater, parent, false)
    }

    /** Class files named *Binding (or *BindingN) in the folder of the app's classes (the one holding its R). */
    private fun bindingClassNames(packageName: String): List<String> {
        val r = packageName.replace('.', '/') + "/R.class"
        val dir = File(File(javaClass.classLoader.getResource(r)!!.toURI()).path.removeSuffix(r))
        return dir.walkTopDown().filter { it.isFile && BINDING_FILE.matches(it.name) }
            .map { it.relativeTo(dir).path.removeSuffix(".class").replace(File.separatorChar, '.') }.sorted().toList()
    }

    private fun layoutName(simpleName: String) =
        simpleName.replace(Regex("Binding\\d*$"), "").replace(Regex("(?<!^)([A-Z])"), "_$1").lowercase()

    private fun describe(e: Throwable): String {
        var t = e
        while ((t is InvocationTargetException || t is InflateException) && t.cause != null) t = t.cause!!
        val inApp = t.stackTrace.firstOrNull { !it.className.startsWith("android") && !it.className.startsWith("java") && !it.className.startsWith("org.robolectric") && !it.className.startsWith("sun.") && !it.className.startsWith("jdk.") }
        val cause = t.cause?.let { " / ${it.javaClass.simpleName}: ${it.message}" } ?: ""
        return "${t.javaClass.simpleName}: ${t.message}$cause" + (inApp?.let { " at $it" } ?: "")
    }

    private companion object {
        val BINDING_FILE = Regex("[A-Za-z0-9_]+Binding\\d*\\.class")
    }
}
