/*
 * Lists the five states a loading item can be in.
 */
package com.tencent.libui.model

/**
 *Loading item的状态
 */
enum class LoadingItemStatus {
  DEFAULT, LOADING, SUCCEED, FAILED, START
}
