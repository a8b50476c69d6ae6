package jp.renmeto.appsdk.data

/**
 * Identifies a live stream of the player service.
 */
data class TVerAppVideoObject(
    val mediaId: String?,
    val apiKey: String?,
    val projectId: String?
)
