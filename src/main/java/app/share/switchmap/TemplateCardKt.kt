/*
 * Reads and compares template card data held in templateInfo. Slot helpers filter slots by
 * canReplace and slotType, and isSameMaterial chains the id, version, package URL, music, basic
 * and slot checks. The ratio helpers parse a "W*H" string from the JSON in reserve entry 21 and
 * fall back to R9_16. Ability checks match abilityList against namespace-prefixed names from
 * getLatestAbilities, and getShareBody picks a share body by sub type.
 */
package app.share.switchmap

import app.util.JsonUtils
import com.tencent.videocut.base.edit.ratio.RatioTypeEnum
import com.tencent.videocut.entity.template.ShareBody
import com.tencent.videocut.entity.template.SlotDetail
import com.tencent.videocut.entity.template.TemplateCardEntity
import com.tencent.videocut.lib.share.model.ShareSubType
import com.tencent.videocut.module.contribute.getLatestAbilities
import kotlin.math.abs

/**
 * Collects replaceable slots whose slotType is 1 or 2, in slotInfoList order. The count function
 * below applies the same test, so its result equals this list's size.
 */
fun TemplateCardEntity.getReplaceableImageVideoSlotList(): MutableList<SlotDetail> {
    val list = mutableListOf<SlotDetail>()

    templateInfo.composedInfo.slotInfoList.forEach {
        if (it.canReplace() && (it.slotType == 2 || it.slotType == 1)) {
            list.add(it)
        }
    }
    return list
}

fun TemplateCardEntity.getReplaceableImageVideoSlotNumber(): Int {
    var num = 0

    templateInfo.composedInfo.slotInfoList.forEach {
        if (it.canReplace() && (it.slotType == 2 || it.slotType == 1)) {
            num += 1
        }
    }
    return num
}

fun TemplateCardEntity.hasReplaceableImageVideoSlot(): Boolean {
    return getReplaceableImageVideoSlotNumber() > 0
}

/**
 * A slot is left out only when it is replaceable or an online material slot and its slotType is
 * also 1 or 2. A type-1 slot that cannot be replaced, or a slot of any other type, is still added.
 */
fun TemplateCardEntity.getNeedDownloadSlotList(): MutableList<SlotDetail> {
    val list = mutableListOf<SlotDetail>()

    templateInfo.composedInfo.slotInfoList.forEach {
        if ((it.canReplace() || it.isOnlineMaterialSlot())) {
            if (it.slotType == 2 || it.slotType == 1) {
                return@forEach
            }
        }
        list.add(it)
    }
    return list
}

fun TemplateCardEntity.getVideoDurationUS(): Long {
    return templateInfo.composedInfo.videoDurationUs.toLong()
}

fun TemplateCardEntity.getVideoUrl(): String? {
    // Returns the reserve entry keyed 2, or null when there is none.
    return templateInfo.reserve[2]
}

fun TemplateCardEntity.hasMusicMaterial(): Boolean {
    return templateInfo.musicIds.isNotEmpty()
}

fun TemplateCardEntity.hasSameMusicMaterial(otherTemplate: TemplateCardEntity): Boolean {
    // The size check plus containsAll ignores how often an id repeats, so [a, a, b] and [a, b, b]
    // count as the same.
    if (templateInfo.musicIds.size != otherTemplate.templateInfo.musicIds.size) {
        return false
    }
    if (!templateInfo.musicIds.containsAll(otherTemplate.templateInfo.musicIds)) {
        return false
    }
    return true
}

fun TemplateCardEntity.hasSameBasicMaterial(otherTemplate: TemplateCardEntity): Boolean {
    val myMaterials = this.templateInfo.composedInfo.includeMaterialInfo
    val otherMaterials = otherTemplate.templateInfo.composedInfo.includeMaterialInfo

    if (myMaterials.size != otherMaterials.size) {
        return false
    }

    // The bare return false leaves the whole function at the first key whose material differs,
    // while return@forEach only moves on to the next entry. otherMaterials[key] is null when the
    // other map lacks that key.
    myMaterials.forEach { (key, value) ->
        if (value.isSameMaterial(otherMaterials[key])) {
            return@forEach
        }
        return false
    }

    return true
}

