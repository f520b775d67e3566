package com.tencent.videocut.base.edit.border

import android.content.Context
import android.os.SystemClock
import app.render.transform.EditViewTransform
import com.tencent.videocut.model.MaskType
import lib.shared.editor.ui.edit.listener.EditViewListener

/**
 * The edit layer over the preview: the scene being edited, the items it shows with their
 * transforms, the selected item, the mask and backgrounds being edited, and the observers told of
 * the user's changes. The renders write it from the store; the border and mask views read it.
 */
class EditViewContext(private val context: Context) {

    enum class EditScene { NULL, STICKER, UNDELETABLE_STICKER, TEMPLATE, PIP, MULTIMEDIA, FRAME, MASK }

    private var scene = EditScene.NULL
    private val items = LinkedHashMap<String, EditViewTransform>()
    private val backgrounds = LinkedHashMap<String, EditViewTransform>()
    private var selectedId: String? = null
    private var visible = true
    private var editing = false
    private var listening = false
    private var maskAttached = false
    private var resignOutOfBounds = true
    private var touchEnabled = true

    /** Observers with their minimum interval between two live transform changes, in ms. */
    private val observers = LinkedHashMap<EditViewListener, Long>()
    private val lastNotified = HashMap<EditViewListener, Long>()

    /** The mask shown over the selected clip, null when none. */
    private var maskType: MaskType? = null
    private var maskId: String? = null
    private var maskTransform: EditViewTransform? = null

    val editScene: EditScene get() = scene

    /** The id of the selected item; the sentinel "invalidViewId" when nothing is selected. */
    val viewId: String get() = selectedId ?: INVALID_VIEW_ID

    /**
     * The selected item's transform. Setting it (a gesture on the selected item) tells the
     * observers, no more often than each one asked for.
     */
    var transform: EditViewTransform?
        get() = selectedId?.let { items[it] }
        set(value) {
            val id = selectedId ?: return
            if (value == null) return
            items[id] = value
            val now = SystemClock.uptimeMillis()
            observers.forEach { (observer, interval) ->
                if (now - (lastNotified[observer] ?: Long.MIN_VALUE / 2) >= interval) {
                    lastNotified[observer] = now
                    observer.setCurrentTransform(id, value)
                }
            }
        }

    fun getContext(): Context = context

    /** Switching the scene drops the selection, which belonged to the old scene. */
    fun setEditScene(scene: EditScene) {
        if (this.scene == scene) return
        this.scene = scene
        clearSelection()
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    /** Whether a tap that hits no item drops the selection (off while a text panel edits it). */
    fun setResignWhenOutOfBounds(resign: Boolean) {
        resignOutOfBounds = resign
    }

    fun isResignWhenOutOfBounds(): Boolean = resignOutOfBounds

    /** Taps on the edit layer are ignored while touch is off (full screen). */
    fun setTouchEnable(enable: Boolean) {
        touchEnabled = enable
    }

    fun isTouchEnabled(): Boolean = touchEnabled

    fun addItem(id: String, transform: EditViewTransform, selected: Boolean) {
        items[id] = transform
        if (selected) setSelectedId(id)
    }

    fun updateItem(id: String, transform: EditViewTransform) {
        if (items.containsKey(id) || id == selectedId) items[id] = transform
    }

    fun removeItem(id: String) {
        items.remove(id)
        if (selectedId == id) selectedId = null
    }

    fun getSelectedId(): String? = selectedId

    fun setSelectedId(id: String?) {
        selectedId = id
    }

    /** The store's transform for the selected item; observers are not told. */
    fun setSelectedTransform(transform: EditViewTransform) {
        selectedId?.let { items[it] = transform }
    }

    fun clearSelection() {
        selectedId = null
    }

    /** A drag on the selected item ended: the observers get its final transform. */
    fun finishDrag() {
        val id = selectedId ?: return
        val current = items[id] ?: return
        observers.keys.forEach { it.commitTransform(id, current) }
    }

    fun addObserver(observer: EditViewListener, intervalMs: Long) {
        observers[observer] = intervalMs
    }

    fun removeObserver(observer: EditViewListener) {
        observers.remove(observer)
        lastNotified.remove(observer)
    }

    fun isEditing(): Boolean = editing

    fun setEditing(editing: Boolean) {
        this.editing = editing
    }

    fun exitEditing() {
        editing = false
    }

    fun setListening(listening: Boolean) {
        this.listening = listening
    }

    fun setMaskAttached(attached: Boolean) {
        maskAttached = attached
    }

    fun showMask(type: MaskType) {
        maskType = type
    }

    fun updateMask(id: String, transform: EditViewTransform) {
        maskId = id
        maskTransform = transform
    }

    /** Same mask, new values: keeps its id. */
    fun refreshMask(transform: EditViewTransform) {
        if (maskType != null) maskTransform = transform
    }

    fun clearMask() {
        maskType = null
        maskId = null
        maskTransform = null
    }

    fun setBackgroundEffect(id: String, transform: EditViewTransform, selected: Boolean) {
        backgrounds[id] = transform
        if (selected) selectedId = id
    }

    fun updateBackgroundEffect(id: String, transform: EditViewTransform) {
        if (backgrounds.containsKey(id)) backgrounds[id] = transform
    }

    fun updateSelectedBackground(transform: EditViewTransform) {
        selectedId?.let { if (backgrounds.containsKey(it)) backgrounds[it] = transform }
    }

    fun removeBackground(id: String) {
        backgrounds.remove(id)
    }

    companion object {
        const val INVALID_VIEW_ID = "invalidViewId"
    }
}
