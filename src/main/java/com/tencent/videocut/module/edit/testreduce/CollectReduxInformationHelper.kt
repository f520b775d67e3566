/*
 * Collects and saves redux traffic for editor testing. A single ReduxListener slot receives the
 * action, state-change and action-with-state events that the notify methods forward. Two maps keep
 * the latest state for each action class, and two Gson instances write actions and states to JSON
 * files. The save methods start a coroutine on the IO dispatcher and return at once, so when they
 * return the file may not exist yet, and several writes can finish in any order. setListener must
 * be called before the notify methods, or events reach no one.
 */
package com.tencent.videocut.module.edit.testreduce

import common.list.ItemMarker
import app.core.editor.module.redux.record.ReduxListener
import app.gson.adapter.ClassTypeAdapter
import app.gson.adapter.ClassTypeAdapterFactory
import app.gson.adapter.EnumTypeAdapter
import app.gson.adapter.RuntimeTypeAdapter
import app.core.editor.module.redux.record.adapter.RuntimeTypeAdapterFactory
import app.edit.state.EditState
import app.edit.core2.Action
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tencent.logger.Logger
import com.tencent.videocut.module.edit.main.menubar.handler.audio.AudioThirdMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.AudioMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.CutSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.EffectSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.EffectThirdMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.FilterSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.FilterThirdMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.MainMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.PipSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.PipThirdMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.RootMenuType
import com.tencent.videocut.module.edit.main.menubar.menu.StickerSubMenuItemType
import com.tencent.videocut.module.edit.main.menubar.menu.StickerThirdMenuItemType
import com.tencent.videocut.utils.FileUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 监听收集reducer信息的工具类
 */
object CollectReduxInformationHelper {
    /**
     * Both Gson instances below share this builder: registerTypeAdapter changes it in place and
     * returns it, while create takes a snapshot of the registrations made so far.
     */
    val builder = GsonBuilder()
    private var listener: ReduxListener? = null
    /**
     * Serialises actions: the listed menu enums go through EnumTypeAdapter, values declared as
     * Action go through RuntimeTypeAdapter and Class values go through ClassTypeAdapter.
     */
    val gson: Gson = builder.registerTypeAdapterFactory(
        ClassTypeAdapterFactory()
    )
        .registerTypeAdapter(ItemMarker::class.java, EnumTypeAdapter())
        .registerTypeAdapter(ItemMarker::class.java, EnumTypeAdapter())
        .registerTypeAdapter(AudioMenuItemType::class.java, EnumTypeAdapter())
        .registerTypeAdapter(AudioThirdMenuItemType::class.java, EnumTypeAdapter())
        .registerTypeAdapter(CutSubMenuItemType::class.java, EnumTypeAdapter())
        .registerTypeAdapter(EffectSubMenuItemType::class.java, EnumTypeAdapter())
        .registerTypeAdapter(EffectThirdMenuItemType::class.java, EnumTypeAdapter())
        .registerTypeAdapter(FilterSubMenuItemType::class.java, EnumTypeAdapter())
        .registerTypeAdapter(FilterThirdMenuItemType::class.java, EnumTypeAdapter())
        .registerTypeAdapter(MainMenuItemType::class.java, EnumTypeAdapter())
        .registerTypeAdapter(PipSubMenuItemType::class.java, EnumTypeAdapter())
        .registerTypeAdapter(PipThirdMenuItemType::class.java, EnumTypeAdapter())
        .registerTypeAdapter(RootMenuType::class.java, EnumTypeAdapter())
        .registerTypeAdapter(StickerSubMenuItemType::class.java, EnumTypeAdapter())
        .registerTypeAdapter(StickerThirdMenuItemType::class.java, EnumTypeAdapter())
        .registerTypeAdapter(Action::class.java, RuntimeTypeAdapter())
        .registerTypeAdapter(Class::class.java, ClassTypeAdapter())
        .create()

    /**
     * Created later from the same builder as gson, so it carries every adapter registered above as
     * well; the save methods use it for states.
     */
    val actionGson: Gson = builder.registerTypeAdapter(Class::class.java, ClassTypeAdapter()).create()

