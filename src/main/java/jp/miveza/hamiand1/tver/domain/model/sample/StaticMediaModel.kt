/*
 * Pairs a media ID, name and description with the project ID, API key and host values that
 * loadMedia also takes.
 */
package jp.miveza.hamiand1.tver.domain.model.sample

data class StaticMediaModel(
    val mediaId: String,
    val name: String,
    val projectId: String,
    val description: String,
    val apiKey: String,
    val host: String,
)
