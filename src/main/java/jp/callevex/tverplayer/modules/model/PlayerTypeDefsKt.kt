/*
 * Lets a nullable MediaType read as UNKNOWN instead of null.
 */
@file:JvmName("PlayerTypeDefsKt")

package jp.callevex.tverplayer.modules.model

fun PlayerTypeDefs.MediaType?.orEmpty(): PlayerTypeDefs.MediaType = this ?: PlayerTypeDefs.MediaType.UNKNOWN
