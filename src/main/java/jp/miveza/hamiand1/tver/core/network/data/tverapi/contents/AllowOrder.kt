/*
 * Key and name pair that works with both kotlinx.serialization and Java serialization.
 */
package jp.miveza.hamiand1.tver.core.network.data.tverapi.contents

import kotlinx.serialization.Serializable

@Serializable
data class AllowOrder (
    val key: String,
    val name: String
) : java.io.Serializable
