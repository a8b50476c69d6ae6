/*
 * Hilt qualifier that separates same-typed bindings annotated with StaticMediaRetrofit.
 */
package jp.miveza.hamiand1.tver.data.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class StaticMediaRetrofit
