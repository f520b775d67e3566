/*
 * Builds, for each supported client version, a map from category name to a list of strings by
 * running a registrar lambda that applies the ability-registration DSL to a fresh mutable map, and
 * offers lookup helpers over these registrars. The registrars sit in an insertion-ordered map
 * keyed by version string. getLatestVersion reads that map's last key, getAbilitiesForVersion runs
 * the registrar for an exact key, and flattenAbilities and getLatestAbilities are built on that
 * lookup. Nothing is cached, so each lookup runs the registrar again and returns a newly built
 * map. Each later registrar repeats the earlier category calls and adds categories or extra
 * appendAbility calls.
 */
package com.tencent.videocut.module.contribute

import common.util.ability.register.dsl.addAbility
import common.util.ability.register.dsl.appendAbility
import common.util.ability.register.dsl.category
import common.util.ability.register.dsl.tagVersion

/**
 * Registrar for 1.0.0. Inside apply, the mutable map is the receiver of every tagVersion, category
 * and ability call, and the filled map is returned typed as a read-only Map.
 */
private val registerAbilityV0: (String) -> Map<String, List<String>> = { version ->
    mutableMapOf<String, List<String>>().apply {
        // Every category block in every registrar is preceded by its own tagVersion call with the
        // same version argument, and new blocks below follow that same pattern.
        tagVersion(version)
        category("scriptTemplate").apply {
            addAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("video").addAbility("")

        tagVersion(version)
        category("audio").apply {
            addAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("sticker").addAbility("")

        tagVersion(version)
        category("pictureInPicture").addAbility("")

        tagVersion(version)
        category("transition").addAbility("")

        tagVersion(version)
        category("adjustment").addAbility("")

        tagVersion(version)
        category("").addAbility("")

        tagVersion(version)
        category("effect").apply {
            addAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("background").addAbility("")
    }
}

/**
 * Registrar for 1.2.0. It runs the 1.0.0 sequence with three changes: effect gets a second
 * appendAbility, background gets an appendAbility, and new materialLibrary, voiceEffect and clip
 * categories follow background.
 */
private val registerAbilityV1: (String) -> Map<String, List<String>> = { version ->
    mutableMapOf<String, List<String>>().apply {
        tagVersion(version)
        category("scriptTemplate").apply {
            addAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("video").addAbility("")

        tagVersion(version)
        category("audio").apply {
            addAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("sticker").addAbility("")

        tagVersion(version)
        category("pictureInPicture").addAbility("")

        tagVersion(version)
        category("transition").addAbility("")

        tagVersion(version)
        category("adjustment").addAbility("")

        tagVersion(version)
        category("").addAbility("")

        tagVersion(version)
        category("effect").apply {
            addAbility("")
            appendAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("background").apply {
            addAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("materialLibrary").addAbility("")

        tagVersion(version)
        category("voiceEffect").addAbility("")

        tagVersion(version)
        category("clip").addAbility("")

    }
}

/**
 * Registrar for 1.3.0. It extends the 1.2.0 sequence with an appendAbility on adjustment and a
 * second appendAbility on background, and its category list is the same as 1.2.0.
 */
private val registerAbilityV2: (String) -> Map<String, List<String>> = { version ->
    mutableMapOf<String, List<String>>().apply {
        tagVersion(version)
        category("scriptTemplate").apply {
            addAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("video").addAbility("")

        tagVersion(version)
        category("audio").apply {
            addAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("sticker").addAbility("")

        tagVersion(version)
        category("pictureInPicture").addAbility("")

        tagVersion(version)
        category("transition").addAbility("")

        tagVersion(version)
        category("adjustment").apply {
            addAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("").addAbility("")

        tagVersion(version)
        category("effect").apply {
            addAbility("")
            appendAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("background").apply {
            addAbility("")
            appendAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("materialLibrary").addAbility("")

        tagVersion(version)
        category("voiceEffect").addAbility("")

        tagVersion(version)
        category("clip").addAbility("")

    }
}


/**
 * Registrar for 1.4.0. It adds an appendAbility on sticker and a new maskSticker category after
 * clip to the 1.3.0 sequence.
 */
private val registerAbilityV3: (String) -> Map<String, List<String>> = { version ->
    mutableMapOf<String, List<String>>().apply {
        tagVersion(version)
        category("scriptTemplate").apply {
            addAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("video").addAbility("")

        tagVersion(version)
        category("audio").apply {
            addAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("sticker").apply {
            addAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("pictureInPicture").addAbility("")

        tagVersion(version)
        category("transition").addAbility("")

        tagVersion(version)
        category("adjustment").apply {
            addAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("").addAbility("")

        tagVersion(version)
        category("effect").apply {
            addAbility("")
            appendAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("background").apply {
            addAbility("")
            appendAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("materialLibrary").addAbility("")

        tagVersion(version)
        category("voiceEffect").addAbility("")

        tagVersion(version)
        category("clip").addAbility("")

        tagVersion(version)
        category("maskSticker").addAbility("")

    }
}

/**
 * Registrar for 1.6.0. It keeps the 1.4.0 sequence unchanged and appends keyframe and mask
 * categories at the end.
 */
private val registerAbilityV4: (String) -> Map<String, List<String>> = { version ->
    mutableMapOf<String, List<String>>().apply {
        tagVersion(version)
        category("scriptTemplate").apply {
            addAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("video").addAbility("")

        tagVersion(version)
        category("audio").apply {
            addAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("sticker").apply {
            addAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("pictureInPicture").addAbility("")

        tagVersion(version)
        category("transition").addAbility("")

        tagVersion(version)
        category("adjustment").apply {
            addAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("").addAbility("")

        tagVersion(version)
        category("effect").apply {
            addAbility("")
            appendAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("background").apply {
            addAbility("")
            appendAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("materialLibrary").addAbility("")

        tagVersion(version)
        category("voiceEffect").addAbility("")

        tagVersion(version)
        category("clip").addAbility("")

        tagVersion(version)
        category("maskSticker").addAbility("")

        tagVersion(version)
        category("keyframe").addAbility("")

        tagVersion(version)
        category("mask").addAbility("")

    }
}

/**
 * Registrar for 1.8.0. It matches 1.6.0 except that keyframe also gets an appendAbility. As the
 * last entry of versions, this is the registrar that getLatestAbilities runs.
 */
private val registerAbilityV5: (String) -> Map<String, List<String>> = { version ->
    mutableMapOf<String, List<String>>().apply {
        tagVersion(version)
        category("scriptTemplate").apply {
            addAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("video").addAbility("")

        tagVersion(version)
        category("audio").apply {
            addAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("sticker").apply {
            addAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("pictureInPicture").addAbility("")

        tagVersion(version)
        category("transition").addAbility("")

        tagVersion(version)
        category("adjustment").apply {
            addAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("").addAbility("")

        tagVersion(version)
        category("effect").apply {
            addAbility("")
            appendAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("background").apply {
            addAbility("")
            appendAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("materialLibrary").addAbility("")

        tagVersion(version)
        category("voiceEffect").addAbility("")

        tagVersion(version)
        category("clip").addAbility("")

        tagVersion(version)
        category("maskSticker").addAbility("")

        tagVersion(version)
        category("keyframe").apply {
            addAbility("")
            appendAbility("")
        }

        tagVersion(version)
        category("mask").addAbility("")

    }
}

// Ability registrars keyed by client version, oldest first; the last key is the latest version.
private val versions = linkedMapOf<String, (String) -> Map<String, List<String>>>(
    "1.0.0" to registerAbilityV0,
    "1.2.0" to registerAbilityV1,
    "1.3.0" to registerAbilityV2,
    "1.4.0" to registerAbilityV3,
    "1.6.0" to registerAbilityV4,
    "1.8.0" to registerAbilityV5,
)

/**
 * Relies on linkedMapOf keeping insertion order, so the last key is the last entry written,
 * currently 1.8.0. Keys are never compared as version numbers, which means a new version has to be
 * appended at the end of the map. keys.last() throws if the map is ever empty.
 */
fun getLatestVersion(): String {
    val latestVersion: String = versions.keys.last()
    return latestVersion
}

/**
 * Uses an exact string lookup. A listed key such as 1.4.0 runs registerAbilityV3 with that same
 * string as its version argument. An unlisted key such as 1.5.0 or 1.4 returns an empty map rather
 * than falling back to the nearest lower version.
 */
fun getAbilitiesForVersion(version: String): Map<String, List<String>> {
    return versions[version]?.invoke(version) ?: emptyMap()
}

/**
 * Joins every entry of every category's list into one string. Each item is the category name
 * immediately followed by the entry and then a comma, with no separator between the name and the
 * entry.
 */
fun flattenAbilities(version: String): String {
    val stringBuilder = StringBuilder()
    // Here the lambda parameter versions is one category's list, and it shadows the top-level
    // versions map inside this block. Items come out in the returned map's iteration order. For
    // example, a map of video to [a, b] and audio to [c] yields videoa,videob,audioc, as the
    // result.
    getAbilitiesForVersion(version).forEach { (category, versions) ->
        versions.forEach { versionTag ->
            stringBuilder.append("$category$versionTag,")
        }
    }
    // The result keeps the trailing comma after the last item. It is an empty string for an
    // unknown version or for a map with no entries.
    return stringBuilder.toString()
}

/**
 * The key comes from the versions map itself, so the lookup always finds a registrar. A new map is
 * built on every call.
 */
fun getLatestAbilities(): Map<String, List<String>> {
    return getAbilitiesForVersion(getLatestVersion())
}
