/*
 * Two top-level integer keys, 1 and 2, that Java reaches through CategoryEntityKt.
 */
@file:JvmName("CategoryEntityKt")

package com.tencent.videocut.entity

val EXTRA_KEY_THUMB = 1
val EXTRA_KEY_THUMB_EX = 2
