package align.switchmap.len

/**
 * compute derives a Long and nodes; apply builds Result from that pair.
 */
interface AlignResolver<Data, Result> {
    fun compute(data: Data): Pair<Long, List<AlignNode>>
    fun apply(data: Data, pair: Pair<Long, List<AlignNode>>): Result
}
