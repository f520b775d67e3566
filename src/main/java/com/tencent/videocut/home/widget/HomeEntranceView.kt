/*
 * Shows a folded entrance row (video-cut card, draft card and a small list) laid over a horizontal
 * RecyclerView of all entrances, and animates the folded views between the two layouts with
 * FoldAnimator. Two target states drive the animation. initFoldViewStatePack is captured from the
 * RecyclerView items at positions 0–2 and shifted by the accumulated scrollOffset.
 * foldViewStatePack is captured from the folded views themselves. Both are only filled after
 * setConfig's posted refresh. Until then every animator factory returns null and the play methods
 * do nothing. isFolded and isTransitioning gate the play methods, and entranceAnimating gates the
 * scroll-driven animation.
 */
package com.tencent.videocut.home.widget

import android.animation.Animator
import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.animation.doOnStart
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.logger.Logger
import com.tencent.vcut.R
import com.tencent.report.sdk.event.collect.ClickReporter
import lib.core.app.base.ui.res.ResourceHelper
import com.tencent.videocut.report.helper.ReportHelper
import lib.core.app.databinding.ViewHomeEntranceBinding
import lib.core.app.home.config.EntranceMapper
import lib.core.app.home.config.HomeEntranceConfig
import lib.core.app.home.entrance.EntranceModel
import lib.core.app.home.entrance.fold.FoldAnimator
import lib.core.app.home.entrance.fold.FoldStateHelper
import lib.core.app.home.entrance.fold.FoldViewStatePack
import lib.core.app.home.entrance.fold.ItemSizeHelper
import lib.core.app.home.entrance.list.AdapterData
import lib.core.app.home.entrance.list.EntranceAdapter
import lib.core.app.home.entrance.list.OnItemBindListener
import lib.core.app.home.entrance.list.OnItemClickListener
import lib.core.app.home.report.ExposureHelper
import app.util.DensityUtils
import app.guide.iconlist.adapter.SpaceItemDecoration

/**
 * 首页入口视图
 */
class HomeEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Receives clicks from both the folded views and the adapter items; while null, clicks on the
     * folded cards are still sent to ClickReporter.
     */
    var onEntranceClickListener: OnEntranceClickListener? = null

    // 折叠/展开过渡动画状态
    var isTransitioning = false
        /**
         * Set in doOnStart and cleared in doOnEnd of the play animations, so a second play call
         * during a running animation returns early.
         */
        private set // true when fold/unfold animation is running

    // 当前折叠状态，true 表示收起，默认折叠
    var isFolded = true
        /**
         * Changed only in the play animations' doOnEnd, so it reports the layout that was reached,
         * not the one being animated to.
         */
        private set

    // 视图绑定
    private val viewBinding = ViewHomeEntranceBinding.inflate(LayoutInflater.from(context), this)

    // RecyclerView 适配器
    private val adapter = EntranceAdapter()

    // 入口数据模型列表
    private val entranceModels = listOf(createVideoCutModel(isFolded), createDraftModel(0))

    // 入口区域动画进行中
    private var entranceAnimating = false

    // 最近一次设置的草稿数量
    private var draftCount = 0

    // 初始折叠状态数据
    private var initFoldViewStatePack: FoldViewStatePack? = null

    // 当前折叠状态数据
    private var foldViewStatePack: FoldViewStatePack? = null

    // RecyclerView 滚动偏移量
    private var scrollOffset = 0

    /**
     * Runs after all property initializers above, so viewBinding, adapter and entranceModels
     * already exist when the views and listeners are wired.
     */
    init {
        initViews(context)
        initClickListeners()
        initItemBinding()
    }

    /**
     * 设置折叠状态的子View与完整入口列表是否显示
     * */
    fun setLayoutsVisible(expanded: Boolean) {
        // INVISIBLE rather than GONE keeps these views laid out, so their bounds stay readable by
        // FoldStateHelper.viewOf in updateFoldState.
        listOf(viewBinding.entranceDraft, viewBinding.entranceVideoCut, viewBinding.entranceListView).forEach {
            it.visibility = if (expanded) View.INVISIBLE else View.VISIBLE
        }
        // Always the opposite of the folded views, so exactly one of the two layouts is visible.
        viewBinding.rvAllEntrance.visibility = if (!expanded) View.INVISIBLE else View.VISIBLE
    }


    /**
     * 开始执行动画
     * */
    fun startEntranceAnimation() {
        // onScrolled calls this for every horizontal scroll step; the flag stops a new animator
        // from stacking on one that is still running.
        if (entranceAnimating) return
        // Null when no target pack could be built yet, in which case nothing runs.
        val animator = createUnfoldAnimator()
        animator?.start()
    }

    /**
     * 播放展开入口动画
     * */
    fun playUnfoldAnimation() {
        // Only a folded, idle view can unfold.
        if (isTransitioning || !isFolded) {
            return
        }
        // Passing true targets the RecyclerView-item pack shifted by the current scroll, so the
        // folded views move onto where the list items sit.
        val animator = createFoldAnimator(isFolded = true) ?: return

        animator.doOnStart {
            isTransitioning = true
        }
        animator.doOnEnd {
            isFolded = false
            isTransitioning = false
            // The full list is revealed only once the folded views have landed on the item
            // positions.
            setLayoutsVisible(true)
        }
        animator.start()
    }

    /**
     * 播放收起入口动画
     * */
    fun playFoldAnimation() {
        if (isTransitioning || isFolded) {
            return
        }
        // Passing false targets foldViewStatePack, the positions captured from the folded views.
        val animator = createFoldAnimator(isFolded = false) ?: return
        animator.doOnStart {
            isTransitioning = true
            // The list is hidden at the start, so the folded views are seen moving back from the
            // item positions.
            setLayoutsVisible(false)
        }
        animator.doOnEnd {
            isFolded = true
            isTransitioning = false
        }
        animator.start()
    }

    /**
     * 创建列表滚动时使用的动画
     * */
    fun createUnfoldAnimator(): Animator? {
        // Always aims at the RecyclerView-item pack; the extra 16L argument is what sets this
        // animator apart from createFoldAnimator.
        val endPack = getFoldState(folded = true) ?: return null
        return FoldAnimator.createAnimator(
            viewBinding.entranceVideoCut,
            viewBinding.entranceDraft,
            viewBinding.entranceListView,
            viewBinding.root,
            endPack,
            16L
        ).apply {
            doOnStart {
                entranceAnimating = true
            }
            doOnEnd {
                entranceAnimating = false
            }
        }
    }

    /**
     * 创建动画
     * */
    fun createFoldAnimator(isFolded: Boolean): Animator? {
        // 获取折叠/非折叠的状态数据
        val endPack = getFoldState(isFolded) ?: return null
        // Same call as in createUnfoldAnimator but without the trailing 16L argument.
        return FoldAnimator.createAnimator(
            viewBinding.entranceVideoCut,
            viewBinding.entranceDraft,
            viewBinding.entranceListView,
            viewBinding.root,
            endPack
        )
    }

    /**
     * 获取首页入口折叠后的状态
     * */
    fun getFoldState(folded: Boolean): FoldViewStatePack? = if (folded) getFoldViewStatePack() else foldViewStatePack

    /**
     * Lazily builds and caches the item-based pack; the cached value is never shifted, so scroll
     * is applied fresh on each call.
     */
    private fun getFoldViewStatePack(): FoldViewStatePack? {
        // If creation returns null, null is cached, and the elvis branch tries again on the next
        // call.
        val pack = initFoldViewStatePack ?: createInitFoldViewStatePack().also {
            Logger.log(TAG, "[getFoldViewStatePack] createInitFoldViewStatePack!=null is   ${it != null}")
            initFoldViewStatePack = it
        }
        // Applies the running scroll offset, e.g. after scrolls of dx=40 then dx=-10, scrollOffset
        // is -30.
        return pack?.let { FoldStateHelper.withScroll(it, scrollOffset) }
    }

    /**
     * Returns null unless view holders for positions 0, 1 and 2 are all bound, e.g. before the
     * first layout.
     */
    fun createInitFoldViewStatePack(): FoldViewStatePack? {
        val videoCutItem = viewBinding.rvAllEntrance
            .findViewHolderForAdapterPosition(ENTRANCE_INDEX_VIDEO_CUT)?.itemView ?: return null
        val draftItem = viewBinding.rvAllEntrance
            .findViewHolderForAdapterPosition(ENTRANCE_INDEX_DRAFT)?.itemView ?: return null
        val listItem = viewBinding.rvAllEntrance
            .findViewHolderForAdapterPosition(ENTRANCE_INDEX_LIST)?.itemView ?: return null
        // Folded text sizes replace the item views' own values, so the animation ends at the
        // folded look.
        val nameTextSize = ResourceHelper.getDimen(R.dimen.entrance_fold_state_name_text_size).toFloat()

        return FoldViewStatePack(
            entranceViewState = FoldStateHelper.viewOf(videoCutItem).copy(
                nameTextSize = nameTextSize,
                iconSize = getIconSize(true)
            ),
            draftViewState = FoldStateHelper.viewOf(draftItem).copy(
                nameTextSize = nameTextSize,
                numberTextSize = ResourceHelper.getDimen(R.dimen.creative_draft_count_min_size).toFloat()
            ),
            listViewState = FoldStateHelper.viewOf(listItem),
            bottomOfFold = viewBinding.rvAllEntrance.bottom
        )
    }

    /**
     * Builds a square Size from one dimension, min when folded, max otherwise.
     */
    fun getIconSize(folded: Boolean): Size {
        return if (folded) {
            ResourceHelper.getDimen(R.dimen.creative_icon_min_size) // Folded state size
        } else {
            ResourceHelper.getDimen(R.dimen.creative_icon_max_size) // Unfolded state size
        }.let { Size(it, it) }
    }

    // 初始化视图
    fun initViews(context: Context) {
        // Entrances are set up before the RecyclerView; none of these steps reads the others'
        // results.
        initVideoCutEntrance()
        initDraftEntrance()
        initRecyclerView(context)
    }

    // 初始化剪辑入口
    fun initVideoCutEntrance() {
        viewBinding.entranceVideoCut.apply {
            // Width comes from ItemSizeHelper, not from the layout XML.
            layoutParams = layoutParams.apply {
                width = ItemSizeHelper.itemWidth()
            }
            // Bound with the unfolded model, while entranceModels holds the folded one used for
            // the adapter.
            bind(createVideoCutModel(false)) // 初始绑定主入口数据
            nameTextSize = DensityUtils.dp2px(17.0f) // 字体为17dp
            // 设置圆角效果
            clipToOutline = true
            // The outline provider together with clipToOutline clips the card to rounded corners.
            outlineProvider = RoundOutlineProvider(this)
        }
    }

    // 初始化草稿箱入口
    fun initDraftEntrance() {
        viewBinding.entranceDraft.apply {
            bind(createDraftModel(0)) // 初始绑定草稿箱数据
            nameTextSize = DensityUtils.dp2px(17.0f) // 字体为17dp
            numberTextSize = ResourceHelper.getDimen(R.dimen.creative_draft_count_max_size).toFloat()
        }
    }

    // 初始化点击监听
    fun initClickListeners() {
        viewBinding.entranceVideoCut.setOnClickListener {
            onEntranceClickListener?.onVideoCutClick()
            ClickReporter.get().report(it)
        }
        viewBinding.entranceDraft.setOnClickListener {
            onEntranceClickListener?.onDraftClick()
            ClickReporter.get().report(it)
        }
        // List clicks are forwarded without a ClickReporter call.
        viewBinding.entranceListView.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, view: View, entranceModel: EntranceModel) {
                onEntranceClickListener?.onItemClick(entranceModel)
            }
        })
        // Adapter items are routed by key; only the video-cut key also reports an exposure click.
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, view: View, entranceModel: EntranceModel) {
                when (entranceModel.key) {
                    ENTRANCE_KEY_VIDEO_CUT -> {
                        ExposureHelper.reportClick(view)
                        onEntranceClickListener?.onVideoCutClick()
                    }

                    ENTRANCE_KEY_DRAFT -> {
                        onEntranceClickListener?.onDraftClick()
                    }

                    else -> onEntranceClickListener?.onItemClick(entranceModel)
                }
            }
        })
        // Each bound adapter item is checked for video-cut exposure.
        adapter.setOnItemBindListener(object : OnItemBindListener {
            override fun onBind(position: Int, view: View) {
                exposeVideoCutItem(position, view)
            }
        })
    }

    // 初始化曝光上报与列表Item绑定
    fun initItemBinding() {
        ExposureHelper.bindExposure(viewBinding.entranceVideoCut)

        // Folded-list items are exposed with a 1-based position through ItemBinder.
        viewBinding.entranceListView.setOnItemBindListener(ItemBinder())
    }

    // 初始化列表视图
    fun initRecyclerView(context: Context) {
        viewBinding.rvAllEntrance.apply {
            // The qualified this is needed because the RecyclerView's own adapter property would
            // otherwise shadow the field.
            adapter = this@HomeEntranceView.adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            addItemDecoration(
                SpaceItemDecoration(
                    DensityUtils.dp2px(15.0f), DensityUtils.dp2px(15.0f), DensityUtils.dp2px(4.0f)
                )
            )
            // 监听RecyclerView的滚动
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only horizontal movement counts; the offset accumulates the negative of each
                    // dx.
                    if (dx != 0) {
                        // 更新滚动偏移量并播放过渡动画
                        scrollOffset -= dx
                        startEntranceAnimation()
                    }
                }
            })
        }
    }

    // 按入口数量刷新折叠状态数据
    fun refreshFoldStates(entranceCount: Int) {
        // The folded-view pack is refreshed first, then the item pack is rebuilt from the current
        // RecyclerView children.
        updateFoldState(entranceCount)
        refreshInitFoldState()
    }

    // 更新折叠后的状态数据
    fun updateFoldState(entranceCount: Int) {
        // Captures the folded views as they are laid out now, including their current text and
        // icon sizes.
        foldViewStatePack = FoldViewStatePack(
            // 更新剪辑入口视图的状态
            entranceViewState = FoldStateHelper.viewOf(viewBinding.entranceVideoCut).copy(
                nameTextSize = viewBinding.entranceVideoCut.nameTextSize,
                iconSize = viewBinding.entranceVideoCut.iconSize
            ),
            // 更新草稿箱视图的状态
            draftViewState = FoldStateHelper.viewOf(viewBinding.entranceDraft).copy(
                nameTextSize = viewBinding.entranceDraft.nameTextSize,
                numberTextSize = viewBinding.entranceDraft.numberTextSize
            ),
            // 更新列表视图的状态
            listViewState = FoldStateHelper.viewOf(viewBinding.entranceListView),
            bottomOfFold = (viewBinding.entranceListView.top + ItemSizeHelper.sizeOf(entranceCount).height)
        )
    }

    // 刷新初始折叠状态
    fun refreshInitFoldState() {
        // Can store null if the items are not bound; getFoldViewStatePack then retries.
        initFoldViewStatePack = createInitFoldViewStatePack()
    }

    // 更新草稿数量
    fun updateDraftCount(count: Int) {
        // 绑定草稿箱数量到视图
        draftCount = count
        viewBinding.entranceDraft.updateNumber(count.toString())

        val state = adapter.getState()
        // Only the draft entry's number changes; every other fixed entrance is kept as is.
        val entrances = adapter.getState().fixedEntrances.map {
            if (it.key == ENTRANCE_KEY_DRAFT) {
                it.copy(number = count.toString())
            } else {
                it
            }
        }
        adapter.setState(state.copy(fixedEntrances = entrances))
    }

    private class ItemBinder : OnItemBindListener {
        override fun onBind(position: Int, view: View) {
            // Position is shifted to be 1-based for exposure.
            ExposureHelper.expose(view, position + 1, true)
        }
    }

    // 曝光入口
    fun exposeVideoCutItem(position: Int, view: View) {
        // Only items of view type 0 are looked up in entranceModels by their adapter position.
        if (adapter.getItemViewType(position) != 0) {
            return
        }
        val entranceModel = entranceModels[position]
        if (entranceModel.key == ENTRANCE_KEY_VIDEO_CUT) {
            // Reported with forceReport and reportClick both false.
            ReportHelper.report(view, ENTRANCE_KEY_VIDEO_CUT, forceReport = false, reportClick = false)
        }
    }

    // 设置数据
    fun setConfig(homeEntranceConfig: HomeEntranceConfig) {
        // 设置List的数据
        viewBinding.entranceListView.submitData(homeEntranceConfig.entrances.map(EntranceMapper::map))
        // 更新Adapter的数据列表
        adapter.setState(
            AdapterData(
                entranceModels.map {
                    // Reapplies the last draft count, since entranceModels was built with 0.
                    if (it.key == ENTRANCE_KEY_DRAFT) it.copy(number = draftCount.toString()) else it
                },
                homeEntranceConfig.entrances.map(EntranceMapper::map)
            )
        )

        // Posting defers the capture until after the new data is laid out, so the view holders at
        // positions 0–2 exist.
        viewBinding.root.post {
            refreshFoldStates(homeEntranceConfig.entrances.size)
        }
    }

    // 剪辑入口的圆角轮廓
    private class RoundOutlineProvider(private val entrance: EntranceView) :
        ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The rounded rectangle covers the whole view; its radius is read through the
            // entrance's resources.
            outline.setRoundRect(
                0,
                0,
                view.width,
                view.height,
                entrance.resources.getDimensionPixelSize(R.dimen.creative_picker_radius).toFloat()
            )
        }
    }

    // 定义点击监听器接口
    interface OnEntranceClickListener {
        /**
         * Called from both the folded card and the adapter item with the video-cut key.
         */
        fun onVideoCutClick()
        /**
         * Called from both the folded card and the adapter item with the draft key.
         */
        fun onDraftClick()
        /**
         * Called for folded-list items and for adapter items with any other key.
         */
        fun onItemClick(entranceModel: EntranceModel)
    }

    // 生成草稿箱数据模型
    fun createDraftModel(count: Int) = EntranceModel(
        key = ENTRANCE_KEY_DRAFT,
        name = ResourceHelper.getString(R.string.draft_name),
        number = count.toString(),
        showType = ShowType.TEXT,
        defaultBackground = R.drawable.img_function_entry_button_bg_selector
    )

    // 定义生成主入口数据模型
    // 参数folded表示是否折叠，决定了背景图选择和图标尺寸
    fun createVideoCutModel(folded: Boolean): EntranceModel {
        // The folded flag picks both the background selector and the icon size passed as
        // foldIconSize.
        return EntranceModel(
            key = ENTRANCE_KEY_VIDEO_CUT,
            name = ResourceHelper.getString(R.string.creation_go_edit),
            iconResourceForEnabled = R.drawable.icon_creation_btn_edit, //icon — 图标
            defaultBackground = if (folded) {
                R.drawable.home_creation_action_picker_bg_small_selector // Folded state background
            } else {
                R.drawable.home_creation_action_picker_bg_selector //Unfolded state background
            },
            foldIconSize = getIconSize(folded)
        )
    }

    companion object {

        private const val TAG = "HomeEntranceView"

        /**
         * Keys used to route adapter clicks and to find the draft entry when updating its number.
         */
        private const val ENTRANCE_KEY_VIDEO_CUT = "video_cut"
        private const val ENTRANCE_KEY_DRAFT = "draft"

        /**
         * Adapter positions in rvAllEntrance whose item views define the unfolded target pack.
         */
        private const val ENTRANCE_INDEX_VIDEO_CUT = 0
        private const val ENTRANCE_INDEX_DRAFT = 1
        private const val ENTRANCE_INDEX_LIST = 2
    }
}
