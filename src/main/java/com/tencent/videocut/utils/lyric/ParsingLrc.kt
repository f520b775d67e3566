package com.tencent.videocut.utils.lyric

import g.i.y.lyric.Sentence
import g.i.y.lyric.SentenceList

/**
 * Parses LRC lyrics: each `[mm:ss.xx]text` line (a line may carry several time tags) is a sentence
 * that lasts until the next one starts; the last lasts [LAST_SENTENCE_MS]. Times are in ms.
 */
class ParsingLrc(private val content: String) {

    fun parse(): SentenceList {
        val timed = mutableListOf<Pair<Long, String>>()
        content.lineSequence().forEach { line ->
            val tags = TIME_TAG.findAll(line).toList()
            if (tags.isEmpty()) return@forEach
            val text = line.substring(tags.last().range.last + 1).trim()
            tags.forEach { tag ->
                val (min, sec, frac) = tag.destructured
                val fracMs = if (frac.isEmpty()) 0L else frac.padEnd(3, '0').take(3).toLong()
                timed += (min.toLong() * 60_000 + sec.toLong() * 1000 + fracMs) to text
            }
        }
        timed.sortBy { it.first }
        val sentences = timed.mapIndexed { i, (start, text) ->
            val next = timed.getOrNull(i + 1)?.first ?: (start + LAST_SENTENCE_MS)
            Sentence(sentenceText = text, startTimeValue = start, durationValue = next - start)
        }
        return SentenceList(0, 0, sentences)
    }

    companion object {
        private val TIME_TAG = Regex("""\[(\d+):(\d+)(?:[.:](\d+))?]""")
        private const val LAST_SENTENCE_MS = 5000L
    }
}
