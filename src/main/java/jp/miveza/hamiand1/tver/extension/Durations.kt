/*
 * Paired expand and collapse durations for two sizes; each collapse is 50 shorter than its expand.
 */
package jp.miveza.hamiand1.tver.extension

const val MEDIUM_EXPAND_DURATION: Long = 250

const val MEDIUM_COLLAPSE_DURATION: Long = 200

const val LARGE_EXPAND_DURATION: Long = 300

const val LARGE_COLLAPSE_DURATION: Long = 250
