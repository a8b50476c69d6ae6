/*
 * Marker annotation with SOURCE retention, so it is not kept at runtime and cannot be read by
 * reflection.
 */
package jp.miveza.hamiand1.feature.home.extention

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class PLATFORM
