/*
 * Holds two maps keyed by vid. Each map is read lazily from a JSON string in ConfigService on
 * first use. registerIds changes only memory until saveIdMaps writes both maps back under the keys
 * they were read from.
 */
package com.tencent.videocut.draft

import app.device.service.ConfigService
import app.util.JsonUtils
import com.tencent.tav.router.core.Router

/**
 * 按 vid 记录对应的 lid 和 cid, 通过 saveIdMaps 写回存储
 */
object ClipInfoManager {
  private val spService: ConfigService by lazy { Router.getService(ConfigService::class.java) }

  private val lidInfoMap: MutableMap<String, Any> by lazy {
    val json = spService.getString2("id_map_name", "lid_map", "")
    JsonUtils.fromJson(json).toMutableMap()
  }

  private val cidInfoMap: MutableMap<String, Any> by lazy {
    val json = spService.getString2("id_map_name", "cid_map", "")
    JsonUtils.fromJson(json).toMutableMap()
  }

  /**
   * Returns "" for an unknown vid. A stored non-string value is turned into text with toString().
   */
  fun getLid(vid: String): String = (lidInfoMap[vid] ?: "").toString()

  fun getCid(vid: String): String = (cidInfoMap[vid] ?: "").toString()

  /**
   * 不支持删除.
   */
  fun registerIds(vid: String, lid: String, cid: String) {
    // Registering a vid again overwrites both of its entries.
    lidInfoMap[vid] = lid
    cidInfoMap[vid] = cid
  }

  fun saveIdMaps() {
    // If toJson returns null, an empty string is stored instead.
    spService.putString("id_map_name", "lid_map", JsonUtils.toJson(lidInfoMap) ?: "")
    spService.putString("id_map_name", "cid_map", JsonUtils.toJson(cidInfoMap) ?: "")
  }

}
