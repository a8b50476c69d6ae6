package jp.renmeto.appsdk.data

/**
 * Identifies a live stream of the player service.
 */
data class TVerAppVideoObject(
    val mediaID: String?,
    val apiKey: String?,
    val projectID: String?
)
