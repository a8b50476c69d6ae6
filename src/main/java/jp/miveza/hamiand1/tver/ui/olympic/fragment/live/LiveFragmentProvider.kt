/*
 * Wraps a fixed fragment as a function that returns that same fragment.
 */
package jp.miveza.hamiand1.tver.ui.olympic.fragment.live

import androidx.fragment.app.Fragment

class LiveFragmentProvider(private val fragment: Fragment) : () -> Fragment by { fragment }
