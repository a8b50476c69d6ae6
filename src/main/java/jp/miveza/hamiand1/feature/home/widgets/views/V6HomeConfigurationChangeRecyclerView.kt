/*
 * A RecyclerView that is its own OnConfigurationChangedProvider. Callers register Consumer
 * listeners, and each configuration change the view receives is forwarded to them after the base
 * handling. Listeners stay until they are removed one by one or cleared all at once.
 */
package jp.miveza.hamiand1.feature.home.widgets.views

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.core.content.OnConfigurationChangedProvider
import androidx.core.util.Consumer
import androidx.recyclerview.widget.RecyclerView

class V6HomeConfigurationChangeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : RecyclerView(context, attrs), OnConfigurationChangedProvider {

    /**
     * Duplicates are allowed: a listener added twice is called twice, and one remove call drops
     * only its first occurrence.
     */
    private val onConfigurationChangedListeners = mutableListOf<Consumer<Configuration>>()

    override fun addOnConfigurationChangedListener(listener: Consumer<Configuration>) {
        onConfigurationChangedListeners.add(listener)
    }

    override fun removeOnConfigurationChangedListener(listener: Consumer<Configuration>) {
        onConfigurationChangedListeners.remove(listener)
    }

    /**
     * 構成変更時のリスナーをすべてクリアする
     */
    fun clearOnConfigurationChangedListener() {
        onConfigurationChangedListeners.clear()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Iterating over a copy lets a listener add or remove listeners during dispatch without a
        // ConcurrentModificationException. Such changes take effect on the next configuration
        // change.
        onConfigurationChangedListeners.toList().forEach {
            it.accept(newConfig)
        }
    }
}
