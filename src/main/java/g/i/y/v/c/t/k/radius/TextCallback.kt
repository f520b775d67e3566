package g.i.y.v.c.t.k.radius

/** Told which labelled item (an audio point) was tapped. */
interface TextCallback {
    fun onSelected(id: String)
}
