/*
 * Marker annotation kept at runtime so that reflection can find it.
 */
package jp.miveza.hamiand1.tver.core.auth

@Retention(AnnotationRetention.RUNTIME)
annotation class RequireSdkInit
