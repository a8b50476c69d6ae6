/*
 * Groups five image-related strings into one serializable value with data-class equality.
 */
package jp.miveza.hamiand1.tver.domainModel.entities

import java.io.Serializable

data class ProgramInformationImageEntity(
    val image: String,
    val text: String,
    val right: String,
    val large: String,
    val small: String
) : Entity(), Serializable
