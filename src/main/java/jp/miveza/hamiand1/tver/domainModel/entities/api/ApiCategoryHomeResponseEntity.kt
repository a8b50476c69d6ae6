/*
 * Holds a category home response with its category tabs and home components, both non-null lists,
 * read and written by Moshi through ApiCategoryHomeResponseEntityJsonAdapter.
 */
package jp.miveza.hamiand1.tver.domainModel.entities.api

import com.squareup.moshi.JsonClass

import java.io.Serializable

import jp.miveza.hamiand1.tver.domainModel.entities.Entity

@JsonClass(generateAdapter = true)
data class ApiCategoryHomeResponseEntity(
    val categoryTabs: List<CategoryTabEntity>,
    val components: List<ApiHomeComponentEntity>,
) : Entity(), Serializable
