/*
 * Shows one IP's video clips in a three-column grid, where the user can pick clips, narrow them by
 * episode or phase, retry failed ones and open a preview. The IP must be given through setIp
 * before the view is created, because onViewCreated reads it to set the title and search bar and
 * to request clips. Clip data comes from MyMaterialViewModel.clipsLiveData and selection state
 * from MediaSelectViewModel, and buildItems merges both into adapter rows whenever either changes.
 * A load failure caused by an auth error sets the shared loading flag, which attaches a child
 * MaterialAuthFragment, and a successful auth result requests the clips again.
 */
package com.tencent.videocut.picker.txvideo.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import video.report.api.ui.base.BaseFragment
import app.res4.MediaDataWrapper
import app.res4.MediaFileChecker
import app.base.module.picker.R
import app.picker.binding.ClipPageBinding as FragmentMySubMaterialBinding
import app.picker.callback.PickerListener
import app.picker.material.adapter.MaterialAdapter
import app.picker.material.adapter.MaterialClipWrapper
import ip.video.clip.mapper.toFilterName
import ip.video.clip.mapper.toMaterialClipModel
import ip.video.clip.mapper.toMaterialStatus
import app.material.model.toMediaData
import app.preview.model.ClickInfo
import com.tencent.videocut.picker.data.ClickPositionType
import app.material.ui.MaterialPreviewLauncher
import app.picker.material2.MaterialMainViewModel
import app.report4.MaterialReporter
import app.page.PageSource
import app.util.ClickThrottleListener
import app.util.DensityUtils
import app.util.TimeUtil2
import app.ui.spacing.GridSpacingDecoration
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.picker.MaterialType
import com.tencent.videocut.picker.txvideo.MyMaterialClipDialog
import com.tencent.videocut.picker.txvideo.adapter.CommonMaterialViewHolder
import com.tencent.videocut.picker.txvideo.viewmodel.LoadStatus
import com.tencent.videocut.picker.txvideo.viewmodel.MaterialAuthViewModel
import com.tencent.videocut.picker.txvideo.viewmodel.MyMaterialViewModel
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel

/**
 * 视频和片段二级页面
 * */
class MySubMaterialFragment : BaseFragment(R.layout.fragment_my_sub_material), PickerListener, PageSource {

    companion object

    /**
     * Assigned in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMySubMaterialBinding
    /**
     * Non-null only while toggleAuthFragment has the auth child attached, which stops it from
     * being added twice.
     */
    private var authFragment: MaterialAuthFragment? = null
    /**
     * These view models are scoped to the activity, so their state outlives this fragment's view
     * and is shared with other fragments in the same activity.
     */
    private val materialViewModel by activityViewModels<MyMaterialViewModel>()
    private val mediaSelectViewModel by activityViewModels<MediaSelectViewModel>()
    private val pickerViewModel by activityViewModels<MaterialMainViewModel>()
    private val mediaPickerViewModel by activityViewModels<MediaPickerViewModel>()
    private val materialAuthViewModel by activityViewModels<MaterialAuthViewModel>()
    /**
     * Created with the fragment rather than the view, so the same adapter is attached to the grid
     * again each time the view is recreated.
     */
    private val adapter = MaterialAdapter()
    /**
     * Stays null until setIp is called; while null, refreshClips requests nothing and the title is
     * set to null.
     */
    private var ip: ipVideoClip.IP? = null

    override fun getPageId(): String {
        return "page_material_sec"
    }

