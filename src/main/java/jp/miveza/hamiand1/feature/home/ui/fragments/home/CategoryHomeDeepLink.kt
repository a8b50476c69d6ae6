/*
 * Immutable value holding three optional strings for a category home deep link.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home

data class CategoryHomeDeepLink(
    val target: String?,
    val query: String?,
    val entryPoint: String?,
)
