/*
 * Pairs a response name with its optional raw byte body.
 */
package com.tencent.videocut.entity

data class SimpleRspEntity(val rspName: String, val rspBody: ByteArray?)