    /**
     * The clip view model is activity-scoped, so without resetSelection its state would stay there
     * for the next instance of this page.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        materialViewModel.resetSelection()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentMySubMaterialBinding.bind(view)

        // Views and the adapter are set up first, observers second and the clip request last, so
        // the response reaches a prepared list.
        initView()
        observeData()
        initReport()
        refreshClips()
    }

    private fun initReport() {
        // The vid is read when the listener fires, so it reflects whatever clips are loaded at
        // that moment.
        adapter.selectListener = { holder, _ ->
            MaterialReporter.reportButton(
                holder.viewBinding.ivRefresh,
                "return",
                "",
                vid = materialViewModel.clipsLiveData.value?.firstOrNull()?.clipBase?.vid.orEmpty()
            )
        }

        // This report is set up once at init, when clipsLiveData may still be empty, which gives
        // an empty vid.
        binding.titleBar.findViewById<ImageView?>(R.id.backBtn)?.let { backBtn ->
            MaterialReporter.reportButton(
                backBtn,
                "retry",
                "",
                vid = materialViewModel.clipsLiveData.value?.firstOrNull()?.clipBase?.vid.orEmpty()
            )
        }

        // IP type 1 hides the search bar, so it gets no report.
        if (ip?.ipType == 1) return
        MaterialReporter.reportButton(
            binding.searchContainer,
            ip?.ipType?.toFilterName().orEmpty(),
            "",
            vid = materialViewModel.clipsLiveData.value?.firstOrNull()?.clipBase?.vid.orEmpty()
        )
    }

    private fun initSearchView() {
        if (ip?.ipType == 1) {
            binding.searchContainer.isVisible = false
            return
        }
        // Type 2 uses the episode label, and any other value except 1, including null, uses the
        // phase label.
        binding.searchText.text = if (ip?.ipType == 2) {
            context?.getString(R.string.tx_video_select_episode)
        } else {
            context?.getString(R.string.tx_video_select_phase)
        }
        binding.searchContainer.setOnClickListener(ClickThrottleListener {
            showClipDialog()
        })
    }

    private fun initView() {
        binding.titleBar.apply {
            setLeftBtnClickListener(ClickThrottleListener {
                activity?.onBackPressed()
            })
            setLeftIcon(R.drawable.icon_edit_nav_back)
            setTitleText(ip?.title)
            setTitleTextColor(ContextCompat.getColor(context, R.color.tv_video_default_text_color))
            setTitleTextVisibility(View.VISIBLE)
        }
        initSearchView()

        binding.clipList.apply {
            // The spacing decoration is given the same column count of 3.
            layoutManager = GridLayoutManager(context, 3)
            adapter = this@MySubMaterialFragment.adapter
            addItemDecoration(
                GridSpacingDecoration(
                    DensityUtils.dp2px(8f),
                    DensityUtils.dp2px(20f),
                    false,
                    3,
                )
            )
            // With no item animator, rows don't animate when the list is resubmitted on every
            // selection change.
            itemAnimator = null
        }
        adapter.itemClickListener = itemCallback
    }

    private fun setListPadding(bottom: Int) {
        // The value observed from tabIndex is used directly as the bottom padding in pixels.
        binding.clipList.setPadding(0, 0, 0, bottom)
    }

    private fun refreshClips() {
        ip?.let { materialViewModel.requestMaterialClips(it) }
    }

    private fun showClipDialog() {
        val context = context ?: return
        val dialog = MyMaterialClipDialog(context)
        if (ip?.ipType == 2) {
            dialog.setTitleRes(R.string.tx_video_select_episode)
        } else {
            dialog.setTitleRes(R.string.tx_video_select_phase)
        }
        // The dialog lists the view model's labels and starts at the current index. Confirm
        // applies the chosen index, and reset falls back to index 0.
        dialog.setItems(materialViewModel.getEpisodeLabels())
        dialog.selectIndex(materialViewModel.getSelectedIndex())
        dialog.setWheelListener(object : MyMaterialClipDialog.WheelListener {
            override fun onConfirm(index: Int) {
                setSelectedIndex(index)
            }

            override fun onReset() {
                setSelectedIndex(0)
            }
        })
        dialog.show()
        dialog.applyStyle(ip?.ipType)
    }

    private fun observeData() {
        // A null list means the load failed and leads to showNetError, while any non-null list,
        // even an empty one, shows the grid. The loading view is hidden in both cases.
        materialViewModel.clipsLiveData.observe(viewLifecycleOwner) { clips ->
            binding.loading.isVisible = false
            clips?.let {
                showContent()
                adapter.submitList(buildItems(clips))
            } ?: showNetError()
        }
        mediaSelectViewModel.selectMediaLiveData.observe(viewLifecycleOwner) {
            // Only the selection changed, so rows are rebuilt from the clips already in
            // clipsLiveData.
            adapter.submitList(buildItems(selectedList = it))
        }
        pickerViewModel.tabIndex.observe(viewLifecycleOwner) {
            setListPadding(it)
        }
        // 授权成功后重新拉取素材
        materialAuthViewModel.getAuthResultLiveData().observe(viewLifecycleOwner) {
            // Results other than SUCCEED are ignored. The loading view stays visible until
            // clipsLiveData emits again.
            if (it.status == LoadStatus.SUCCEED) {
                binding.loading.isVisible = true
                refreshClips()
            }
        }
        pickerViewModel.loading.observe(viewLifecycleOwner) {
            toggleAuthFragment(it)
        }
    }

    private fun showContent() {
        // Type 1 keeps the search bar hidden even when content shows.
        binding.searchContainer.isVisible = ip?.ipType != 1
        binding.clipList.isVisible = true
        binding.llNetError.isVisible = false
    }

    private fun showNetError() {
        // An auth error doesn't show the error view. Instead it sets the shared loading flag, and
        // the loading observer in observeData turns that flag into the auth fragment.
        if (materialViewModel.isAuthError()) {
            pickerViewModel.setLoading(true)
            return
        }

        binding.searchContainer.isVisible = false
        binding.clipList.isVisible = false
        binding.llNetError.isVisible = true
        // The error text is whatever tag the repository reports.
        binding.tvNetworkError.text = materialViewModel.getRepositoryTag()
    }

    private val itemCallback = object : CommonMaterialViewHolder.OnItemActionListener {
        override fun onSelectClick(item: MaterialClipWrapper) {
            // The clip is passed on as media data with source "personal" and type IP_MATERIAL. The
            // resulting selection comes back separately through selectMediaLiveData.
            val mediaData = item.materialClipModel.toMediaData(
                "personal",
                MaterialType.IP_MATERIAL,
            )
            mediaSelectViewModel.postClickMedia(ClickInfo(ClickPositionType.THUMBNAIL_CLICK, mediaData))
        }

        override fun onRetryClick(item: MaterialClipWrapper) {
            materialViewModel.retryComposeClip(item.materialClipModel.id)
        }

        override fun onItemClick(item: MaterialClipWrapper) {
            openMaterialPicker(item)
        }

    }

    /**
     * Calling this has a side effect: it clears the film selection on the shared picker model, and
     * it always returns true.
     */
    override fun isActive(): Boolean {
        pickerViewModel.postFilmSelection(false, null)
        return true
    }

