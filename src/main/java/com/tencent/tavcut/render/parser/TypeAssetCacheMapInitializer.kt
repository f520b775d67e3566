/*
 * Supplies a new LRU cache holding at most ten asset entries each call.
 */
package com.tencent.tavcut.render.parser

import android.util.LruCache

import com.tencent.tavcut.model.TypeAssetData

internal object TypeAssetCacheMapInitializer : (() -> LruCache<String, TypeAssetData>) {

    override fun invoke() = LruCache<String, TypeAssetData>(10)

}
