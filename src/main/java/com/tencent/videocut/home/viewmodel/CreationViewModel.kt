/*
 * Holds the home creation entrance and its pairing and visibility flags. The entrance is loaded at
 * construction from JSON stored under home_creation_entrance, falling back to EntranceDefaults
 * when that parse gives null. The flags are LiveData that the listener object writes. Callers hand
 * getListener() to whatever drives changes and observe the getters.
 */
package com.tencent.videocut.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tencent.tav.router.core.Router
import lib.app.core.creation.defaults.EntranceDefaults
import lib.app.core.creation.entity.CreationEntrance
import app.device.service.PermissionService as ContributeSwitchService
import app.config.AppInitService as StorageService
import app.util.JsonUtils
import com.tencent.videocut.home.viewmodel.CreationViewModelListener

class CreationViewModel : ViewModel() {

    private val toggleService: StorageService by lazy {
        Router.getService(StorageService::class.java)
    }

    /**
     * The first element tells whether a pair result was set, the second whether it is paired.
     * (false, true) is the reset state, so observers check the first before trusting the second.
     */
    private val pairState = MutableLiveData<Pair<Boolean, Boolean>>(Pair(false, true))

    private val primaryVisible = MutableLiveData<Boolean>(true)

    private val secondaryVisible = MutableLiveData<Boolean>(true)

    private val entrance = MediatorLiveData<CreationEntrance>()

    val entranceLive: LiveData<CreationEntrance> = entrance

    private val listener = object : CreationViewModelListener {
        override fun setPairState(isPaired: Boolean) {
            pairState.value = Pair(true, isPaired)
        }

        override fun resetPairState() {
            pairState.value = Pair(false, true)
        }

        override fun setPrimaryVisible(visible: Boolean) {
            primaryVisible.value = visible
        }

        override fun setSecondaryVisible(visible: Boolean) {
            secondaryVisible.value = visible
        }
    }

    /**
     * Runs after the property initializers above, so entrance and the lazy toggleService exist
     * when initEntrance uses them.
     */
    init {
        initEntrance()
    }

    /**
     * Returns whatever JsonUtils.fromJson yields for the stored string, with an empty string as
     * the lookup fallback. initEntrance treats null as no cached entrance.
     */
    fun readEntranceFromCache(): CreationEntrance? {
        return JsonUtils.fromJson(
            toggleService.resolveValue(
                "home_creation_entrance",
                ""
            ),
            CreationEntrance::class.java
        )
    }

    fun isCreativeSquareEnabled(): Boolean {
        return Router.getService(ContributeSwitchService::class.java)
            .hasFlag("enable_creative_square_test")
    }

    /**
     * Public, so it can be called again to reload the cached entrance. It sets value directly and
     * so must run on the main thread.
     */
    fun initEntrance() {
        entrance.value = readEntranceFromCache() ?: EntranceDefaults.defaultEntrance()
    }

    fun getPairState() = pairState

    fun getPrimaryVisible() = primaryVisible

    fun getSecondaryVisible() = secondaryVisible

    fun getListener() = listener
}