    fun setIp(ip: ipVideoClip.IP) {
        this.ip = ip
    }

    private fun toggleAuthFragment(show: Boolean) {
        if (show) {
            // The loading flag can emit true more than once, and this check keeps a single auth
            // child.
            if (authFragment == null) {
                authFragment = MaterialAuthFragment()
                childFragmentManager.beginTransaction()
                    .add(R.id.auth_container, authFragment!!)
                    .commit()
                binding.authContainer.isVisible = true
            }
        } else {
            authFragment?.let {
                childFragmentManager.beginTransaction()
                    .remove(it)
                    .commit()
            }
            // Cleared and hidden even when no child was attached, so a false value always leaves
            // the container hidden.
            authFragment = null
            binding.authContainer.isVisible = false
        }
    }

    private fun setSelectedIndex(index: Int) {
        // An out-of-range index gives an empty label, which is still shown and passed to
        // selectEpisode. For example, index 7 with 5 labels gives "".
        val label = materialViewModel.getEpisodeLabels().getOrNull(index).orEmpty()
        binding.searchText.text = label
        materialViewModel.selectEpisode(label)
    }

    private fun openMaterialPicker(item: MaterialClipWrapper) {
        val supportFragmentManager = activity?.supportFragmentManager ?: return
        // Does nothing until clips have loaded.
        val clips = materialViewModel.clipsLiveData.value ?: return
        // The preview list holds only clips whose taskState is 1 and carries the IP title, while
        // the grid builds its rows with an empty title.
        MaterialPreviewLauncher.openPreview(
            materialUuid = item.materialClipModel.uuid,
            materialList = buildItems(clips.filter { it.taskState == 1 }, ipTitle = ip?.title.orEmpty()),
            fragmentManager = supportFragmentManager,
            materialSource = "personal",
            materialType = MaterialType.IP_MATERIAL,
            autoPlay = true
        )
    }

    /**
     * The defaults read the current clips and selection, so each caller passes only the part that
     * changed.
     */
    private fun buildItems(
        clips: List<ipVideoClip.IPClip> = materialViewModel.clipsLiveData.value ?: emptyList(),
        selectedList: List<MediaDataWrapper> = mediaSelectViewModel.getSelectedList(),
        ipTitle: String = "",
    ): List<MaterialClipWrapper> {
        return clips.map { clip ->
            val materialClip = clip.toMaterialClipModel(ipTitle)
            // Matches by uuid against the selected list for each clip. The selectText of the first
            // match becomes the row's index label, or "" when there is no match.
            val selected = selectedList.find {
                it.data.uuid == materialClip.uuid
            }

            // isSelectable checks the clip's rawDuration, converted by secondsToMicros, against
            // the picker's configured range.
            MaterialClipWrapper(
                materialClipModel = materialClip,
                status = clip.taskState.toMaterialStatus(),
                isSelected = selected != null,
                selectIndex = selected?.selectText ?: "",
                isSelectable = MediaFileChecker.isWithinRange(
                    mediaPickerViewModel.pickersConfig,
                    TimeUtil2.secondsToMicros(clip.rawDuration)
                )
            )
        }
    }
}
