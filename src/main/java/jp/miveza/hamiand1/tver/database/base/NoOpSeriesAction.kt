/*
 * An empty no-argument callback, a separate instance from noOpAction.
 */
package jp.miveza.hamiand1.tver.database.base

val noOpSeriesAction: () -> Unit = {}
