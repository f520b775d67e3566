/*
 * Keeps the current account id and account object in memory and persists both, encrypted, in the
 * "account_pref" preference group, together with a separate anonymous id. The init block reloads
 * the id and account from preferences when the object is first touched, so the getters reflect the
 * last saved state. Login tickets are saved and loaded through the routed LoginService, keyed by
 * account id. The active id selects which ticket decides the QQ or WeChat login type and the
 * credential. Writers of the active id and account hold the object's monitor while they update the
 * field and the stored value together.
 */
package com.tencent.videocut.base.login.account

import app.login.callback.data.AnonymousResult
import app.login.model.UserAccount
import app.device.service.AppVersionInfo
import app.device.service.ConfigService
import app.device.service.LoginService
import app.device.service.LoginTicket
import app.callback.TaskCallback
import app.util.JsonUtils
import app.crypto.StringCipher
import com.tencent.tav.router.core.Router
import com.tencent.videocut.base.login.LoginType

object UserAccountManager {

    /**
     * Built once on first use from the bytes of the fileProvider string, and shared by every
     * encrypt and decrypt call in this object.
     */
    private val encryptKey: ByteArray by lazy {
        Router.getService(AppVersionInfo::class.java).fileProvider.orEmpty().toByteArray()
    }

    private val preferencesService: ConfigService by lazy {
        Router.getService(ConfigService::class.java)
    }

    /**
     * Looked up from the Router on every access rather than cached, unlike the two lazy services
     * above.
     */
    private val accountService: LoginService
        get() = Router.getService(LoginService::class.java)

    /**
     * Restored in init and then replaced by setActiveAccount and saveAccount under
     * synchronized(this).
     */
    private var activeAccount: UserAccount? = null

    private var activeAccountId: String? = null

    fun getActiveAccount(): UserAccount? = activeAccount

    fun getActiveAccountId(): String? = activeAccountId

    fun registerTokenCallback(tokenCallback: TaskCallback) {
        accountService.removeListener(tokenCallback)
    }

    fun queryTicket(accountID: String): LoginTicket? {
        return accountService.findTicket(accountID)
    }

    /**
     * The field and its stored encrypted copy change under one lock, so another writer can't
     * interleave between the two updates.
     */
    fun setActiveAccountId(accountId: String) {
        synchronized(this) {
            this.activeAccountId = accountId
            preferencesService.putString(
                "account_pref",
                "key_active_account_id",
                StringCipher.encrypt(encryptKey, accountId)
            )
        }
    }

    /**
     * Returns "999" when no anonymous id has been stored, otherwise the decrypted stored value.
     * The !! relies on contains having just reported the key present.
     */
    fun getAnonymousId(): String {
        return if (preferencesService.contains(
                "account_pref",
                "key_anonymous_id"
            ).not()
        ) {
            "999"
        } else {
            StringCipher.decrypt(
                encryptKey,
                preferencesService.getString2(
                    "account_pref",
                    "key_anonymous_id", ""
                )!!
            )
        }
    }

    /**
     * QQ is checked first, so a ticket flagged as both QQ and WeChat is reported as QQ; each check
     * loads the ticket again.
     */
    fun getActiveLoginType(): LoginType? {
        return if (isQQLoggedIn()) {
            LoginType.QQ
        } else if (isWechatLoggedIn()) {
            LoginType.WECHAT
        } else {
            null
        }
    }

    /**
     * Gives null when there is no active id or when no ticket is stored for it; otherwise gives
     * that ticket's openID.
     */
    fun getActiveCredential(): String? {
        return if (hasActiveAccount()) {
            findTicket(activeAccountId!!)?.openID
        } else null
    }
    /**
     * Treats a null id and an empty id alike, which is what keeps the !! on activeAccountId in the
     * methods below from throwing.
     */
    fun hasActiveAccount() = activeAccountId.isNullOrEmpty().not()
    fun isQQLoggedIn(): Boolean {
        if (hasActiveAccount()) {
            val activeAccountTicket = accountService.loadTicket(activeAccountId!!)
            if(activeAccountTicket?.isQq == true) {
                return true
            }
        }
        return false
    }
    fun isWechatLoggedIn(): Boolean {
        if (hasActiveAccount()) {
            val activeAccountTicket = accountService.loadTicket(activeAccountId!!)
            if(activeAccountTicket?.isWechat == true) {
                return true
            }
        }

        return false
    }

