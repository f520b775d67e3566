/*
 * Lists the two kinds of loading item: LOCAL and REMOTE.
 */
package com.tencent.libui.model

enum class LoadingItemType {
  LOCAL, REMOTE
}