    /**
     * Holds the latest state per action class simple name, so a second action of the same class
     * replaces the earlier entry, and a null state is stored as a null value, not removed.
     */
    var stateMap = HashMap<String, EditState?>()
    var undoStateMap = HashMap<String, EditState?>()

    init {
        // 需要序列化的实体类
        RuntimeTypeAdapterFactory.of(ItemMarker::class.java)
            .registerSubtype(RootMenuType::class.java)
            .registerSubtype(MainMenuItemType::class.java)
            .registerSubtype(CutSubMenuItemType::class.java)
            .registerSubtype(StickerSubMenuItemType::class.java)
            .registerSubtype(EffectSubMenuItemType::class.java)
            .registerSubtype(EffectThirdMenuItemType::class.java)
            .registerSubtype(AudioMenuItemType::class.java)
            .registerSubtype(FilterSubMenuItemType::class.java)
            .registerSubtype(FilterThirdMenuItemType::class.java)
        emptyList<Action>().toMutableList()
    }

    /**
     * The key comes from the runtime class, so two Action subclasses with the same simple name in
     * different packages share one entry.
     */
    fun putStateMap(editState: EditState?, action: Action) {
        stateMap[action.javaClass.simpleName] = editState
    }

    fun putUndoStateMap(editState: EditState?, action: Action) {
        undoStateMap[action.javaClass.simpleName] = editState
    }

    /**
     * Only one listener is held: a new call replaces the old one, and null disconnects it, after
     * which every notify method does nothing.
     */
    fun setListener(listener: ReduxListener?) {
        this.listener = listener
    }

    /**
     * The listener gets the action first and the state second, the reverse of this method's
     * parameters.
     */
    fun notifyStateChanged(editState: EditState, reAction: Action) {
        listener?.onStateChanged(reAction, editState)
    }

    fun notifyAction(reAction: Action) {
        listener?.onAction(reAction)
    }

    fun notifyActionWithState(editState: EditState?, reAction: Action) {
        listener?.onActionWithState(reAction, editState)
    }

    /**
     * For example, a null editState is serialised by Gson as the text null, so the file holds null
     * instead of staying empty.
     */
    fun saveStateToJsonFile(fileName: String, editState: EditState?) {
        GlobalScope.launch(Dispatchers.IO) {
            FileUtils.createFile(fileName)
            try {
                // FileOutputStream truncates an existing file of the same name, and use closes the
                // stream even if the write throws.
                FileOutputStream(File(fileName)).use {
                    val stateToString = try {
                        actionGson.toJson(editState)
                    } catch (e: IOException) {
                        // If serialisation throws an IOException, the empty string is written,
                        // which leaves an empty file.
                        Logger.e("TestGetDataHelper", e)
                        ""
                    }
                    it.write(stateToString.toByteArray(StandardCharsets.UTF_8))
                }
            } catch (e: FileNotFoundException) {
                // Only FileNotFoundException is caught at this level, and the message prints
                // e.cause, which can be null.
                Logger.w("TestGetDataHelper", "save $editState to json file failed:${e.cause}")
            }
        }
    }

    /**
     * Follows the same flow as saveStateToJsonFile but serialises with gson, so values typed as
     * Action go through RuntimeTypeAdapter.
     */
    fun saveActionToJsonFile(fileName: String, reAction: Action) {
        GlobalScope.launch(Dispatchers.IO) {
            FileUtils.createFile(fileName)
            try {
                FileOutputStream(File(fileName)).use {
                    val stateToString = try {
                        gson.toJson(reAction)
                    } catch (e: IOException) {
                        Logger.e("TestGetDataHelper", e)
                        ""
                    }
                    it.write(stateToString.toByteArray(StandardCharsets.UTF_8))
                }
            } catch (e: FileNotFoundException) {
                Logger.w("TestGetDataHelper", "save $reAction to json file failed:${e.cause}")
            }
        }
    }
}
