/*
 * Hosts a media picker screen: a top bar fragment, a pager with an album page and, in some scenes,
 * a material page, a bottom sheet of selected media, and overlay fragments for material search,
 * group and sub-material views. The screen is built in two stages. onViewCreated builds the layout
 * and pager from the scene in the activity intent, and onPermissionGranted creates the operator
 * from the scene in the fragment arguments, reads the picker config and starts observing the
 * shared activity-scoped view models. Those view models drive the loading dialog, the bottom sheet
 * height and which overlay fragment is shown. isActive routes back presses through the open
 * overlays before the current page.
 */
package com.tencent.videocut.picker.txvideo.fragment

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import video.report.api.ClickTracker
import app.ui.dialog.LoadingDialog2
import app.res4.MediaDataWrapper
import app.res4.PickersConfig
import app.core.video.picker.R
import app.picker.adapter.FragmentListPagerAdapter
import app.picker.fragment.PermissionCheckFragment
import app.picker.callback.PickerListener
import app.picker.binding.AlbumPickerBinding as FragmentTxVideoMediaBinding
import app.picker.material.MaterialProvider
import app.picker.replace.BaseOperatorFactory
import app.picker.replace.CommonOperatorFactory
import app.picker.replace.MediaOperatorFactory
import app.picker.replace.MediaReplaceFactory
import app.picker.replace.PipOperatorFactory
import app.material.ui.MaterialPreviewLauncher
import app.picker.material2.AlbumOperatorViewModel
import app.picker.material2.MaterialMainViewModel
import app.report4.MaterialReporter
import app.page.PageSource
import app.clip.convert.getDimenInt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tencent.trpcprotocol.tvc.ip_video_clip.ip_video_clip.ipVideoClip
import com.tencent.videocut.model.SizeF
import com.tencent.videocut.picker.PickersFromScence
import com.tencent.videocut.picker.fragment.PickerTopFragment
import com.tencent.videocut.picker.preview.MediaPreviewFragment
import com.tencent.videocut.picker.txvideo.operator.TxVideoExtractMusicOperator
import com.tencent.videocut.picker.viewmodel.MediaPickerViewModel
import com.tencent.videocut.picker.viewmodel.MediaSelectViewModel

