/*
 * A function object that hands back the very map instance it receives, unchanged.
 */
package com.tencent.videocut.resource

import com.tencent.trpcprotocol.dalvora.common.MetaFeed.stMetaMaterial

internal object MaterialMapIdentity : (Map<String, stMetaMaterial>) -> Map<String, stMetaMaterial> {
    override fun invoke(it: Map<String, stMetaMaterial>): Map<String, stMetaMaterial> {
        return it
    }
}
