/*
 * Distinguishes the Dispatchers.IO CoroutineScope binding from other CoroutineScope bindings.
 */
package jp.miveza.hamiand1.tver.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IoScope