class PickerMainFragment :
    PermissionCheckFragment(R.layout.fragment_tx_video_media),
    PickerListener,
    MaterialProvider,
    PageSource {

    companion object {
        /**
         * Scenes listed here get the material page as a second pager page; any other scene shows
         * only the album page.
         */
        private val MAIN_TAB_SCENES = listOf(
            PickersFromScence.ADD_FROM_EDIT,
            PickersFromScence.REPLACE_FROM_EDIT,
            PickersFromScence.DEFAULT_FROM_HOME,
            PickersFromScence.ADD_FROM_PIP
        )
        /**
         * Scenes listed here hide the selected-media container and skip bottom-sheet setup.
         */
        private val HIDDEN_SELECTED_SCENES = listOf(
            PickersFromScence.PIC_BACKGROUND
        )
    }

    private val pickerViewModel: MediaPickerViewModel by activityViewModels()
    private val selectViewModel: MediaSelectViewModel by activityViewModels()
    /**
     * Created on first use by createLoadingDialog and reused after that.
     */
    private var loadingDialog: LoadingDialog2? = null
    /**
     * Set only in initOperator. Reading it earlier, for example through getPickerType or
     * initPickersConfig, throws UninitializedPropertyAccessException.
     */
    private lateinit var txVideoAlbumOperator: MediaOperatorFactory
    private lateinit var binding: FragmentTxVideoMediaBinding
    private var topFragment: PickerTopFragment? = null
    private var pagerAdapter: FragmentListPagerAdapter? = null
    /**
     * Placeholder instance that is not tied to a view. setupSelectedMediaContainer replaces it
     * with the container's behavior, except in hidden scenes.
     */
    private var bottomSheetBehavior = BottomSheetBehavior<FrameLayout>()
    private var searchFragment: MaterialSearchFragment? = null
    private var groupFragment: MaterialGroupFragment? = null
    private var subMaterialFragment: MySubMaterialFragment? = null
    private val txVideoViewModel: MaterialMainViewModel by activityViewModels()
    private val albumViewModel: AlbumOperatorViewModel by activityViewModels()
    /**
     * Read from the fragment arguments in initOperator, while jumpScene reads the activity intent.
     * Until initOperator runs, this keeps the DEFAULT_FROM_HOME default.
     */
    private var currentScene = PickersFromScence.DEFAULT_FROM_HOME
    private var showMaterialMain = true

    /**
     * Resolved once from the activity intent. A missing or wrongly typed extra falls back to
     * DEFAULT_FROM_HOME.
     */
    private val jumpScene: PickersFromScence by lazy {
        var scene = activity?.intent?.getSerializableExtra("pickers_from_scene") as? PickersFromScence
        scene
            ?: PickersFromScence.DEFAULT_FROM_HOME
    }

    override fun onPermissionGranted() {
        initOperator()
        initPickersConfig()
        observeViewModels()
        setupSelectedMediaFragment()
        setupBackButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        activity?.run {
            // Runs before commitIpVideoClip, which reads the cid, lid, ipType and title held in
            // tabCache.
            getTxVideoViewModel().tabCache.inject(this)
        }
        // binding is assigned before super.onViewCreated. onPermissionGranted and the helpers it
        // calls read binding, so binding must already exist whenever that callback fires.
        binding = FragmentTxVideoMediaBinding.bind(view)
        binding.backBtn.setOnClickListener {
            activity?.finish()
            ClickTracker.getInstance().reportClick(it)
        }
        super.onViewCreated(view, savedInstanceState)
        // For example, ADD_FROM_PIP is in MAIN_TAB_SCENES and gets two pages, while PIC_BACKGROUND
        // gets only the album page.
        showMaterialMain = MAIN_TAB_SCENES.contains(getCurrentScene())
        setupMainPager()
        setupSelectedMediaContainer()
        initIpVideoClip()
    }

    private fun setupBackButton() {
        MaterialReporter.reportBack(binding.backBtn)
    }

    private fun setupMainPager() {
        // An existing top fragment is reused, so a second call replaces the container with the
        // same instance.
        topFragment = topFragment ?: PickerTopFragment()
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_media_top_fragment_container, topFragment!!).commit()
        var pagerAdapter = FragmentListPagerAdapter(childFragmentManager).apply {
            addFragment(TxVideoMediaPickerFragment())
            if (showMaterialMain) {
                addFragment(MaterialMainFragment())
            }
        }
        this.pagerAdapter = pagerAdapter
        binding.vpPicker.adapter = pagerAdapter
        // Paging is turned off, so the page only changes through code such as the currentItem
        // assignment in observeViewModels.
        binding.vpPicker.pageEnable = false
    }

    private fun initIpVideoClip() {
        commitIpVideoClip()
    }

    private fun commitIpVideoClip() {
        val tabCache = getTxVideoViewModel().tabCache
        // In sub-material mode, a true selection is posted with an IP built from the cached
        // fields. The filmSelection observer then opens MySubMaterialFragment, and isActive
        // finishes the activity on back.
        if (tabCache.isTxVideoOpenSubMaterial) {
            getTxVideoViewModel().postFilmSelection(
                true, ipVideoClip.IP.newBuilder().setCid(tabCache.cid)
                    .setLid(tabCache.lid).setIpType(tabCache.ipType).setTitle(tabCache.title).build()
            )
        }
    }

    private fun observeViewModels() {
        getMediaPickerViewModel().getStateLiveData().observe(viewLifecycleOwner, Observer {
            // A state of 0 calls isReady. A null or any other value calls isAlive.
            if (it == null || it != 0) {
                createLoadingDialog().isAlive()
            } else {
                createLoadingDialog().isReady()
            }
        })
        getMediaPickerViewModel().getProgressLiveData().observe(viewLifecycleOwner, Observer {
            // The progress value is multiplied by 100 before it is passed to the dialog.
            createLoadingDialog().setProgress(it * 100)
        })
        getMediaPickerViewModel().getLoadingLiveData().observe(this, Observer {
            if (it) {
                topFragment?.bindViews(
                    showMaterialMain,
                    binding.rvAlbumList,
                    binding.llAlbumList,
                    binding.vpPicker
                )
                // getIntExtra defaults to 0, which selects the album page. Index 1 maps to a page
                // only when the material page was added.
                var targetScene = activity?.intent?.getIntExtra("key_jump_picker_type", 0)
                (targetScene as? Int)?.let { type ->
                    binding.vpPicker.currentItem = type
                }
            }
        })
        getMediaSelectViewModel().getSelectMediaLiveData().observe(this, Observer { selectedMedia ->
            updateBottomSheet(selectedMedia)
        })
        getTxVideoViewModel().tabSwitch.observe(viewLifecycleOwner) {
            // A null value or a false first element removes the search overlay. A true first
            // element shows it for the tab id in second.
            if (it != null && it.first) {
                showMaterialSearch(it.second)
            } else {
                removeMaterialSearchFragment()
            }
        }
        getTxVideoViewModel().selectedFilm.observe(viewLifecycleOwner) {
            if (it != null && it.first) {
                showMaterialGroup(it.second)
            } else {
                removeMaterialGroupFragment()
            }
        }
        getTxVideoViewModel().filmSelection.observe(viewLifecycleOwner) {
            // A true flag with a null IP does nothing. A false flag always removes the
            // sub-material fragment.
            if (it.first) {
                it.second?.let {
                    showMySubMaterial(it)
                }
            } else {
                hideSubMaterialFragment()
            }
        }
    }

    /**
     * Does nothing when no search fragment is open. Otherwise it removes the fragment and clears
     * the reference, so the next showMaterialSearch builds a new one.
     */
    private fun removeMaterialSearchFragment() = searchFragment?.also {
        childFragmentManager.beginTransaction().remove(it).commit()
        searchFragment = null
    }

    private fun removeMaterialGroupFragment() = groupFragment?.also {
        childFragmentManager.beginTransaction().remove(it).commit()
        groupFragment = null
    }

    private fun showMaterialSearch(tabId: Int) {
        // An existing instance is reused, so a different tabId only takes effect after
        // removeMaterialSearchFragment has cleared it.
        val fragment = searchFragment ?: MaterialSearchFragment(tabId).also { searchFragment = it }
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_material_search_container, fragment).commit()
    }

    private fun showMySubMaterial(ip: ipVideoClip.IP) {
        // Only one sub-material fragment is added at a time. Unlike the search and group overlays,
        // it goes through the activity's fragment manager, not childFragmentManager.
        if (subMaterialFragment != null) return
        val transaction = activity?.supportFragmentManager?.beginTransaction() ?: return
        val fragment = MySubMaterialFragment()
        fragment.setIp(ip)
        subMaterialFragment = fragment
        if (fragment.isVisible) return
        transaction.add(R.id.fl_material_group_container, fragment)
        transaction.commit()
        // A clickable, focusable container takes touches itself instead of passing them to the
        // views beneath it. hideSubMaterialFragment turns this off again.
        binding.flMaterialGroupContainer.isClickable = true
        binding.flMaterialGroupContainer.isFocusable = true
    }

    private fun hideSubMaterialFragment() {
        activity?.run {
            val frManager = supportFragmentManager
            subMaterialFragment?.also {
                frManager.beginTransaction().remove(it).commit()
                subMaterialFragment = null
            }
        }
        // This reset runs even when no sub-material fragment was open.
        binding.flMaterialGroupContainer.isClickable = false
        binding.flMaterialGroupContainer.isFocusable = false
    }

    private fun showMaterialGroup(ip: ipVideoClip.IP) {
        // As with search, the ip is only applied when the group fragment is first created, until
        // removeMaterialGroupFragment clears it.
        val group = groupFragment ?: MaterialGroupFragment.newInstance(ip).also { groupFragment = it }
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_material_group_container, group).commit()
    }

    private fun initPickersConfig() {
        activity?.intent?.apply {
            getMediaPickerViewModel().readPickersFromScene(this)
        }
        // A missing or wrongly typed pickers_config extra falls back to PickersConfig(3).
        val pickersConfig = (activity?.intent?.getParcelableExtra<PickersConfig>("pickers_config") as? PickersConfig
            ?: PickersConfig(3))
        // Needs txVideoAlbumOperator, so initOperator must run first, as onPermissionGranted
        // orders it. The resulting operator is shared by the select and picker view models.
        val pickerOperator = txVideoAlbumOperator.createOperator(
            getMediaSelectViewModel(),
            getMediaPickerViewModel(),
            pickersConfig
        )
        getMediaSelectViewModel().setOperator(pickerOperator)
        getMediaPickerViewModel().apply {
            setOperator(pickerOperator)
            updatePickersConfig(pickersConfig)
        }

    }

    private fun initOperator() {
        // May be null. It is only passed on in the PIC_BACKGROUND case.
        val picCropConfig = (activity?.intent?.getParcelableExtra<SizeF>("pic_crop_config") as? SizeF)
        currentScene = arguments?.getSerializable("pickers_from_scene") as? PickersFromScence
            ?: PickersFromScence.DEFAULT_FROM_HOME
        // Each scene maps to one factory, and scenes not listed here use BaseOperatorFactory. The
        // album view model receives the same instance.
        txVideoAlbumOperator = when (currentScene) {
            PickersFromScence.REPLACE_FROM_EDIT -> MediaReplaceFactory(activity)
            PickersFromScence.EXTRACT_AUDIO_FROM_EDIT -> TxVideoExtractMusicOperator(
                this
            )

            PickersFromScence.ADD_FROM_PIP -> CommonOperatorFactory(binding.root.context)
            PickersFromScence.PIC_BACKGROUND -> PipOperatorFactory(
                binding.root.context,
                picCropConfig
            )

            else -> BaseOperatorFactory(binding.root.context)
        }
        getAlbumViewModel().setAlbumOperator(txVideoAlbumOperator)
    }

    private fun createSelectedMediaFragment(): TxVideoSelectedMediaFragment {
        return TxVideoSelectedMediaFragment()
    }

    private fun setupSelectedMediaFragment() {
        // Finding the fragment by tag reuses an existing instance, for example after recreation,
        // instead of stacking a second one under the same tag.
        var selectedFragment =
            childFragmentManager.findFragmentByTag("TxVideoMediaPickerFragment_Bottom") as? TxVideoSelectedMediaFragment
                ?: createSelectedMediaFragment()
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fl_selected_media_container,
                selectedFragment,
                "TxVideoMediaPickerFragment_Bottom"
            ).commit()
    }

    private fun setupSelectedMediaContainer() {
        if (HIDDEN_SELECTED_SCENES.contains(getCurrentScene())) {
            binding.flSelectedMediaContainer.visibility = View.GONE
            return
        }
        bottomSheetBehavior = BottomSheetBehavior.from(binding.flSelectedMediaContainer)
        // Dragging is turned off, so only updateBottomSheet moves the sheet. The initial tabIndex
        // matches the empty-selection height, d52.
        bottomSheetBehavior.isDraggable = false
        getTxVideoViewModel().tabIndex.setValue(binding.root.context.getDimenInt(R.dimen.d52))
    }

    private fun updateBottomSheet(selectedMedia: List<MediaDataWrapper>) {
        if (selectedMedia.isNotEmpty()) {
            // A non-empty selection expands the sheet and posts d154, and an empty one collapses
            // it and posts d52. postValue delivers the value on the main thread later, whereas
            // setup uses the synchronous setValue.
            getTxVideoViewModel().tabIndex.postValue(binding.root.context.getDimenInt(R.dimen.d154))
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            getTxVideoViewModel().tabIndex.postValue(binding.root.context.getDimenInt(R.dimen.d52))
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun createLoadingDialog(): LoadingDialog2 {
        if (loadingDialog != null) {
            return loadingDialog!!
        }
        val dlg = LoadingDialog2(binding.root.context, R.layout.dialog_tx_video_loading_progress)
        dlg.createDialog()
        // The cancel button's visibility and listener are fixed when the dialog is first built,
        // based on currentScene at that moment. In EXTRACT_AUDIO_FROM_EDIT the button is hidden
        // and has no listener.
        if (currentScene != PickersFromScence.EXTRACT_AUDIO_FROM_EDIT) {
            dlg.setCancelClickListener {
                // Cancelling calls cancelCompress and then puts the dialog back into its isAlive
                // state.
                getMediaPickerViewModel().cancelCompress()
                dlg.isAlive()
                ClickTracker.getInstance().reportClick(it)
            }
            dlg.getCancelButton().visibility = View.VISIBLE
        } else {
            dlg.getCancelButton().visibility = View.GONE
        }
        dlg.setDescription(context?.getString(R.string.compress_title) ?: "")
        loadingDialog = dlg
        return dlg
    }

    // Open overlay fragments get the first chance to handle back, then the current page.
    override fun isActive(): Boolean {
        // In sub-material mode from the tab cache, back closes the whole activity.
        if (getTxVideoViewModel().tabCache.isTxVideoOpenSubMaterial) {
            activity?.finish()
            return true
        }
        subMaterialFragment?.run {
            if (this.isActive()) return true
        }
        groupFragment?.run {
            if (this.isActive()) return true
        }
        searchFragment?.run {
            if (this.isActive()) return true
        }
        topFragment?.run {
            if (this.isActive()) return true
        }
        // Falls back to the current pager page if it implements PickerListener. Otherwise the back
        // press is reported as not handled.
        return (pagerAdapter?.getItem(binding.vpPicker.currentItem) as? PickerListener)?.isActive()
            ?: false
    }

    /**
     * Returns the shared loading dialog, creating it on the first call.
     */
    override fun getMaterialFactory(): LoadingDialog2 {
        return createLoadingDialog()
    }

    @JvmName("txVideoViewModelOf")
    private fun getTxVideoViewModel(): MaterialMainViewModel {
        return this.txVideoViewModel
    }

    /**
     * Valid only after initOperator has assigned txVideoAlbumOperator.
     */
    override fun getPickerType(): Int = txVideoAlbumOperator.getType()

    private fun getMediaPickerViewModel(): MediaPickerViewModel {
        return this.pickerViewModel
    }

    private fun getMediaSelectViewModel(): MediaSelectViewModel {
        return this.selectViewModel
    }

    private fun getCurrentScene(): PickersFromScence {
        return jumpScene
    }

    @JvmName("albumViewModelOf")
    private fun getAlbumViewModel(): AlbumOperatorViewModel {
        return albumViewModel
    }

    override fun getPageId(): String {
        // TEMPLATE_APPLY reports a fixed numeric page id, and every other scene reports
        // "page_material_list".
        return when (getCurrentScene()) {
            PickersFromScence.TEMPLATE_APPLY -> "10100006"

            else -> "page_material_list"
        }
    }

    /**
     * Builds the preview config through MaterialPreviewLauncher, independent of the current scene.
     */
    override fun createPreviewConfig(): MediaPreviewFragment.MediaPreviewConfig {
        return MaterialPreviewLauncher.buildPreviewConfig()
    }


}
