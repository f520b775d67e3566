/*
 * Shows one media type's album items in a grid, marks which ones are selected, and sends item
 * clicks to shared activity-scoped view models. In onViewCreated, loadArguments runs first, then
 * setupRecyclerView, then observeData. Album, selection and config LiveData each rebuild the
 * wrapper list through mergeMediaList and push it into showManager. The adapter and the item
 * spacing both depend on whether isTxVideoScene is true. Bottom padding is cached so that it can
 * be set before the view exists.
 */
package com.tencent.videocut.picker.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import video.report.api.ui.base.BaseFragment
import video.report.api.ui.fragment.FragmentViewHelper
import app.ui.spacing.GridSpacingDecoration
import app.guide.iconlist.adapter.SpaceItemDecoration
import com.tencent.tav.router.core.Router
import app.config2.AppConfigStore
import app.res4.MediaData
import app.res4.MediaDataWrapper
import com.tencent.videocut.picker.MediaListShowManager
import app.res4.OnPositionSelectedListener
import app.res4.PickersConfig
import com.tencent.videocut.picker.PickersFromScence
import com.tencent.videocut.picker.R
import com.tencent.videocut.picker.adapter.MediaThumbnailAdapter
import com.tencent.videocut.picker.data.ClickPositionType
import app.picker.binding.MediaListBinding as MediaListFragmentBinding
import app.picker.material2.MaterialMainViewModel
import app.preview.model.ClickInfo
import app.picker.adapter.MediaListAdapter2
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel
import app.util.DensityUtils
import kotlinx.android.parcel.Parcelize

class MediaListFragment : BaseFragment() {

