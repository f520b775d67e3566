package common.util.ability.register.dsl

import java.util.WeakHashMap

// The version that tagVersion set last for each ability map; category() reads it.
private val taggedVersions = WeakHashMap<MutableMap<String, List<String>>, String>()

/** One category of an ability map, under the version tagged last. */
class AbilityCategory(
    val abilities: MutableMap<String, List<String>>,
    val name: String,
    val version: String
)

fun MutableMap<String, List<String>>.tagVersion(version: String) {
    val entry = taggedVersions.entries.firstOrNull { it.key === this }
    if (entry != null) entry.setValue(version) else taggedVersions[this] = version
}

fun MutableMap<String, List<String>>.category(name: String): AbilityCategory =
    AbilityCategory(this, name, taggedVersions.entries.firstOrNull { it.key === this }?.value.orEmpty())

fun AbilityCategory.addAbility(ability: String) {
    abilities[name] = listOf("$ability$version")
}

fun AbilityCategory.appendAbility(ability: String) {
    abilities[name] = abilities[name].orEmpty() + "$ability$version"
}
