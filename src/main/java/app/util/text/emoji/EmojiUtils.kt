package app.util.text.emoji

import java.text.BreakIterator

/**
 * Length and cuts of text in which an emoji (a whole character cluster) counts as one character.
 */
object EmojiUtils {

    /** Character index of each cluster boundary, starting with 0 and ending with text.length. */
    private fun boundaries(text: CharSequence): List<Int> {
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text.toString())
        val result = mutableListOf<Int>()
        var index = iterator.first()
        while (index != BreakIterator.DONE) {
            result.add(index)
            index = iterator.next()
        }
        return result
    }

    fun length(text: CharSequence): Int = (boundaries(text).size - 1).coerceAtLeast(0)

    /** The part from cluster start to cluster end (clamped to the text). */
    fun subSequence(text: CharSequence, start: Int, end: Int): CharSequence {
        val bounds = boundaries(text)
        val last = bounds.size - 1
        if (last <= 0) return ""
        val from = bounds[start.coerceIn(0, last)]
        val to = bounds[end.coerceIn(0, last)]
        return if (from < to) text.subSequence(from, to) else ""
    }
}
