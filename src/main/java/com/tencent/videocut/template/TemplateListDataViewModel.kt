/*
 * Holds the state for a template list screen: the selected sub-category, a shared video player,
 * the template orientation and a selection callback. Sub-tabs and their materials are fetched as
 * LiveData from the router's MediaQueryService, both under the same material path. The player is
 * created lazily and released when the ViewModel is cleared.
 */
package com.tencent.videocut.template

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.tencent.player.core.WsPlayerFactory
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.CategoryEntity
import com.tencent.videocut.entity.MaterialEntity
import app.config2.MaterialPathProvider
import app.livedata.Resource
import app.media2.MediaQueryService
import resource.ids.Player

internal class TemplateListDataViewModel(application: Application) : AndroidViewModel(application) {
    val selectedSubCategory: MutableLiveData<CategoryEntity> = MutableLiveData()
    /**
     * The player is built from the application context on first access, and this one instance is
     * shared for the ViewModel's lifetime.
     */
    val videoPlayer: Player by lazy {
        WsPlayerFactory.createPlayer(application)
    }

    /**
     * Starts at 1 and can only be changed through setTemplateOrientation.
     */
    var templateOrientation = 1
        private set

    fun getTemplateBySubCategory(subCategory: String): LiveData<Resource<List<MaterialEntity>>> {
        return Router.getService(MediaQueryService::class.java).getCategoryMaterials(MaterialPathProvider.videoFunnyPath, subCategory)
    }

    fun getSubTabList(): LiveData<Resource<List<CategoryEntity>>> {
        return Router.getService(MediaQueryService::class.java).getCategories(MaterialPathProvider.videoFunnyPath)
    }

    override fun onCleared() {
        super.onCleared()
        videoPlayer.release()
    }

    fun setTemplateOrientation(requestedOrientation: Int?) {
        // A null request keeps the current orientation.
        requestedOrientation?.let {
            templateOrientation = it
        }
    }

    /**
     * Defaults to a no-op, so calling it before a handler is assigned does nothing.
     */
    var onSelectTemplate:((MaterialEntity?) -> Unit) = {}
}
