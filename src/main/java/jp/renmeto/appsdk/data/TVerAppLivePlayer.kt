package jp.renmeto.appsdk.data

/**
 * Play data of a simulcast stream.
 */
data class TVerAppLivePlayer(
    val mediaID: String?,
    val apiKey: String?,
    val projectID: String?
)
