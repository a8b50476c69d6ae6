/*
 * Callback taking a cause string; operator invoke lets instances be called like functions.
 */
package jp.miveza.hamiand1.tver.ui.fragments.container.iface

interface IOnBackStackClearedListener {
    operator fun invoke(cause: String)
}
