package app.common.video.base.edit

/** A material list that marks the user's collected materials: told each time the collected ids change. */
interface CollectionListener {
    fun onCollectionIdsChanged(collectionIds: List<String>)
}
