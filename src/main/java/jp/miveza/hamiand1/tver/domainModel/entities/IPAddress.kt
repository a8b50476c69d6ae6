package jp.miveza.hamiand1.tver.domainModel.entities

import kotlinx.serialization.Serializable

// IPアドレスクラス COLLECTIONS
@Serializable
data class IPAddress(val name: String)
