/*
 * Source-only annotation that limits annotated String values to IP_LIST or DOMAIN_LIST.
 */
package jp.miveza.hamiand1.tver.util.extensions

import androidx.annotation.StringDef

@StringDef(IP_LIST, DOMAIN_LIST)
@Retention(AnnotationRetention.SOURCE)
annotation class JsonFileName
