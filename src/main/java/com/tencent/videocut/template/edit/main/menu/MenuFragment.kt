/*
 * Shows the template editor's bottom menu and keeps it in step with the menu list held in the
 * shared store. updateMenuItems rebuilds the items, optionally appending an enter-cut entry. It
 * also sets the spacing and divider, and diffs the list into the adapter. A tap on an item with an
 * action creator dispatches it through MenuViewModel. The creator-less enter-cut item instead
 * opens a confirmation dialog, which saves the draft and then navigates. initViews must run before
 * the observer starts, because updateMenuItems uses the binding and the item decoration.
 */
package com.tencent.videocut.template.edit.main.menu

import android.content.Context
import android.os.Bundle
import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DiffUtil
import video.report.api.ClickTracker
import video.report.api.ui.base.BaseFragment
import app.config.AppInitService
import app.common.video.template.edit.R
import app.template.ui.binding2.MenuListBinding as FragmentTemplateEditMenuBinding
import app.edit.menu.MenuDiffCallback
import app.edit.menu.MenuItemInfo
import app.template.edit.scenemap.TemplateEditReporter
import app.template.viewmodel.StoreOnlyViewModelFactory
import app.util.ScreenUtils
import app.util.ThemeUtil
import app.ui.dialog.BaseDialog
import app.ui.enummap.HolderFactory
import app.ui.enummap.IconAdapter
import app.ui.enummap.IconDataModelFactory
import app.ui.enummap.DividerItemDecoration as IconDividerDecoration
import app.ui.enummap.ItemClickListener
import com.tencent.libui.dialog.TwoButtonDialog
import com.tencent.libui.iconlist.IconItemHolder
import com.tencent.tav.router.core.Router
import com.tencent.videocut.lib.once.Once
import com.tencent.videocut.template.edit.main.TemplateEditScene
import com.tencent.videocut.template.edit.main.TemplateEditViewModel

class MenuFragment : BaseFragment(R.layout.fragment_template_edit_menu) {

    companion object {
        /** Puts the menu into the template editor's menu container. */
        fun attach(activity: FragmentActivity) {
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.menu_container, MenuFragment())
                .commit()
        }

        /**
         * Its null actionCreator is what routes a click on this entry to showEnterCutDialog
         * instead of a dispatch.
         */
        private val enterCutItem = MenuItemInfo(
            TemplateEditScene.CLIP,
            R.string.menu_enter_cut,
            R.drawable.icon_stencil_video_toolbar_enter_the_clip,
            R.drawable.icon_edit_toolbar_edit,
            actionCreator = null
        )

        var menuItems = listOf(
            MenuItemInfo(
                TemplateEditScene.CLIP,
                R.string.menu_video,
                R.drawable.icon_stencil_video_toolbar_edit_unselected,
                R.drawable.icon_stencil_video_toolbar_edit
            ),
            MenuItemInfo(
                TemplateEditScene.TEXT,
                R.string.menu_text,
                R.drawable.icon_edit_toolbar_text_not_selected,
                R.drawable.icon_edit_toolbar_text
            ),
            MenuItemInfo(
                TemplateEditScene.RECORD,
                R.string.menu_record,
                R.drawable.icon_edit_toolbar_recording_not_selected,
                R.drawable.icon_edit_toolbar_recording
            )
        )

