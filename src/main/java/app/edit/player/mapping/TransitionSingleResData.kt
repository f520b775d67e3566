/*
 * Describes one transition effect and turns it into a TransitionModel. downloadUrl reads the save
 * path from the material's download info, and toTransitionModel loads the effect config from that
 * path on first use before passing the path, ids, timing and config to createTransitionModel.
 */
package app.edit.player.mapping

import app.edit.effect.TransitionJson
import com.tencent.videocut.base.edit.utils.createTransitionModel
import com.tencent.videocut.base.edit.utils.loadEffectConfig
import com.tencent.videocut.entity.MaterialEntity
import com.tencent.videocut.model.TransitionModel

/**
 * 单个转场特效资源的数据类，代表了转场特效的所有需要的信息。
 * @param configJson 资源的配置代表的实体，用来描述资源的json信息
 * @param materialEntity 转场对应的素材实体
 * @param isSelected 当前的转场特效是否被选中
 */
data class TransitionSingleResData(
    val resId: String,
    val name: String,
    val cover: String,
    val groupId: String,
    var configJson: TransitionJson? = null,
    var materialEntity: MaterialEntity,
    val isSelected: Boolean = false,
) {
    val downloadUrl get() = this.materialEntity.nonNullDownloadInfo.savePath

    /**
     * 通过转场特效资源的信息去创建一个转场模型，配置还未加载时先加载配置
     */
    fun toTransitionModel(startS: Long, durationS: Int): TransitionModel {
        if (configJson == null) {
            // The loaded config is cached in configJson so later calls skip loading; as a
            // constructor property, it also changes equals and hashCode.
            configJson = loadEffectConfig(downloadUrl)
        }
        return createTransitionModel(downloadUrl, resId, groupId, startS, durationS, configJson)
    }
}
