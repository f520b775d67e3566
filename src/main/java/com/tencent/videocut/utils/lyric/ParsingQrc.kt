package com.tencent.videocut.utils.lyric

import g.i.y.lyric.LyricCharacter
import g.i.y.lyric.Sentence
import g.i.y.lyric.SentenceList

/**
 * Parses QRC (word by word) lyrics: each `[start,duration]` line is a sentence whose words are
 * written `word(start,duration)`; times are in ms. A word keeps its character range in the text.
 */
class ParsingQrc(private val content: String) {

    fun parse(): SentenceList {
        val sentences = SENTENCE.findAll(content).map { line ->
            val (start, duration, body) = line.destructured
            val text = StringBuilder()
            val characters = ArrayList<LyricCharacter>()
            WORD.findAll(body).forEach { word ->
                val (wordText, wordStart, wordDuration) = word.destructured
                val from = text.length
                text.append(wordText)
                characters += LyricCharacter(wordStart.toLong(), wordDuration.toLong(), from, text.length)
            }
            Sentence(
                sentenceText = if (characters.isEmpty()) body.trim() else text.toString(),
                startTimeValue = start.toLong(),
                durationValue = duration.toLong(),
                secondSentenceList = characters,
            )
        }.toList()
        return SentenceList(0, 0, sentences)
    }

    companion object {
        private val SENTENCE = Regex("""\[(\d+),(\d+)]([^\r\n\["]*)""")
        private val WORD = Regex("""([^()]*)\((\d+),(\d+)\)""")
    }
}
