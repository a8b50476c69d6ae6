/*
 * Lets lint limit annotated String values to the two listed version constants.
 */
package jp.miveza.hamiand1.tver.olympic.data.api

import androidx.annotation.StringDef

/**
 * OlympicApi の「Path」パラメタに設定することが可能な Version 定数。
 */
@StringDef(
    VERSION_2022,
    VERSION_2024,
)
@Retention(AnnotationRetention.SOURCE)
annotation class OlympicApiVersion
