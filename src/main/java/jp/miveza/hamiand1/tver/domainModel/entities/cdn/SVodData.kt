package jp.miveza.hamiand1.tver.domainModel.entities.cdn

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

/**
 * SVOD配信先情報Entityです。
 *
 * @param name 配信サービス名
 * @param url 配信先URL
 */
@JsonClass(generateAdapter = true)
data class SVodData(
    val name: String,
    val url: String
) : Entity(), Serializable
