/*
 * Expand and collapse duration constants for two sizes; each collapse value is 50 shorter than its
 * matching expand value.
 */
package jp.miveza.hamiand1.feature.home.extention

internal const val MEDIUM_EXPAND_DURATION = 250L

internal const val MEDIUM_COLLAPSE_DURATION = 200L

internal const val LARGE_EXPAND_DURATION = 300L

internal const val LARGE_COLLAPSE_DURATION = 250L
