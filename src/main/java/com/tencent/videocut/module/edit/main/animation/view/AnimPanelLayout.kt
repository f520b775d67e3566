/*
 * Shows a panel for picking a sticker's entrance, exit or loop animation and for timing it.
 * bindData stores the lifecycle owner and data provider and builds the category tabs. Selecting a
 * tab makes tabListener load that category's LiveData, and categoryObserver then rebuilds
 * materialList and highlights the clip the sticker already uses. Tapping an item either selects it
 * or starts a download, and the download observer records the save path and auto-selects the item
 * that was last requested. Seekbar releases are turned into milliseconds and sent out through
 * PageCallback, and every sticker read goes through DataProvider.
 */
package com.tencent.videocut.module.edit.main.animation.view

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.config2.MaterialPathProvider
import app.draft.media.material.getStickerAnimationClip
import app.download.stretch.toEntryState
import download.core.DownloadInfo
import app.download.ui.DrawableIds
import app.edit.core.EditDimenIds
import app.edit.core.StringResources
import app.ui.binding4.AnimPanelBinding
import video.cut.sticker.anim.model.AnimParamKeys
import video.cut.sticker.anim.model.AnimResData
import video.cut.sticker.anim.model.getReportElementId
import video.cut.anim.timeconv.AnimTimeUtils
import app.background.model.CategoryIdInfo
import app.report7.ElementReporter
import app.report7.ReportListener
import app.normerel.report.ViewReporter
import app.media2.MaterialDownloadService
import app.util.ClickThrottleListener
import video.report.api.ClickTracker
import app.tagview.BubbleHelper
import app.ui.spacing.HorizontalSpacingDecoration
import app.ui.ToastUtils
import com.tencent.libui.iconlist.CenterLayoutManager
import com.tencent.libui.utils.FontUtils
import com.tencent.libui.widget.MultipleSeekbar
import com.tencent.libui.widget.VoiceKindView
import com.tencent.libui.widget.sticker.StickerEntry.DownloadState
import com.tencent.libui.widget.tabs.BoldFontTabItem
import com.tencent.libui.widget.tabs.InternalTabLayout
import com.tencent.tav.router.core.Router
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.module.edit.extension.toAnimResData
import com.tencent.videocut.module.edit.main.animation.model.AnimCategoryProvider
import com.tencent.videocut.module.edit.main.animation.model.AnimResProvider
import com.tencent.videocut.render.sticker.animation.AnimationPositionType

/**
 * Inflates AnimPanelBinding into itself and consumes every touch that reaches it, so touches stop
 * at the panel.
 */
class AnimPanelLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /** 当前贴纸的时长，没有时为1 */
    private val maxDuration: Long get() = dataProvider?.getStickerModel()?.duration ?: 1L
    /** 循环动画滑动条最大时长 */
    private val loopMaxDuration: Long get() = maxDuration.coerceIn(1L, 5000 * 1000L)
    /**
     * Chooses the report ids and the none-item variant. populateCategoryTabs reads it, so set it
     * before bindData.
     */
    var isTextSticker: Boolean = false
    /**
     * Null until bindData runs. Until then loadCategory and downloadMaterial return without doing
     * anything.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private var pageCallback: PageCallback? = null
    private var dataProvider: DataProvider? = null
    /**
     * Passing this as the parent attaches the inflated views directly to this layout.
     */
    private val viewBinding = AnimPanelBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    private val resProvider = AnimResProvider()
    /**
     * The adapter reads this list directly. It is replaced whole when a category loads, but
     * onDownloadStateChanged changes item downloadState in place.
     */
    private var materialList: List<AnimResData> = listOf()

    /**
     * 获取当前动画选中的category index：有入场动画选中入场，有出场动画选中出场，否则选中循环；没有动画时为0
     */
    private val selectCategoryIndex: Int get() {
        // Returns 0 when there is no provider, no model or no animation.
        val animation = dataProvider?.getStickerModel()?.animation ?: return 0
        // Entrance wins over exit, and exit wins over loop. A sticker with both enter and exit
        // clips opens on the entrance tab.
        val modelCategoryId = when {
            animation.enterClip != null -> MaterialPathProvider.animationEntrancePath
            animation.exitClip != null -> MaterialPathProvider.animationExitPath
            else -> MaterialPathProvider.animationLoopPath
        }
        val index = AnimCategoryProvider.categoryList.indexOfFirst {
            it.categoryId == modelCategoryId
        }
        // Falls back to the first tab when the category id is not in
        // AnimCategoryProvider.categoryList.
        return if (index != -1) index else 0
    }
    private val adapter: AnimAdapter by lazy { AnimAdapter() }

    /**
     * Remembers which LiveData categoryObserver is attached to, so it can be removed before
     * another category is observed.
     */
    private var listLiveData: LiveData<List<AnimResData>>? = null
    private val categoryObserver = object : Observer<List<AnimResData>> {
        override fun onChanged(value: List<AnimResData>) {
            // Wraps the loaded list through AnimResProvider.withNoneItem for the selected
            // category. The selection step runs after the notify, so the id lookup uses the new
            // list.
            materialList = AnimResProvider.withNoneItem(selectedCategory, value, isTextSticker)
            adapter.notifyDataSetChanged()
            selectCurrentMaterial()
        }
    }
    /**
     * Holds the selected tab's tag, which is the category id. It stays empty until a tab is
     * selected, and it is compared against the MaterialPathProvider paths.
     */
    private var selectedCategory = ""

    /** 暂存下载的路径，选中item时需要使用 */
    private val downloadPaths = mutableMapOf<String, String>() // materialId -> savePath

    /**
     * Looked up through Router only when the first download starts.
     */
    private val resDownloadService: MaterialDownloadService by lazy {
        Router.getService(
            MaterialDownloadService::class.java
        )
    }

    /**
     * The last download the user asked for. Each downloadMaterial call overwrites it, so only the
     * latest request can auto-select when it finishes.
     */
    private var pendingDownload: CategoryIdInfo? = null

    private val downloadObserver = object : Observer<DownloadInfo<MaterialEntity>> {
        override fun onChanged(downloadInfo: DownloadInfo<MaterialEntity>) {
            val state = downloadInfo.status.toEntryState()
            // The entity's subCategoryId acts as the category id and is checked against
            // selectedCategory.
            onDownloadStateChanged(
                downloadInfo.entity.subCategoryId,
                downloadInfo.entity.id,
                state
            )
            // The path is recorded before selectMaterial runs. Without that, resolveDownloadedItem
            // would find no savePath and selectMaterial would return early.
            if (DownloadState.DOWNLOADED == state) {
                /** 记录下载路径，选中item时需要使用 */
                recordDownloadPath(downloadInfo)
                // Auto-selects only when the finished item matches both ids of the pending
                // request. If the user taps A and then B, A finishing does not select A.
                if (pendingDownload != null) {
                    downloadInfo.entity.toAnimResData(downloadInfo.entity.nonNullDownloadInfo).let { material ->
                        if (pendingDownload?.resourceId == material.materialId &&
                            pendingDownload?.categoryId == material.categoryId) {
                            selectMaterial(material)
                        }
                    }
                }
            }
        }
    }

    private val tabListener = object : InternalTabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: InternalTabLayout.Tab?) {
            tab ?: return
            // The tag was set to the category id in populateCategoryTabs.
            selectedCategory = tab.tag.toString()
            // loadCategory clears the list and starts observing the new category. refreshCategory
            // then syncs the seekbars to that category.
            loadCategory(lifecycleOwner, selectedCategory)
            refreshCategory()
            tab.customView?.let {
                ViewReporter.report(
                    it,
                    AnimCategoryProvider.getReportId(selectedCategory, isTextSticker),
                    mapOf(
                        "action_id" to "1000001"
                    )
                )
            }
        }

        override fun onTabUnselected(tab: InternalTabLayout.Tab?) {

        }

        override fun onTabReselected(tab: InternalTabLayout.Tab?) {

        }
    }

    private val loopSeekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Progress is on the 0–1000 scale set in initView.
            updateLoopBubble(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            viewBinding.loopSeekbarBubble.visibility = View.VISIBLE
            seekBar?.let { updateLoopBubble(it.progress) }
        }

        // The loop time is only sent on release, converted against loopMaxDuration.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            viewBinding.loopSeekbarBubble.visibility = View.INVISIBLE
            pageCallback?.onLoopProgressChanged(
                millis = AnimTimeUtils.toMillisFromSeconds(seekBar?.progress ?: 0, loopMaxDuration)
            )
            ClickTracker.getInstance().report(seekBar)
        }
    }

    private val doubleSeekBarListener = object : MultipleSeekbar.OnMultipleSeekbarChangeListener {
        override fun onProgressChanged(seekBar: MultipleSeekbar, id: Int, progress: Int, fromUser: Boolean) {
            // The bubble shows seconds derived from the thumb's progress and the sticker duration.
            getBubbleView(id).text = "${AnimTimeUtils.toRoundedSeconds(progress, maxDuration)}S"
        }

        override fun onStartTrackingTouch(seekBar: MultipleSeekbar, id: Int) {
            getBubbleView(id).visibility = VISIBLE
        }

        override fun onThumbPositionChanged(id: Int, point: Point) {
            // Keeps the matching bubble centred above the moving thumb.
            positionBubble(viewBinding.doubleSeekbar, point.x, getBubbleView(id))
        }

        override fun onStopTrackingTouch(seekBar: MultipleSeekbar, id: Int) {
            getBubbleView(id).visibility = INVISIBLE
            // Thumb 1 is the entrance time and any other id is the exit time, matching
            // getBubbleView.
            val millis = AnimTimeUtils.toMillis(seekBar.getProgressOf(id), maxDuration)
            if (id == 1) {
                pageCallback?.onStartTimeChanged(millis)
            } else {
                pageCallback?.onEndTimeChanged(millis)
            }
        }
    }

    /**
     * Used for jumps that do not animate, so a restored selection lands centred without a smooth
     * scroll.
     */
    private val centerLayoutManager by lazy {
        CenterLayoutManager(context)
    }

    init {
        initView()
    }

    /**
     * These three ids are the none items for each category. selectMaterial lets them through
     * without a savePath.
     */
    fun isNoneItem(materialData: AnimResData): Boolean {
        return materialData.materialId in listOf(
            "anim_exit_none_item_id",
            "anim_enter_none_item_id",
            "anim_loop_none_item_id"
        )
    }

    private fun initView() {
        // Sets up the panel once: the background, the OK button, the tab listener, the list, and
        // both seekbars.
        background = ContextCompat.getDrawable(context, DrawableIds.bg_function_panel)
        // The click goes through ClickThrottleListener before onOkClick is called.
        viewBinding.okBtn.setOnClickListener(ClickThrottleListener {
            pageCallback?.onOkClick()
        })

        ElementReporter.report(
            viewBinding.okBtn,
            element = "stickerid_sure",
            listener = object : ReportListener {
                override fun getParam(): MutableMap<String, Any> {
                    // Report params are built from all sticker models each time the report asks,
                    // so they reflect the current animations.
                    return AnimParamKeys.buildAnimationIdsMap(dataProvider?.getStickerModels() ?: emptyList(), isTextSticker)
                        .toMutableMap<String, Any>().apply {
                            set("action_id", "1000001")
                        }
                }
            }
        )

        viewBinding.categoryList.addOnTabSelectedListener(tabListener)
        // Turning off the item animator lets the frequent notifyItemChanged calls from downloads
        // and selection redraw without change animations.
        viewBinding.animList.itemAnimator = null
        viewBinding.animList.layoutManager = centerLayoutManager
        val startSpace = resources.getDimensionPixelSize(EditDimenIds.anim_item_start_space)
        val space = resources.getDimensionPixelSize(EditDimenIds.anim_item_space)
        viewBinding.animList.addItemDecoration(HorizontalSpacingDecoration(startSpace, startSpace, space))
        viewBinding.animList.adapter = adapter
        // Both seekbars work in permille (0–1000). AnimTimeUtils converts between that scale and
        // durations.
        viewBinding.loopSeekbar.max = 1000
        viewBinding.loopSeekbar.setOnSeekBarChangeListener(loopSeekBarListener)
        viewBinding.loopSeekbarBubble.typeface = FontUtils.loadTypeface(context)
        viewBinding.doubleSeekbar.max = 1000
        viewBinding.doubleSeekbar.setOnMultipleSeekbarChangeListener(doubleSeekBarListener)
        viewBinding.startSeekbarBubble.typeface = FontUtils.loadTypeface(context)
        viewBinding.endSeekbarBubble.typeface = FontUtils.loadTypeface(context)
    }

    /**
     * True gives the entrance bubble and false gives the exit bubble.
     */
    private fun getBubbleByStart(isStart: Boolean): TextView =
        if (isStart) viewBinding.startSeekbarBubble else viewBinding.endSeekbarBubble

    /** 1为入场滑块，其余为出场滑块 */
    private fun getBubbleView(index: Int) = getBubbleByStart(index == 1)

    /**
     * Sets the text first, then lets BubbleHelper place the bubble over the loop seekbar.
     */
    private fun updateLoopBubble(progress: Int) {
        viewBinding.loopSeekbarBubble.text = "${AnimTimeUtils.toRoundedFloat(progress, loopMaxDuration)}S"
        bindBubbleToSeekBar(viewBinding.loopSeekbar, viewBinding.loopSeekbarBubble)
    }

    private fun observeList(owner: LifecycleOwner, liveData: LiveData<List<AnimResData>>) {
        // Detaching first makes sure only one category's LiveData drives materialList at a time.
        detachListObserver()
        listLiveData = liveData
        liveData.observe(owner, categoryObserver)
    }

    fun detachListObserver() {
        // Removes the observer from the last LiveData watched. Calling it again is harmless
        // because LiveData ignores removing an observer that is not attached.
        listLiveData?.removeObserver(categoryObserver)
    }

    private fun loadCategory(owner: LifecycleOwner?, category: String) {
        // Without an owner the old list is kept. Otherwise the list is cleared first so items from
        // the previous category are not shown while the new data arrives.
        owner ?: return
        materialList = listOf()
        adapter.notifyDataSetChanged()
        observeList(owner, resProvider.getResLiveData(category))
    }

    //刷新动画的seekbar显示
    fun refreshCategory() {
        updateSeekbarVisibility(selectedCategory)
    }

    fun showOkBtn() {
        viewBinding.okBtn.visibility = View.VISIBLE
    }

    /**
     * Highlights the clip the sticker already uses in the current tab, or that tab's none item.
     */
    private fun selectCurrentMaterial() {
        val model = dataProvider?.getStickerModel()
        val animation = model?.animation
        // Example: on the entrance tab with no enter clip, the id is "anim_enter_none_item_id". If
        // the id is not in the list, the index is -1 and only the old highlight is cleared.
        val currentId = when {
            selectedCategory == MaterialPathProvider.animationLoopPath -> animation?.loopClip?.materialId ?: "anim_loop_none_item_id"
            selectedCategory == MaterialPathProvider.animationEntrancePath -> animation?.enterClip?.materialId ?: "anim_enter_none_item_id"
            else -> animation?.exitClip?.materialId ?: "anim_exit_none_item_id"
        }
        adapter.selectById(currentId, smooth = false)
    }

    private fun updateSeekbarVisibility(category: String) {
        // Pulls the current clip durations into both seekbars before deciding which one to show.
        applyCurrentModel()
        val animation = dataProvider?.getStickerModel()?.animation
        val hasLoop = animation?.loopClip != null
        val hasEnter = animation?.enterClip != null
        val hasExit = animation?.exitClip != null

        /** 循环动画分类并且已添加循环动画时显示循环seekBar */
        val loopVisible = category == MaterialPathProvider.animationLoopPath && hasLoop
        /** 不是循环动画，并且有添加出场||入场动画 可显示seekBar */
        val inAndOutVisible = if (category == MaterialPathProvider.animationLoopPath || !hasEnter && !hasExit) {
            false
        } else {
            true
        }

        viewBinding.loopGroup.visibility = if (loopVisible) View.VISIBLE else View.GONE
        viewBinding.loopSeekbar.isEnabled = loopVisible
        viewBinding.doubleSeekbar.visibility = if (inAndOutVisible) View.VISIBLE else View.GONE
        viewBinding.doubleSeekbar.isEnabled = inAndOutVisible
        // Hides the bubbles of whichever seekbar is not in use.
        if (loopVisible) {
            viewBinding.startSeekbarBubble.visibility = INVISIBLE
            viewBinding.endSeekbarBubble.visibility = INVISIBLE
        }
        if (inAndOutVisible) {
            viewBinding.loopSeekbarBubble.visibility = INVISIBLE
        }
    }

    /** 设置seekbar进度 **/
    private fun applyAnimationModel(model: StickerModel) {
        // -1 marks a missing clip. The seekbar setters below treat it as "leave unchanged".
        model.animation?.let {
            setLoopAnimProgress(it.loopClip?.duration ?: -1L)
            updateMarks(it.enterClip?.duration ?: -1L, it.exitClip?.duration ?: -1L, model.duration)
        }
    }

    fun setLoopAnimProgress(millis: Long) {
        // A negative value means there is no loop clip, so the progress is left as it is.
        if (millis < 0L) return
        // Converted against loopMaxDuration, the same cap the loop seekbar listener uses when
        // converting back.
        viewBinding.loopSeekbar.progress = AnimTimeUtils.toPermilleFloat(millis, loopMaxDuration)
    }

    fun applyCurrentModel() {
        dataProvider?.getStickerModel()?.let { applyAnimationModel(it) }
    }

    private fun updateMarks(start: Long, end: Long, all: Long) {
        // Each thumb is enabled only when its clip exists. Thumb 1 is the entrance and thumb 2 is
        // the exit.
        viewBinding.doubleSeekbar.setThumbEnabled(1, start >= 0)
        viewBinding.doubleSeekbar.setThumbEnabled(2, end >= 0)
        if (start > -1) {
            // Set against the whole sticker duration on the 0–1000 scale, the same basis toMillis
            // uses with maxDuration.
            viewBinding.doubleSeekbar.setProgressSilently(1, AnimTimeUtils.toPermille(start, all))
        }
        if (end > -1) {
            viewBinding.doubleSeekbar.setProgressSilently(2, AnimTimeUtils.toPermille(end, all))
        }
    }

    private fun bindBubbleToSeekBar(bar: SeekBar, bubble: View) {
        BubbleHelper.layoutBubbles(bar, bubble)
    }

    private fun positionBubble(seekbar: MultipleSeekbar, positionX: Int, bubble: View) {
        // Centres the bubble over the thumb. For example, seekbar left 40, thumb x 200 and bubble
        // width 60 give a marginStart of 210. This needs the bubble to be measured, and nothing
        // happens if its params are not MarginLayoutParams.
        val offset = seekbar.left + positionX - bubble.measuredWidth / 2
        (bubble.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.marginStart = offset
            bubble.layoutParams = it
        }
    }

    fun bindData(
        lifecycleOwner: LifecycleOwner,
        dataProvider: DataProvider
    ) {
        // Both values must be stored before the tabs are built, because selecting a tab loads data
        // through lifecycleOwner and reads the model through dataProvider.
        this.lifecycleOwner = lifecycleOwner
        this.dataProvider = dataProvider
        populateCategoryTabs(selectCategoryIndex)
    }

    fun setPageCallback(callback: PageCallback) {
        pageCallback = callback
    }

    /**
     * 填充categoryTabs
     */
    private fun populateCategoryTabs(select: Int) {
        val tabs = viewBinding.categoryList
        // Clearing first keeps repeated bindData calls from adding duplicate tabs.
        tabs.removeAllTabs()
        AnimCategoryProvider.categoryList.forEachIndexed { index, category ->
            val tab = tabs.newTab()
            val item = BoldFontTabItem(context)
            // onTabSelected reads this tag back as selectedCategory.
            tab.setTag(category.categoryId)
            tab.setCustomView(item)
            tab.setText(category.name)
            tabs.addTab(tab)
            ElementReporter.report(
                view = item,
                element = AnimCategoryProvider.getReportId(category.categoryId, isTextSticker),
                params = mapOf(
                    "action_id" to "1000001"
                ),
                isClick = false
            )
        }
        // Selects the starting tab only if it is not already selected. getTabAt gives null for an
        // index outside the tab range.
        viewBinding.categoryList.getTabAt(select)?.let {
            if (!it.isSelected) {
                it.select()
            }
        }
    }

    private fun downloadMaterial(material: AnimResData) {
        // Needs an owner to observe the download. Items without a materialEntity are ignored.
        val owner = lifecycleOwner ?: return
        material.materialEntity?.let {
            // This is recorded before the download starts, so the observer can recognise the
            // finished item.
            pendingDownload = CategoryIdInfo(material.categoryId, material.materialId)
            resDownloadService.downloadMaterial(it).observe(owner, downloadObserver)
        }
    }

    /**
     * 填充savePath和downloadState
     */
    private fun AnimResData.resolveDownloadedItem(): AnimResData {
        // Overrides the item only when this panel has recorded a path for its id. Otherwise the
        // item is returned unchanged.
        val updatedSavePath = downloadPaths[materialId] ?: return this
        return copy(
            downloadState = DownloadState.DOWNLOADED,
            savePath = updatedSavePath
        )
    }

    fun recordDownloadPath(info: DownloadInfo<MaterialEntity>) {
        // Keyed by entity id. A later download of the same id replaces the earlier path.
        downloadPaths[info.entity.id] = info.savePath
    }

    fun selectMaterial(material: AnimResData) {
        val processed = material.resolveDownloadedItem()

        // Real items need a save path before they can be applied. None items pass without one.
        if (!isNoneItem(processed)) {
            if (processed.savePath == null) {
                return
            }
        }

        val stickerModel = dataProvider?.getStickerModel()
        // Rejects an entrance when the existing exit clip already spans the whole sticker, and
        // rejects an exit when the entrance does. For example, with a sticker of duration 3000 and
        // an exit of 3000, any entrance choice is ignored.
        when (processed.categoryId) {
            MaterialPathProvider.animationEntrancePath -> {
                if (stickerModel != null) {
                    val exitClip = stickerModel.getStickerAnimationClip(AnimationPositionType.EXIT)
                    if (exitClip != null && exitClip.duration >= stickerModel.duration) {
                        return
                    }
                }
            }
            MaterialPathProvider.animationExitPath -> {
                if (stickerModel != null) {
                    val enterClip = stickerModel.getStickerAnimationClip(AnimationPositionType.ENTER)
                    if (enterClip != null && enterClip.duration >= stickerModel.duration) {
                        return
                    }
                }
            }
        }

        // Highlights with a smooth scroll, then lets the page apply the material.
        adapter.selectById(processed.materialId, smooth = true)
        pageCallback?.onMaterialSelected(processed)
    }

    private fun onDownloadStateChanged(
        categoryId: String,
        materialId: String,
        state: DownloadState
    ) {
        // The error toast shows for any category, even one that is not on screen.
        if (DownloadState.DOWNLOADED_ERROR == state) {
            ToastUtils.showCenterToast(context, StringResources.network_error_try_again)
        }

        // materialList only holds the selected category, so updates for other categories have no
        // row to change.
        if (selectedCategory != categoryId) {
            return
        }

        val index = materialList.indexOfFirst { it.materialId == materialId }
        if (index > -1) {
            // The downloadState is changed in place. Click handlers bound earlier capture this
            // same object, so they see the new state.
            materialList.getOrNull(index)?.apply {
                downloadState = state
            }

            adapter.notifyItemChanged(index)
        }
    }

    inner class AnimAdapter : RecyclerView.Adapter<ItemHolder>() {

        /**
         * -1 means nothing is highlighted.
         */
        var selectedPosition = -1

        fun selectById(materialId: String?, smooth: Boolean) {
            selectPosition(indexOfId(materialId), smooth)
        }

        /**
         * Redraws both the old row and the new row. A position of -1 only clears the old highlight
         * and does not scroll.
         */
        fun selectPosition(position: Int, smooth: Boolean) {
            val oldSelectedPos = selectedPosition
            selectedPosition = position
            if (oldSelectedPos > -1) {
                notifyItemChanged(oldSelectedPos)
            }
            if (selectedPosition > -1) {
                notifyItemChanged(selectedPosition)
                if (smooth) viewBinding.animList.smoothScrollToPosition(selectedPosition)
                else centerLayoutManager.centerOnPosition(selectedPosition)
            }
        }

        /**
         * Returns -1 for a null id or an id that is not in materialList.
         */
        fun indexOfId(materialId: String?): Int {
            materialId ?: return -1
            return materialList.indexOfFirst { it.materialId == materialId }
        }

        override fun getItemCount(): Int {
            return materialList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            return ItemHolder(VoiceKindView(parent.context))
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val view = holder.itemView as VoiceKindView
            val material = materialList[position]
            view.tag = material.materialId
            view.setVoiceKind(material.name)
            view.setVoiceIcon(material.cover)
            view.isSelected = (selectedPosition == position)
            when (material.downloadState) {
                DownloadState.DOWNLOADING -> {
                    view.showLoading()
                    view.setDownloadIcon(false)
                }

                DownloadState.DOWNLOADED -> {
                    view.hideLoading()
                    view.setDownloadIcon(false)
                }

                // An error or a download that never started shows the download icon, and tapping
                // the item then retries through downloadMaterial.
                DownloadState.DOWNLOADED_ERROR,
                DownloadState.DOWNLOAD_NOT_STARTED -> {
                    view.hideLoading()
                    view.setDownloadIcon(true)
                }
            }

            view.setOnClickListener { v ->
                if (material.downloadState == DownloadState.DOWNLOADED) {
                    selectMaterial(material)
                } else {
                    downloadMaterial(material)
                }

                ClickTracker.getInstance().report(v)
            }

            ElementReporter.report(
                view = holder.itemView,
                element = material.getReportElementId(isTextSticker),
                identifier = material.getReportIdOrMaterialId(),
                params = mapOf(
                    AnimParamKeys.getAnimationCateIdKey(isTextSticker) to material.categoryId,
                    AnimParamKeys.getAnimationIdKey(isTextSticker) to material.getReportIdOrMaterialId()
                )
            )

            // Reports the bound row together with its position and item id.
            ClickTracker.getInstance().report(holder, position, getItemId(position))
        }
    }

    class ItemHolder(view: VoiceKindView) : RecyclerView.ViewHolder(view)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        /**
         * Returning true consumes every touch that reaches the panel, so touches do not pass on to
         * views beneath it or to its parent.
         */
        return true
    }

    /**
     * The time values are milliseconds already converted from the seekbars' 0–1000 scale.
     */
    interface PageCallback {
        fun onOkClick()
        fun onMaterialSelected(material: AnimResData)
        fun onStartTimeChanged(millis: Long)
        fun onEndTimeChanged(millis: Long)
        fun onLoopProgressChanged(millis: Long)
    }

    /**
     * getStickerModel is read again on every refresh. getStickerModels is only used for the
     * OK-button report params.
     */
    interface DataProvider {
        fun getStickerModels(): List<StickerModel>?
        fun getStickerModel(): StickerModel?

    }

}