        /**
         * Replaces menuItems with the same three scenes, but resolves the icons through theme
         * attributes of the given context rather than fixed drawables.
         */
        fun loadDefaultItems(context: Context) {
            menuItems = listOf(
                MenuItemInfo(
                    TemplateEditScene.CLIP,
                    R.string.menu_video,
                    ThemeUtil.getThemeAttrResourceId(R.attr.icon_stencil_video_toolbar_edit_unselected, context),
                    ThemeUtil.getThemeAttrResourceId(R.attr.icon_stencil_video_toolbar_edit, context)
                ),
                MenuItemInfo(
                    TemplateEditScene.TEXT,
                    R.string.menu_text,
                    ThemeUtil.getThemeAttrResourceId(R.attr.icon_edit_toolbar_text_not_selected, context),
                    ThemeUtil.getThemeAttrResourceId(R.attr.icon_edit_toolbar_text, context)
                ),
                MenuItemInfo(
                    TemplateEditScene.RECORD,
                    R.string.menu_record,
                    ThemeUtil.getThemeAttrResourceId(R.attr.icon_edit_toolbar_recording_not_selected, context),
                    ThemeUtil.getThemeAttrResourceId(R.attr.icon_edit_toolbar_recording, context)
                )
            )
        }
    }

    private lateinit var binding: FragmentTemplateEditMenuBinding

    /**
     * Kept so updateMenuItems can move the divider after the list changes.
     */
    private var itemDecoration: IconDividerDecoration? = null

    private val templateViewModel: TemplateEditViewModel by activityViewModels()

    /**
     * This view model is fragment-scoped but built on the activity-scoped editor's store. Menu
     * selections and dispatches therefore act on the same state as the rest of the editor.
     */
    private val menuViewModel: MenuViewModel by viewModels {
        StoreOnlyViewModelFactory(templateViewModel.store)
    }

    private val adapter: MenuAdapter by lazy {
        MenuAdapter(menuViewModel)
    }

    /**
     * The baseline for the next diff. It starts empty, so the first update is diffed as pure
     * insertions.
     */
    private var currentItems: MutableList<MenuItemInfo> = mutableListOf()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        observeMenuItems()
    }


    private fun observeMenuItems() {
        menuViewModel
            .selectLiveData { state ->
                state.menuState.menus
            }
            .observe(viewLifecycleOwner) {
                updateMenuItems(it)
            }
    }

    private fun showEnterCutDialog() {
        // With no attached context, the dialog is skipped.
        val context = context ?: return

        val dialog = TwoButtonDialog(context)
        dialog.createDialog()
        dialog.setListener(object : TwoButtonDialog.ButtonClickListener {
            override fun onNegativeClick(baseDialog: BaseDialog<*>?) {
                dialog.dismiss()
            }

            override fun onPositiveClick(baseDialog: BaseDialog<*>?) {
                // The draft is saved before navigating, so the cut screen is opened only after the
                // current edits are written.
                dialog.dismiss()
                templateViewModel.saveDraftToDB(context, false)
                menuViewModel.gotoVideoCut(
                    adapter.getTemplateCategoryId(),
                    adapter.getTemplateId()
                )
            }
        })
        // Not cancelable: the user must choose one of the two buttons.
        dialog.setCancelable(false)
        dialog.setTitleResId(R.string.enter_cut_title)
        dialog.setDescriptionGravity(Gravity.CENTER)
        dialog.setDescriptionRes(R.string.enter_cut_msg)
        dialog.setPositiveTextResId(R.string.enter_cut_yes)
        dialog.setNegativeTextResId(R.string.enter_cut_no)
        dialog.show()
    }

    private fun initViews(view: View) {
        binding = FragmentTemplateEditMenuBinding.bind(view)
        binding.menuList.adapter = adapter

        // The divider drawable is set only if the resource resolves. Otherwise the decoration
        // keeps its own default.
        itemDecoration = IconDividerDecoration(requireContext()).apply {
            ResourcesCompat
                .getDrawable(requireContext().resources, R.drawable.menu_divider_style, null)
                ?.let { setDivider(it) }

        }.also {
            binding.menuList.addItemDecoration(it)
        }
    }

    private fun updateMenuItems(list: List<MenuItemInfo>) {
        // The enter-cut entry is added only when this config key resolves to "1".
        val enterCutActivated =
            Router.getService(AppInitService::class.java).resolveValue("template_editenter", "1") == "1"

        val newItems = list.toMutableList().apply {
            if (enterCutActivated) {
                add(enterCutItem)
            }
        }

        val size = newItems.size
        // An empty list only happens with no menus and enter-cut off. The adapter is then left as
        // it was.
        if (size == 0) {
            return
        }

        if (enterCutActivated) {
            itemDecoration?.let { decoration ->
                SparseIntArray(1).apply {
                    // This is the position of the last scene item before the appended enter-cut
                    // entry. For example, three menus plus enter-cut gives size 4 and index 2.
                    val index = size - 2
                    put(index, index)
                }.let(decoration::setDividerPosition)
            }
        }

        val videoItemList = newItems.filter { it.nameDefault == R.string.menu_video }
        if (videoItemList.isEmpty()) {
            // When no item uses the video name, one occurrence is recorded under this key.
            Once.recordTimes(1, "has_show_record_guide")
        }

        val itemWidth = resources.getDimensionPixelOffset(R.dimen.template_menu_item_width)
        val screenWidth: Int = ScreenUtils.getScreenWidth()
        // When the items are wider than the screen, a different spacing mode is used instead of
        // equal gaps.
        if (itemWidth * size > screenWidth) {
            binding.menuList.setRealHalfAverageGap(0, itemWidth)
        } else {
            // The gaps are spread evenly, including one at each edge. For example, a screen of
            // 1080, an item width of 200 and a size of 4 give (1080 - 800) / 5 = 56.
            val gap = (screenWidth - itemWidth * size) / (size + 1)
            binding.menuList.setItemGap(gap)
        }
        // The diff must be computed against the old currentItems before they are replaced. The new
        // data is set before the updates are dispatched.
        val diffResult = DiffUtil.calculateDiff(MenuDiffCallback(currentItems, newItems))
        adapter.setData(IconDataModelFactory.create(newItems))
        diffResult.dispatchUpdatesTo(adapter)

        currentItems = newItems
    }

    internal inner class MenuAdapter(private val menuViewModel: MenuViewModel) :
        IconAdapter<MenuItemInfo, MenuItemView>(
            object : HolderFactory<MenuItemView> {
                override fun createHolder(context: Context) = MenuItemView(context)
            },
            object : ItemClickListener<MenuItemInfo> {
                // A null item also has no action creator, so it takes the dialog branch too.
                override fun onItemClick(view: View, item: MenuItemInfo?, position: Int) {
                    val actionCreator = item?.actionCreator
                    if (actionCreator != null) {
                        menuViewModel.dispatch(actionCreator)
                    } else {
                        //这里是进入择剪的item
                        showEnterCutDialog()
                    }
                }
            },
            true
        ) {

        // The ids are read from the store's state each time they are called, not cached.
        fun getTemplateCategoryId(): String =
            menuViewModel.selectValue { state -> state.templateModel.categoryId }

        fun getTemplateId(): String =
            menuViewModel.selectValue { state -> state.templateModel.materialId }

        override fun onBindViewHolder(holder: IconItemHolder<MenuItemInfo, MenuItemView>, position: Int) {
            super.onBindViewHolder(holder, position)
            getData()?.getDataList()?.let {
                // Guards against a bound position outside the current data list before reporting
                // the tab for that item.
                if (position < it.size) {
                    val item = it[position]
                    TemplateEditReporter.reportTabClick(
                        holder.itemView,
                        getTemplateCategoryId(),
                        getTemplateId(),
                        item
                    )
                }
            }
            ClickTracker.instance.track(holder, position, getItemId(position))
        }
    }

}
