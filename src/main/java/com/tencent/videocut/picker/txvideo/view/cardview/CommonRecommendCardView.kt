/*
 * Shows a recommendation card made of up to three buttons, a wrapping list of tags and a content
 * list whose adapter the caller supplies. bindConfig routes each ButtonConfig to its button by
 * buttonType and stores the tags. setupRecycler installs the list's adapter, layout manager,
 * decoration and animator. Button taps report the config's tag and button type through
 * onButtonClickListener, and tag taps report the tag index through onTagClickListener. Both
 * listeners are read at tap time, so they can be set before or after binding.
 */
package com.tencent.videocut.picker.txvideo.view.cardview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.tencent.videocut.picker.txvideo.adapter.MaterialTagAdapter
import core.common.base.picker.databinding.CommonRecommendCardviewBinding
import core.common.base.picker.recommend.card.model.ButtonConfig
import core.common.base.picker.recommend.card.model.CardConfig
import core.common.base.picker.recommend.card.model.OnButtonClickListener
import core.common.base.picker.recommend.card.model.OnTagClickListener
import core.common.base.picker.recommend.card.model.RecyclerConfig
import core.common.base.picker.recommend.card.model.TagItem
import com.tencent.videocut.report.helper.ReportHelper
import com.tencent.videocut.report.core.ReportParamProvider
import com.tencent.videocut.utils.DebounceClickListener
import app.util.DensityUtils

class CommonRecommendCardView <VH : RecyclerView.ViewHolder> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    
    companion object
    
    private val viewBinding: CommonRecommendCardviewBinding =
        CommonRecommendCardviewBinding.inflate(LayoutInflater.from(context), this, true)
    
    /**
     * Local copy of the tags the adapter shows. bindTag reads titles from it by position, so
     * setTags updates both.
     */
    private val tags: MutableList<TagItem> = mutableListOf()
    
    var onTagClickListener: OnTagClickListener? = null
    
    /**
     * Created when init sets the tag list's adapter, so it exists from construction. Its bind
     * callback adds report data to each tag view.
     */
    private val tagAdapter by lazy {
        MaterialTagAdapter().apply {
            setListener(object : MaterialTagAdapter.TagClickListener {
                override fun onTagClick(index: Int) {
                    onTagClickListener?.onTagClick(index)
                }
            })
            setBindListener { holder, i ->
                bindTag(holder, i)
            }
        }
    }
    private var onButtonClickListener: OnButtonClickListener? = null

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        viewBinding.rvTag.apply {
            adapter = tagAdapter
            val flexboxLayoutManager = FlexboxLayoutManager(context)
            layoutManager = flexboxLayoutManager
            // FlexboxLayoutManager wraps tags onto new lines, and a null item animator turns off
            // item change animations.
            itemAnimator = null
        }
    }

    fun setOnButtonClickListener(listener: OnButtonClickListener) {
        this.onButtonClickListener = listener
    }

    fun setTags(tags: List<TagItem>) {
        this.tags.clear()
        this.tags.addAll(tags)
        tagAdapter.setTags(tags)
        viewBinding.rvTag.visibility = View.VISIBLE
    }

    fun bindConfig(config: CardConfig<VH>) {
        config.tag.let { tag ->
            val buttonConfigs = config.buttonConfigs
            configButtons(tag, buttonConfigs)
        }
        setTags(config.tags)
    }

    fun setupRecycler(config: RecyclerConfig<VH>) {
        viewBinding.rvContent.run {
            adapter = config.adapter
            layoutManager = config.layoutManager
            // The last added decoration is kept in itemDecoration and removed first, so calling
            // this again swaps decorations instead of stacking them. A null config decoration
            // leaves none.
            itemDecoration?.let { old ->
                removeItemDecoration(old)
            }
            itemDecoration = config.itemDecoration
            itemDecoration?.let {
                addItemDecoration(it)
            }
            itemAnimator = config.itemAnimator
        }
    }

    /**
     * Binds the fixed element id "button" with static params, while reportButtonEvent takes the id
     * and a provider for event params.
     */
    fun reportButtonParams(param: Map<String, String>, buttonType: ButtonType) {
        val text = getButtonView(buttonType)
        ReportHelper.bindElement(text, "button", elementParams = param)
    }

    fun reportButtonEvent(
        elementId: String,
        buttonType: ButtonType,
        provider: ReportParamProvider
    ) {
        val text = getButtonView(buttonType)
        ReportHelper.bindElement(text, elementId, eventParamProvider = provider)
    }

    fun getButtonView(buttonType: ButtonType): TextView {
        // Any type other than START_TOP or END_TOP maps to the bottom middle button.
        return when (buttonType) {
            ButtonType.START_TOP -> viewBinding.startTopButton
            ButtonType.END_TOP -> viewBinding.endTopButton
            else -> viewBinding.bottomMiddleButton
        }
    }

    /**
     * An out-of-range position gives an empty title. For example, position 2 with the title
     * "Travel" reports tag_id "2" and tag_title "Travel".
     */
    private fun bindTag(holder: MaterialTagAdapter.ViewHolder, position: Int) {
        // 根据 position 获取业务数据项
        val item = tags.getOrNull(position)
        // 从业务数据项中获取标题
        val title = item?.title ?: ""
        val binding = holder.viewBinding
        ReportHelper.bindElement(
            binding.tvName,
            "tag",
            title,
            mapOf("tag_id" to position.toString(), "tag_title" to title)
        )
    }

    fun configButton(
        subtitleSelectButton: TextView,
        tag: String,
        buttonConfig: ButtonConfig
    ) {
        // Visibility and icon change only when the config sets them; null values leave the
        // button's current state as it is.
        buttonConfig.visibility?.let { subtitleSelectButton.visibility = it }
        subtitleSelectButton.text = buttonConfig.text
        buttonConfig.icon?.let { drawable ->
            val startPadding: Int = 2f.run {
                DensityUtils.dp2px(this)
            }
            val end: Int = (startPadding + 16f.run {
                DensityUtils.dp2px(this)
            })
            val bottom: Int = 16f.run {
                DensityUtils.dp2px(this)
            }
            // In dp the bounds are left 2, right 18 and bottom 16, which is a 16 dp square shifted
            // 2 dp. The drawable goes in the right-hand slot.
            drawable.setBounds(startPadding, 0, end, bottom)
            subtitleSelectButton.setCompoundDrawables(null, null, drawable, null)
        }
        // Each call replaces the previous click listener, and the tag and type captured here are
        // what the tap reports.
        subtitleSelectButton.setOnClickListener(DebounceClickListener(onClick = {
            onButtonClickListener?.onButtonClick(tag, buttonConfig.buttonType)
        }))
    }

    fun configButtons(tag: String, configs: List<ButtonConfig>) {
        // Types outside the three known ones are skipped. If two configs share a type, the later
        // one sets the button's text and click listener.
        configs.forEach { buttonConfig ->
            when (buttonConfig.buttonType) {
                ButtonType.START_TOP -> {
                    configButton(viewBinding.startTopButton, tag, buttonConfig)
                }
                ButtonType.END_TOP -> {
                    configButton(viewBinding.endTopButton, tag, buttonConfig)
                }
                ButtonType.BOTTOM_MIDDLE -> {
                    configButton(viewBinding.bottomMiddleButton, tag, buttonConfig)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Holds the decoration that setupRecycler last added, so the next call can remove it.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null
}
