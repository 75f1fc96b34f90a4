/*
 * Packs the feedback fields into a map under snake_case keys and posts it; a null contact stays in
 * the map as a null entry.
 */
package app.feedback2

import app.api.ApiService

internal suspend fun ApiService.submitFeedback(
    typeId: Int,
    content: String,
    contact: String?,
    images: List<String>,
): Any? {
    val parameters =
        mapOf(
            "type_id" to typeId,
            "content" to content,
            "contact" to contact,
            "images" to images,
        )
    return postFeedback(parameters)
}
