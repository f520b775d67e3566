package app.background.model

/**
 * Pairs a resource id with its category id.
 */
internal data class IdInfo(
    val categoryId: String,
    val id: String
)
