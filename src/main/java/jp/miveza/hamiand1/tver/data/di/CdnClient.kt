/*
 * Dagger qualifier that separates same-typed bindings, kept in class files by BINARY retention.
 */
package jp.miveza.hamiand1.tver.data.di

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CdnClient
