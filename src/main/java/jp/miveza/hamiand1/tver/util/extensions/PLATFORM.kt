/*
 * Source-only annotation that limits a String to the "android" or "androidtv" constants.
 */
package jp.miveza.hamiand1.tver.util.extensions

import androidx.annotation.StringDef

@StringDef(ANDROID, ANDROID_TV)
@Retention(AnnotationRetention.SOURCE)
annotation class PLATFORM
