package jp.miveza.hamiand1.tver.domainModel.entities

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass
import java.io.Serializable

// 都道府県 COLLECTIONS
@JsonClass(generateAdapter = true)
data class AreaInfo(
    val id: Int,
    @SerializedName("area_name")
    val areaName: String,
    @SerializedName("prefecture_code")
    val prefectureCode: Int,
    @SerializedName("belong_to")
    val parentName: String,
    val showing: Boolean
) : Serializable