    /**
     * Holds either a MediaListAdapter2 or a MediaThumbnailAdapter, as chosen by createAdapter, and
     * stays null until setupRecyclerView runs.
     */
    private var adapter: ListAdapter<MediaDataWrapper, *>? = null
    private val selectViewModel: MediaSelectViewModel by activityViewModels()
    private var showManager: MediaListShowManager? = null
    private var paddingBottom: Int = 0 // 用于缓存下paddingBottom，有可能view未创建，在show时设置paddingbottom
    private val sceneViewModel: MaterialMainViewModel by activityViewModels()
    private lateinit var binding: MediaListFragmentBinding
    private var mediaType: Int = 0
    private val pickerViewModel: MediaPickerViewModel by activityViewModels()
    private var mediaListConfig: MediaListConfig = MediaListConfig()
    /**
     * Built from the default config, then replaced in loadArguments before setupRecyclerView adds
     * it to the list.
     */
    private var itemDecoration: RecyclerView.ItemDecoration = GridSpacingDecoration(
        DensityUtils.dp2px(mediaListConfig.itemMargin),
        DensityUtils.dp2px(mediaListConfig.itemMargin),
        false,
        mediaListConfig.columnCount
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MediaListFragmentBinding.inflate(inflater, container, false)
        val root = binding.root
        FragmentViewHelper.attach(this, root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // loadArguments must run first, because it sets the column count and decoration that
        // setupRecyclerView reads. observeData runs last so that showManager already exists;
        // otherwise the `showManager?.` calls would silently drop the updates.
        loadArguments()
        setupRecyclerView()
        observeData()
    }

    fun getMediaTypeTitle(): String {
        // Reads mediaType again from arguments and overwrites the field. If no app context is
        // available, it returns "".
        mediaType = arguments?.getInt(MEDIA_TYPE_KEY) ?: 0
        // 1 为图片，其余为视频
        return (if (mediaType == 1) {
            Router.getAppContext()?.getString(R.string.photo)
        } else {
            Router.getAppContext()?.getString(R.string.video)
        }) ?: ""
    }

    private fun loadArguments() {
        mediaType = arguments?.getInt(MEDIA_TYPE_KEY) ?: 0
        mediaListConfig = arguments?.getParcelable(MEDIA_LIST_CONFIG) ?: MediaListConfig()
        // In the tx-video scene, verticalSpace is used for both gaps, converted by dp2px (default
        // 12f). Other scenes use SpaceItemDecoration with itemMargin.
        itemDecoration = if (isTxVideoScene()) {
            GridSpacingDecoration(
                DensityUtils.dp2px(mediaListConfig.verticalSpace),
                DensityUtils.dp2px(mediaListConfig.verticalSpace),
                false,
                mediaListConfig.columnCount
            )
        } else {
            SpaceItemDecoration(mediaListConfig.itemMargin)
        }
    }

    private fun observeData() {
        // 媒资列表更新
        pickerViewModel.getAlbumListLiveData(mediaType).observe(viewLifecycleOwner) { mediaList ->
            if (mediaList.isEmpty()) {
                // An empty list hides the grid. A non-empty list restores the grid only if the
                // empty view is showing, then merges the list with the current selection.
                showEmptyView()
            } else {
                if (binding.tvEmptyAlbum.visibility == View.VISIBLE) {
                    binding.tvEmptyAlbum.visibility = View.GONE
                    binding.rvMediaList.visibility = View.VISIBLE
                }
                // Passes the merged list for this mediaType together with the current album id.
                showManager?.updateItemsForAlbum(
                    mergeMediaList(mediaList = mediaList),
                    pickerViewModel.getAlbumId()
                )
            }
        }

        // 共享数据观察者
        selectViewModel.selectMediaLiveData.observe(viewLifecycleOwner) { data ->
            showManager?.updateItems(mergeMediaList(selectedList = data))
        }

        // 切换相册时通知清空已选项
        pickerViewModel.getAlbumNameLiveData().observe(viewLifecycleOwner) {
            // Any album name emission clears the shared selection.
            selectViewModel.clearSelection()
        }

        // The cast is null for MediaListAdapter2, so only the thumbnail adapter receives the new
        // config. The list is then remerged from the current LiveData values so that isSelectable
        // is evaluated again.
        pickerViewModel.getPickersConfigLiveData().observe(viewLifecycleOwner) {
            (adapter as? MediaThumbnailAdapter)?.updatePickersConfig(it)
            showManager?.updateItems(mergeMediaList())
        }

        sceneViewModel.tabIndex.observe(viewLifecycleOwner) {
            // Each tabIndex value is passed unchanged to setMediaListPaddingBottom.
            setMediaListPaddingBottom(it)
        }
    }

    private fun setupRecyclerView() {
        with(binding.rvMediaList) {
            layoutManager =
                GridLayoutManager(context, mediaListConfig.columnCount)
            // 添加 Item 间距
            addItemDecoration(itemDecoration)
            itemAnimator?.addDuration = 0            // 设置加载动画关闭
            this@MediaListFragment.adapter = createAdapter(
                pickerViewModel.pickersConfig,
                pickerViewModel.pickersFromScence
            )

            this@MediaListFragment.adapter?.also {
                // 每次进入恢复历史选择资源
                val paths = activity?.intent?.extras?.getStringArrayList(SELECTED_PATHS_KEY)
                if (paths != null && it is MediaThumbnailAdapter) {
                    it.updateSelectedPaths(paths)
                }
                this.adapter = it
                // The listener changes the sort type only when mediaType is 0.
                showManager = MediaListShowManager(this, it, object : OnPositionSelectedListener {
                    override fun onPositionSelected(position: Int) {
                        // 仅视频列表
                        if (mediaType == 0) {
                            pickerViewModel.setMediaSortType(position)
                        }
                    }
                })
            }
        }
        // Applies the padding that was cached while the binding did not exist yet.
        setMediaListPaddingBottom(paddingBottom)
    }

    /**
     * True if the global config flags the scene or the picker was opened from FROM_TX_VIDEO.
     */
    private fun isTxVideoScene() =
        AppConfigStore.isTxVideoScene || pickerViewModel.pickersFromScence == PickersFromScence.FROM_TX_VIDEO

    private fun showEmptyView() {
        binding.tvEmptyAlbum.visibility = View.VISIBLE
        binding.rvMediaList.visibility = View.GONE
    }

    fun setMediaListPaddingBottom(bottom: Int) {
        paddingBottom = bottom
        // The value is always cached, but it is applied only after onCreateView has set the
        // binding. setPadding also sets left, top and right to 0.
        if (!this::binding.isInitialized) return
        binding.rvMediaList.setPadding(0, 0, 0, bottom)
    }

    private fun createAdapter(
        pickersConfig: PickersConfig,
        pickersFromScence: PickersFromScence
    ): ListAdapter<MediaDataWrapper, *> =
        if (isTxVideoScene()) {
            MediaListAdapter2(pickersFromScence).apply {
                listener = (object : MediaListAdapter2.MediaActionListener {
                    override fun onItemClick(mediaData: MediaData) {
                        // Sends the filtered list for this fragment's mediaType along with the
                        // item that was clicked.
                        pickerViewModel.notifyOperator(
                            pickerViewModel.getFilteredMediaList(
                                mediaType
                            ), mediaData
                        )
                    }

                    override fun onItemRemove(mediaData: MediaData) {
                        // Removal only calls canSelect with the item.
                        selectViewModel.canSelect(mediaData)
                    }
                })
            }
        } else {
            MediaThumbnailAdapter(pickersConfig, pickersFromScence)
                .apply {
                    // All three callbacks post a ClickInfo to selectViewModel. They differ only in
                    // ClickPositionType: item click, select, or preview.
                    setListener(object : MediaThumbnailAdapter.ThumbnailActionListener {
                        override fun onItemClick(mediaData: MediaData) =
                            selectViewModel.postClickMedia(
                                ClickInfo(
                                    ClickPositionType.THUMBNAIL_CLICK, mediaData
                                )
                            )

                        override fun onItemSelect(mediaData: MediaData) =
                            selectViewModel.postClickMedia(
                                ClickInfo(
                                    ClickPositionType.THUMBNAIL_DISABLE_CLICK,
                                    mediaData
                                )
                            )

                        override fun onPreviewClick(mediaData: MediaData) =
                            selectViewModel.postClickMedia(ClickInfo(ClickPositionType.PREVIEW_CLICK, mediaData))

                    })
                }
        }


    /**
     * By default this reads the current selection and album LiveData values, with null treated as
     * empty. The output keeps album order and length. An item whose mediaPath matches a selected
     * wrapper reuses that wrapper; if paths repeat, find takes the first match. Every other item
     * becomes an unselected wrapper. Example: album [a, b] and selection [wrapper(b)] give [new a,
     * wrapper(b)].
     */
    private fun mergeMediaList(
        selectedList: List<MediaDataWrapper> = selectViewModel.selectMediaLiveData.value ?: emptyList(),
        mediaList: List<MediaData> = pickerViewModel.getAlbumListLiveData(mediaType).value
            ?: emptyList(),
    ): List<MediaDataWrapper> {
        return mediaList.map { media ->
            val matchedData = selectedList.find { it.data.mediaPath == media.mediaPath }
            matchedData
                ?: MediaDataWrapper(
                    data = media,
                    isSelected = false,
                    selectText = "",
                    isSelectable = isSelectable(
                        pickerViewModel.pickersConfig, media
                    )
                )
        }
    }

    private fun isSelectable(cfg: PickersConfig, media: MediaData): Boolean {
        // An item is selectable only when selectTotalNumber differs from maxTotalNum. Items whose
        // type is not 0 pass the duration check. Type 0 items need minDuration ≤ duration ≤
        // maxDuration, with both bounds inclusive. Example: with a range of 1000–5000, a duration
        // of 5000 passes and 6000 fails.
        return cfg.selectTotalNumber != cfg.maxTotalNum &&
                (!(media.type == 0) || (media.duration >= cfg.minDuration && media.duration <= cfg.maxDuration))
    }

    /**
     * Passed in arguments under MEDIA_LIST_CONFIG. The defaults (3 columns, 3f margin, 12f
     * vertical space) apply when the argument is absent.
     */
    @Parcelize
    data class MediaListConfig(
        val columnCount: Int = 3,
        val itemMargin: Float = 3f,
        val verticalSpace: Float = 12f,
        val itemWidth: Float = 79f,
        val recyclerSideMargin: Int = 0
    ) : Parcelable

    companion object {
        const val MEDIA_LIST_CONFIG = "mediaListConfig"
        const val MEDIA_TYPE_KEY = "mediaType"
        /**
         * Key for a string list of selected media paths in the activity intent extras.
         */
        const val SELECTED_PATHS_KEY = "media_list"
    }
}
