/*
 * Limits annotated String values to the two asset names, checked at lint time only.
 */
package jp.miveza.hamiand1.tver.util

import androidx.annotation.StringDef

@StringDef(value = [DOMAIN_LIST, IP_LIST])
@Retention(AnnotationRetention.SOURCE)
annotation class JsonFileName
