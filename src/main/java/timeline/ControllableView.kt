package timeline

/**
 * A view driven by a [BaseTimeBarAdapter]: the adapter hands itself in when it binds the view.
 */
interface ControllableView {
    fun setController(controller: BaseTimeBarAdapter<*>)
}
