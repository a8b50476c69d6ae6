/*
 * Lets lint limit annotated String values to the one listed constant.
 */
package jp.miveza.hamiand1.tver.olympic.data.api

import androidx.annotation.StringDef

/**
 * OlympicApi の「Path」パラメタに設定することが可能な UID 定数。
 */
@StringDef(
    VERSION_2022,
)
@Retention(AnnotationRetention.SOURCE)
annotation class OlympicApiUid
