/*
 * Initialisation settings holding a space ID and a CDN endpoint, both nullable and mutable.
 */
package jp.co.renmeto.sdk.data

data class InitConfig(
    var spaceId: String? = null,
    var cdnEndpoint: String? = null,
)