    /**
     * A missing or empty stored value yields null without calling decrypt.
     */
    private fun loadActiveAccountId(): String? {
        val id = preferencesService.getString2(
            "account_pref",
            "key_active_account_id",
            ""
        )
        return if (id.isNullOrEmpty()) null else StringCipher.decrypt(encryptKey, id)
    }


    /**
     * Decrypts the stored JSON and parses it into a UserAccount; a missing or empty value yields
     * null.
     */
    private fun loadActiveAccount(): UserAccount? {
        val account = preferencesService.getString2(
            "account_pref",
            "key_active_account",
            ""
        )
        return if (account.isNullOrEmpty()) null else {
            val accountStr = StringCipher.decrypt(encryptKey, account)
            JsonUtils.JsonParser.fromJson(accountStr, UserAccount::class.java)
        }
    }

    fun clearActiveAccount() {
        synchronized(this) {
            activeAccount = null
            preferencesService.getBoolean2(
                "account_pref",
                "key_active_account"
            )
        }
    }

    fun clearActiveAccountId() {
        synchronized(this) {
            activeAccountId = null
            preferencesService.getBoolean2(
                "account_pref",
                "key_active_account_id"
            )
        }
    }

    /**
     * The active id is cleared before the account object.
     */
    fun logout() {
        activeAccountId?.let {
            queryTicket(it)
        }
        clearActiveAccountId()
        clearActiveAccount()
    }

    /**
     * A null anonymousUID never writes anything. With overwrite false, an id that is already
     * stored is kept; for example, with overwrite=false and the key present, nothing is written.
     */
    fun saveAnonymousId(anonymousResult: AnonymousResult, overwrite: Boolean = true) {
        val anonymousId = anonymousResult.anonymousUID
        if (anonymousId != null
            && (overwrite || preferencesService.contains(
                "account_pref",
                "key_anonymous_id"
            ).not())
        ) {
            preferencesService.putString(
                "account_pref",
                "key_anonymous_id",
                StringCipher.encrypt(encryptKey, anonymousId)
            )
        }
    }


    fun hasAnonymousId() =
        preferencesService.contains("account_pref", "key_anonymous_id")


    /**
     * Stores the ticket under its personId and then makes that id active, so the login-type checks
     * and getActiveCredential read this ticket.
     */
    fun activateTicket(ticket: LoginTicket) {
        saveTicket(ticket.personId, ticket)
        setActiveAccountId(ticket.personId)
    }

    fun saveTicket(accountID: String, ticket: LoginTicket) {
        accountService.saveTicket(accountID, ticket)
    }

    fun findTicket(accountID: String): LoginTicket? {
        return accountService.loadTicket(accountID)
    }

    /**
     * Returns before saving anything when toJson gives null; otherwise stores the ticket under
     * account.id and then sets the account exactly as setActiveAccount does.
     */
    fun saveAccount(account: UserAccount, ticket: LoginTicket) {
        val accountStr = JsonUtils.JsonParser.toJson(account) ?: return
        saveTicket(account.id, ticket)
        synchronized(this) {
            this.activeAccount = account
            preferencesService.putString(
                "account_pref",
                "key_active_account",
                StringCipher.encrypt(encryptKey, accountStr)
            )
        }
    }

    fun setActiveAccount(account: UserAccount) {
        val accountStr = JsonUtils.JsonParser.toJson(account) ?: return
        synchronized(this) {
            this.activeAccount = account
            preferencesService.putString(
                "account_pref",
                "key_active_account",
                StringCipher.encrypt(encryptKey, accountStr)
            )
        }
    }

    /**
     * Runs on the object's first access, so the persisted id and account are in place before any
     * getter returns.
     */
    init {
        activeAccountId = loadActiveAccountId()
        activeAccount = loadActiveAccount()
    }
}
