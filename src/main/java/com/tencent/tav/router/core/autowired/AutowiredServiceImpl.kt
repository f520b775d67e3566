/*
 * Injects values into an object by looking up a generated class for its class and for each
 * superclass in turn. The generated class's name is the class name plus the Autowired suffix, and
 * its inject is called with the object and the data source. The walk stops at a superclass whose
 * name starts with android. Injectors that are found are kept in a 50-entry LRU cache. Classes
 * whose lookup throws go on a blacklist and are not looked up again.
 */
package com.tencent.tav.router.core.autowired

import android.util.LruCache
import com.tencent.logger.Logger
import com.tencent.tav.router.annotation.Service
import com.tencent.tav.router.facade.template.ISyringe

@Service
class AutowiredServiceImpl : IAutowiredService {
    companion object {
        const val PROJECT = "TencentRouter"
        /**
         * The escaped dollars make a literal double dollar, so the suffix reads
         * $$TencentRouter$$Autowired.
         */
        const val SEPARATOR = "\$\$"
        private const val TAG = "AutowiredServiceImpl"
        private const val CLASS_PREFIX = "android"
        private const val CACHE_SIZE = 50
        private const val SUFFIX_AUTOWIRED =
            SEPARATOR +
                    PROJECT +
                    SEPARATOR +
                    "Autowired"
    }

    private val classCache = LruCache<String, ISyringe>(CACHE_SIZE)
    private val blackList = mutableListOf<String>()

    override fun autowired(instance: Any, dataProvider: Any) {
        doInject(instance, dataProvider, null)
    }

    private fun doInject(instance: Any, dataProvider: Any, clazz: Class<*>?) {
        val cls = clazz ?: instance::class.java
        getSyringe(cls)?.inject(instance, dataProvider)
        val superCls = cls.superclass
        // This check stops the walk at platform classes, so only app-level classes in the
        // hierarchy get injected.
        if (superCls != null && !superCls.name.startsWith(CLASS_PREFIX)) {
            doInject(instance, dataProvider, superCls)
        }
    }

    private fun getSyringe(cls: Class<*>): ISyringe? {
        val clsName = cls.name
        try {
            if (blackList.contains(clsName)) return null
            val syringe = classCache[clsName] ?: Class.forName(cls.name + SUFFIX_AUTOWIRED)
                .getConstructor().newInstance() as ISyringe
            classCache.put(clsName, syringe)
            return syringe
        } catch (e: Exception) {
            Logger.d.b(TAG, e)
            blackList.add(clsName)
        }
        return null
    }

    override fun onCreate() {

    }
}
