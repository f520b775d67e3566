/*
 * Small builder for a map from ability name to a list of versions. support pairs a name with the
 * map, version and and append versions to that name's list, and on returns the map unchanged. For
 * example, map.support("a").version("1").and("2") leaves map["a"] = ["1","2"].
 */
package app.res.anim2

fun Pair<String, MutableMap<String, MutableList<String>>>.and(
    version: String,
): Pair<String, MutableMap<String, MutableList<String>>> {
    // Adds only if the key already exists, so and must come after version.
    second[first]?.add(version)
    return this
}

fun MutableMap<String, MutableList<String>>.support(ability: String): Pair<String, MutableMap<String, MutableList<String>>> {
    return ability to this
}

fun Pair<String, MutableMap<String, MutableList<String>>>.version(
    version: String,
): Pair<String, MutableMap<String, MutableList<String>>> {
    if (!second.containsKey(first)) {
        second[first] = mutableListOf(version)
    } else {
        second[first]?.add(version)
    }
    return this
}

fun MutableMap<String, MutableList<String>>.on(
    tag: String,
): MutableMap<String, MutableList<String>> {
    return this
}
