/*
 * Injection service contract; the data source defaults to the target object itself.
 */
package com.tencent.tav.router.core.autowired

import com.tencent.tav.router.core.IService

interface IAutowiredService : IService {
    fun autowired(instance: Any, dataProvider: Any = instance)
}
