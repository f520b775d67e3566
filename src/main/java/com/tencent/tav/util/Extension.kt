/*
 * Checks an Asset: any() stops at the first track that has segments, and the throw runs only when
 * no track does.
 */
package com.tencent.tav.util

import com.tencent.tav.asset.Asset

/**
 * 判断Asset是否至少有一个包含Segment的轨道
 * @return true -> 有效，否则抛出IllegalArgumentException
 */
fun Asset<*>.checkValid(): Boolean {
    return tracks.any { it.segments.isNotEmpty() }
            || throw IllegalArgumentException("Asset must have at least one track with at least one segment")
}
