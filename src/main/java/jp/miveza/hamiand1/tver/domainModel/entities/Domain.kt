package jp.miveza.hamiand1.tver.domainModel.entities

import kotlinx.serialization.Serializable

// ドメイン COLLECTIONS
@Serializable
data class Domain(val name: String)