fun TemplateCardEntity.hasSameSlotMaterial(otherTemplate: TemplateCardEntity): Boolean {
    val myMaterials = mutableMapOf<String, SlotDetail>()
    // Slots are keyed by slotID, so a later slot with a repeated ID replaces the earlier one
    // before the sizes are compared.
    this.templateInfo.composedInfo.slotInfoList.forEach { myMaterials[it.slotID] = it }
    val otherMaterials = mutableMapOf<String, SlotDetail>()
    otherTemplate.templateInfo.composedInfo.slotInfoList.forEach { otherMaterials[it.slotID] = it }

    if (myMaterials.size != otherMaterials.size) {
        return false
    }

    myMaterials.forEach { (key, value) ->
        if (value.isSameMaterial(otherMaterials[key])) {
            return@forEach
        }
        return false
    }
    return true
}

// 判断两个模板的素材是否相同
fun TemplateCardEntity.isSameMaterial(otherTemplate: TemplateCardEntity): Boolean {
    // Checks run from cheapest to costliest and stop at the first mismatch, so the material
    // comparisons only run for cards with equal id, version and package URL.
    if (this.templateId != otherTemplate.templateId) {
        return false
    }

    if (this.templateInfo.version != otherTemplate.templateInfo.version) {
        return false
    }

    if (this.templateInfo.packageUrl != otherTemplate.templateInfo.packageUrl) {
        return false
    }

    if (!hasSameMusicMaterial(otherTemplate)) {
        return false
    }

    if (!hasSameBasicMaterial(otherTemplate)) {
        return false
    }

    if (!hasSameSlotMaterial(otherTemplate)) {
        return false
    }

    return true
}

fun TemplateCardEntity.getPairVideoResolutionRatio(): Pair<Int, Int> {
    val extraJson = this.templateInfo.reserve[21]
    val videoResolution = extraJson?.let { JsonUtils.fromJson(it, TemplateExtra::class.java) }?.videoSize ?: ""
    // "720*1280" splits into two parts and gives Pair(720, 1280). A missing extra or field gives
    // "", which splits into one part, so Pair(9, 16) is returned.
    val resolutions = videoResolution.split('*')
    return if (resolutions.size == 2) {
        Pair(resolutions[0].toInt(), resolutions[1].toInt())
    } else {
        Pair(9, 16)
    }
}

/**
 * 获取模板视频分辨率的比例值
 */
fun TemplateCardEntity.getVideoResolutionRatio(): Float {
    val extraJson = this.templateInfo.reserve[21]
    val videoResolution = extraJson?.let { JsonUtils.fromJson(it, TemplateExtra::class.java) }?.videoSize ?: ""
    val resolutions = videoResolution.split('*')
    return if (resolutions.size == 2) {
        (resolutions[0].toFloat()) / (resolutions[1].toFloat())
    } else {
        RatioTypeEnum.R9_16.ratioValue
    }
}

/**
 * 将比例就近吸附到标准比例：大于4:3取4:3，小于1:2取1:2，与标准比例相差小于0.1时取该标准比例
 */
fun snapToStandardRatio(ratio: Float): Float = when {
    // 大于4:3，直接取 4:3
    ratio > RatioTypeEnum.R4_3.ratioValue -> RatioTypeEnum.R4_3.ratioValue
    // 小于1:2，直接取 1:2
    ratio < RatioTypeEnum.R1_2.ratioValue -> RatioTypeEnum.R1_2.ratioValue
    else -> {
        // Standards are tried in this order and the first one within 0.1 wins, so a ratio near two
        // of them snaps to the earlier one. A ratio near none of them is returned unchanged.
        when {
            abs(RatioTypeEnum.R9_16.ratioValue - ratio) < 0.1f -> {
                RatioTypeEnum.R9_16.ratioValue
            }
            abs(RatioTypeEnum.R16_9.ratioValue - ratio) < 0.1f -> {
                RatioTypeEnum.R16_9.ratioValue
            }
            abs(RatioTypeEnum.R1_1.ratioValue - ratio) < 0.1f -> {
                RatioTypeEnum.R1_1.ratioValue
            }
            abs(RatioTypeEnum.R3_4.ratioValue - ratio) < 0.1f -> {
                RatioTypeEnum.R3_4.ratioValue
            }
            abs(RatioTypeEnum.R4_3.ratioValue - ratio) < 0.1f -> {
                RatioTypeEnum.R4_3.ratioValue
            }
            abs(RatioTypeEnum.R1_2.ratioValue - ratio) < 0.1f -> {
                RatioTypeEnum.R1_2.ratioValue
            }
            else -> ratio
        }
    }
}

