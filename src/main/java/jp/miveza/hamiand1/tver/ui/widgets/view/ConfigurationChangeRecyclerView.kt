/*
 * A RecyclerView that also acts as an OnConfigurationChangedProvider and forwards each
 * configuration change to registered Consumer listeners after the normal handling. It has only the
 * two-argument constructor used for XML inflation.
 */
package jp.miveza.hamiand1.tver.ui.widgets.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.core.content.OnConfigurationChangedProvider
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView

class ConfigurationChangeRecyclerView(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs), OnConfigurationChangedProvider {

    /**
     * A plain list: the same listener added twice is called twice, and each remove drops only one
     * copy.
     */
    private val onConfigurationChangedListeners = mutableListOf<Consumer<Configuration>>()

    override fun addOnConfigurationChangedListener(listener: Consumer<Configuration>) {
        onConfigurationChangedListeners.add(listener)
    }

    override fun removeOnConfigurationChangedListener(listener: Consumer<Configuration>) {
        onConfigurationChangedListeners.remove(listener)
    }

    fun clearOnConfigurationChangedListener() {
        onConfigurationChangedListeners.clear()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // It iterates over a copy, so a listener can remove itself or others during dispatch
        // without breaking the loop.
        onConfigurationChangedListeners.toList().forEach {
            it.accept(newConfig)
        }
    }
}
