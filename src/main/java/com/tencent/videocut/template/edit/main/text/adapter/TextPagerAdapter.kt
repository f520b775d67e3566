/*
 * A fragment pager adapter that shows a chosen subset and order of three text pages. Three
 * TextPageFragment instances are built at construction, each tagged with a "text_page_type"
 * argument, and getItem maps a page's show type to the cached fragment at a fixed index. setPages
 * replaces the page list and notifies the pager. During that notify, getItemPosition asks the
 * pager to recreate its pages only when the list actually changed. Titles come from string
 * resources that are loaded lazily.
 */
package com.tencent.videocut.template.edit.main.text.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.config2.AppContextHolder
import app.res.anim.StringResources
import com.tencent.videocut.template.edit.main.text.fragment.TextPageFragment
import androidx.fragment.app.FragmentStatePagerAdapter

// behavior flag 1: only the current fragment is resumed
class TextPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, 1) {
    /**
     * TextPageType chooses the fragment argument, while TextPageShowType is what the pages list
     * holds; getItem maps one to the other by constant name.
     */
    enum class TextPageType {
        TEMPLATE_TEXT,
        RECOGNIZE_TEXT,
        RECOGNIZE_VIDEO,
    }

    enum class TextPageShowType {
        TEMPLATE_TEXT,
        RECOGNIZE_TEXT,
        RECOGNIZE_VIDEO,
    }

    companion object {
    }

    /**
     * Built in the constructor, so the list holds three fragments at indices 0, 1 and 2 in
     * TEMPLATE_TEXT, RECOGNIZE_TEXT, RECOGNIZE_VIDEO order, which the get*Fragment methods index
     * into.
     */
    private val fragments = mutableListOf(
        createFragment(TextPageType.TEMPLATE_TEXT),
        createFragment(TextPageType.RECOGNIZE_TEXT),
        createFragment(TextPageType.RECOGNIZE_VIDEO)
    )

    /**
     * Lazy, so the app context is first read when a title is requested.
     */
    private val nameSet by lazy {
        mutableListOf(
            AppContextHolder.appContext.getString(StringResources.template_text_title),
            AppContextHolder.appContext.getString(StringResources.recognition_text_title),
            AppContextHolder.appContext.getString(StringResources.recognition_video_title)
        )
    }

    private val pages = mutableListOf<TextPageShowType>()


    /**
     * Returns a copy, so callers cannot change the adapter's list behind notifyDataSetChanged.
     */
    fun getPages(): List<TextPageShowType> {
        val result = mutableListOf<TextPageShowType>()
        result.addAll(pages)
        return result
    }

    private var pagesChanging = false
    fun setPages(newPages: List<TextPageShowType>) {
        // True only while notifyDataSetChanged() runs, and only when the new list differs in content or order.
        pagesChanging = this.pages != newPages
        pages.clear()
        pages.addAll(newPages)
        // The pager calls getItemPosition during this notify, which is why the flag is reset only
        // after it returns.
        notifyDataSetChanged()
        pagesChanging = false
    }

    fun buildFragment(type: TextPageType): Fragment {

        val fragment = TextPageFragment()
        val arguments = Bundle()
        val pageArgument = when (type) {
            TextPageType.TEMPLATE_TEXT -> "text_edit_page_type_template"
            TextPageType.RECOGNIZE_VIDEO -> "text_page_type_recognition_video"
            TextPageType.RECOGNIZE_TEXT -> "text_page_type_recognition"
        }
        arguments.putString("text_page_type", pageArgument)
        fragment.arguments = arguments
        return fragment
    }

    fun createFragment(type: TextPageType): Fragment {

        return buildFragment(type)
    }

    override fun getItem(position: Int): Fragment {
        // A position outside pages yields a new TextPageFragment with no arguments.
        when (pages.getOrNull(position)) {
            TextPageShowType.TEMPLATE_TEXT -> return getTemplateTextFragment()
            TextPageShowType.RECOGNIZE_TEXT -> return getRecognizeTextFragment()
            TextPageShowType.RECOGNIZE_VIDEO -> return getRecognizeVideoFragment()
            else -> {}
        }
        return TextPageFragment()
    }

    override fun getCount(): Int {
        return pages.size
    }

    // -2 makes the pager recreate its pages, -1 keeps them
    override fun getItemPosition(`object`: Any): Int {
        // For example, setPages with an equal list leaves the flag false, so existing pages are
        // kept and not rebuilt.
        return if (pagesChanging) {
            -2
        } else {
            -1
        }
    }

    /**
     * Returns the cached fragment at index 1, whatever position it has in pages.
     */
    fun getRecognizeTextFragment(): Fragment {
        if (1 < fragments.size) {
            return fragments[1]
        }
        val fragment = TextPageFragment()
        val arguments = Bundle()
        arguments.putString(
            "text_page_type",
            "text_page_type_recognition"
        )
        fragment.arguments = arguments

        fragments.add(fragment)
        return fragment
    }

    /**
     * Returns the cached fragment at index 2, whatever position it has in pages.
     */
    fun getRecognizeVideoFragment(): Fragment {
        if (2 < fragments.size) {
            return fragments[2]
        }
        val fragment = TextPageFragment()
        val arguments = Bundle()
        arguments.putString(
            "text_page_type",
            "text_page_type_recognition_video"
        )
        fragment.arguments = arguments

        fragments.add(fragment)
        return fragment
    }

    /**
     * Returns the cached fragment at index 0, whatever position it has in pages.
     */
    fun getTemplateTextFragment(): Fragment {
        if (0 < fragments.size) {
            return fragments[0]
        }
        val fragment = TextPageFragment()
        val arguments = Bundle()
        arguments.putString(
            "text_page_type",
            "text_edit_page_type_template"
        )
        fragment.arguments = arguments
        fragments.add(fragment)
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Each show type reads its fixed index in nameSet, and a position outside pages gives the
        // title "unknown".
        return when (pages.getOrNull(position)) {
            TextPageShowType.TEMPLATE_TEXT -> nameSet.getOrNull(0) ?: ""
            TextPageShowType.RECOGNIZE_TEXT -> nameSet.getOrNull(1) ?: ""
            TextPageShowType.RECOGNIZE_VIDEO -> nameSet.getOrNull(2) ?: ""
            else -> "unknown"
        }
    }

}