/**
 * 返回封面宽高比，优先取composedInfo中的thumbResolution，否则取reserve扩展信息中的thumbResolution
 */
fun TemplateCardEntity.getThumbResolutionRatio(): Float {
    // ifBlank turns an empty or whitespace composedInfo value into null, so the reserve JSON is
    // tried next; "1080*1920" gives 0.5625.
    val thumbResolution: String = templateInfo.composedInfo.thumbResolution
        .ifBlank { null }
        ?: templateInfo.reserve[21].let {
            it as String?
        }?.let { JsonUtils.fromJson(it, TemplateExtra::class.java) }?.thumbResolution
        ?: ""
    val resolutions = thumbResolution.split('*')
    if (resolutions.size == 2) {
        return (resolutions[0].toFloat()) / (resolutions[1].toFloat())
    }
    return RatioTypeEnum.R9_16.ratioValue
}

/**
 * 返回标准化后的封面宽高比
 */
fun TemplateCardEntity.getFixThumbResolutionRatio(): Float {
    val ratio = getThumbResolutionRatio()
    return snapToStandardRatio(ratio)
}

/**
 * 返回模板所需但当前不支持的能力，以逗号分隔
 */
fun TemplateCardEntity.getUnSupportAbility(): String {
    // Works on a copy, so abilityList itself is not changed.
    val abilities = this.templateInfo.composedInfo.abilityList.toMutableList()
    if (abilities.isEmpty()) {
        return ""
    }
    val latestAbilityList = mutableListOf<String>()
    getLatestAbilities().forEach { (namespace, abilities) ->
        abilities.forEach {
            latestAbilityList.add(namespace + it)
        }
    }

    // Each supported name is the namespace and the ability joined with no separator, and removeAll
    // drops every copy of a supported entry. For example, abilityList ["n.a", "n.b"] with
    // namespace "n." holding ["a"] returns "n.b".
    abilities.removeAll(latestAbilityList)
    return abilities.joinToString(", ")
}

/**
 * 返回模板所需能力是否全部支持
 */
fun TemplateCardEntity.isSupport(): Boolean {
    val abilities = this.templateInfo.composedInfo.abilityList
    // A template that needs no abilities counts as supported, which matches getUnSupportAbility
    // listing nothing for it.
    if (abilities.isEmpty()) {
        return true
    }
    val latestAbilityList = mutableListOf<String>()
    getLatestAbilities().forEach { (namespace, abilities) ->
        abilities.forEach {
            latestAbilityList.add(namespace + it)
        }
    }
    return latestAbilityList.containsAll(abilities)
}

/**
 * 判断reserve扩展信息中的canRecord是否为1
 */
fun TemplateCardEntity.hasAudioSlot(): Boolean {
    val extraJson = this.templateInfo.reserve.get(21)
    // canRecord defaults to 0, so a missing reserve entry or JSON without can_record gives false.
    return extraJson?.let { JsonUtils.fromJson(it, TemplateExtra::class.java) }?.canRecord == 1
}

/**
 * 按分享子类型取对应的ShareBody
 */
fun TemplateCardEntity.getShareBody(shareSubType: ShareSubType): ShareBody? {
    // Unlisted sub types reach the null branch, and the elvis returns null before indexing;
    // COVER_IMAGE, for example, reads shareBody key 0.
    return this.shareInfo.shareBody[when (shareSubType) {
        ShareSubType.COVER_TOPIC, ShareSubType.SHARE_ROUTE_CAPTURE -> 3
        ShareSubType.SHARE_ROUTE_ORIGIN -> 2
        ShareSubType.COVER_IMAGE -> 0
        ShareSubType.COVER_VIDEO, ShareSubType.SHARE_ROUTE_COVER_VIDEO -> 1
        else -> {
            null
        }
    } ?: return null]
}
