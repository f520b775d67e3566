package g.i.y.u.b

/**
 * The named values of a sticker (selfScaleX, selfCenterX, videoWidth, …) that the transform values
 * of an animation are written in. [toScreen] works out one such value: a number, a name, or an
 * expression of them with + - * / and parentheses.
 */
class TransformParams : HashMap<String, Number>() {

    /** Null or blank gives 0; a name that isn't set or text that doesn't parse throws. */
    fun toScreen(expression: String?): Float {
        if (expression.isNullOrBlank()) return 0f
        val parser = Parser(expression)
        val value = parser.sum()
        require(parser.atEnd()) { "Unexpected text in '$expression'" }
        return value.toFloat()
    }

    private inner class Parser(private val text: String) {
        private var pos = 0

        fun atEnd(): Boolean {
            skipSpaces()
            return pos >= text.length
        }

        fun sum(): Double {
            var value = product()
            while (true) {
                value = when (peek()) {
                    '+' -> { pos++; value + product() }
                    '-' -> { pos++; value - product() }
                    else -> return value
                }
            }
        }

        private fun product(): Double {
            var value = unary()
            while (true) {
                value = when (peek()) {
                    '*' -> { pos++; value * unary() }
                    '/' -> { pos++; value / unary() }
                    else -> return value
                }
            }
        }

        private fun unary(): Double = when (peek()) {
            '-' -> { pos++; -unary() }
            '+' -> { pos++; unary() }
            '(' -> {
                pos++
                val value = sum()
                require(peek() == ')') { "Missing ')' in '$text'" }
                pos++
                value
            }
            else -> operand()
        }

        private fun operand(): Double {
            skipSpaces()
            val start = pos
            while (pos < text.length && (text[pos].isLetterOrDigit() || text[pos] == '.' || text[pos] == '_')) pos++
            val token = text.substring(start, pos)
            require(token.isNotEmpty()) { "Missing value in '$text'" }
            return token.toDoubleOrNull()
                ?: this@TransformParams[token]?.toDouble()
                ?: throw IllegalArgumentException("Unknown name '$token' in '$text'")
        }

        private fun peek(): Char? {
            skipSpaces()
            return text.getOrNull(pos)
        }

        private fun skipSpaces() {
            while (pos < text.length && text[pos].isWhitespace()) pos++
        }
    }
}
