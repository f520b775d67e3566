/*
 * Names the two transport channels a request can go through: HTTP and WNS.
 */
package com.tencent.videocut.base.network.interfaces

public enum class NetWorkChannel {
    HTTP,
    WNS
}
