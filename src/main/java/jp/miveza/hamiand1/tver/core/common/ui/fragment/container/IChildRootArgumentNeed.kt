/*
 * Lets an implementer write default arguments into a Bundle, given a Context.
 */
package jp.miveza.hamiand1.tver.core.common.ui.fragment.container

import android.content.Context
import android.os.Bundle

interface IChildRootArgumentNeed {
    fun setDefaultArguments(context: Context, bundle: Bundle)
}
