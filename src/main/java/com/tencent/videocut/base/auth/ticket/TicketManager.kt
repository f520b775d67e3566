/*
 * Keeps one LoginTicket per account ID in an in-memory map. The map is loaded lazily from
 * ConfigService preferences, where it is stored as JSON encrypted with StringCipher. Each save or
 * removal rewrites the whole encrypted map, while reads touch only memory. The public methods
 * synchronize on the object, so a map change and its write happen together.
 */
package com.tencent.videocut.base.auth.ticket

import app.device.service.AppVersionInfo
import app.device.service.ConfigService
import app.device.service.LoginTicket
import app.util.JsonUtils
import app.crypto.StringCipher
import com.google.gson.reflect.TypeToken
import com.tencent.tav.router.core.Router

object TicketManager {
    /**
     * The subclass keeps the generic map type available to Gson at runtime.
     */
    private class TicketMapTypeToken : TypeToken<MutableMap<String, LoginTicket>?>()
    /**
     * Loaded only once, on first access; after that the map lives in memory.
     */
    private val storedTicketList by lazy {
        loadTickets()
    }

    /**
     * The same key bytes, taken from the fileProvider string, serve for both decrypting and
     * encrypting.
     */
    private val encryptKey: ByteArray by lazy {
        val fileProvider =
            Router.getService(AppVersionInfo::class.java)
                .fileProvider ?: ""
        fileProvider.toByteArray()
    }

    private val preferencesService: ConfigService by lazy {
        Router.getService(ConfigService::class.java)
    }

    private fun loadTickets(): MutableMap<String, LoginTicket> {
        // 查询存储的数据
        val json = preferencesService.getString2(
            PREF_FILE,
            PREF_KEY_TICKET, ""
        )
        // When nothing is stored the map starts empty, and a null parse result also yields an
        // empty map.
        if (json.isNullOrEmpty()) {
            return mutableMapOf()
        }
        // 解密
        val realJson = StringCipher.decrypt(encryptKey, json)
        // 反解析
        return JsonUtils.JsonParser.fromJson<MutableMap<String, LoginTicket>>(
            realJson,
            TicketMapTypeToken().type
        ) ?: mutableMapOf()
    }

    /**
     * Both callers run this inside synchronized; if toJson returns null, nothing is written.
     */
    private fun saveTickets() {
        val ticketMap = ticketMap
        val json = JsonUtils.JsonParser.toJson(ticketMap)
        json?.apply {
            val realJson = StringCipher.encrypt(encryptKey, this)
            preferencesService.putString(PREF_FILE, PREF_KEY_TICKET, realJson)
        }
    }

    fun saveTicket(accountID: String, ticket: LoginTicket) {
        synchronized(this) {
            // 放入Map中
            val ticketMap = ticketMap
            // Overwrites any ticket already held for this account.
            ticketMap[accountID] = ticket
            //存储
            saveTickets()
        }
    }

    fun removeTicket(accountID: String): LoginTicket? {
        var ticket: LoginTicket?
        synchronized(this) {
            val ticketMap = ticketMap
            // Returns null when the account had no ticket, but still rewrites storage.
            ticket = ticketMap.remove(accountID)
            //存储
            saveTickets()
        }
        return ticket
    }

    fun getTicket(accountID: String): LoginTicket? {
        var ticket: LoginTicket?
        synchronized(this) {
            val ticketMap = ticketMap
            ticket = ticketMap[accountID]
        }
        return ticket
    }

    private val ticketMap
        get() = storedTicketList

    private const val PREF_FILE = "ticket_pref"
    private const val PREF_KEY_TICKET = "key_ticket"
}
