package jp.miveza.hamiand1.tver.core.common.domain.notification.data

import java.io.Serializable

/**
 * Where the app was opened from (EntryPoint.value), with the link's query parameters.
 */
data class Payload(
    val sourceType: String,
    val referrer: String? = null,
    val appPackage: String? = null,
    val parameters: Map<String, String> = emptyMap()
) : Serializable
