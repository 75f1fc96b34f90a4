package app.classify.parser

/**
 * Which endpoint a list of recommend blocks came from; the parser checks each block's style
 * against the styles that endpoint is expected to send.
 */
enum class RecommendSource {
    DATA_V3,
    SEARCH_V239,
    HOT_SEARCH_V21,
    UNKNOWN
}
