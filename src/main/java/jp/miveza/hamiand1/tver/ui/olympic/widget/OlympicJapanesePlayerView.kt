/*
 * Hosts the player RecyclerView inside a LinearLayout. setup() must run before update(), because
 * update() only submits when the adapter is an OlympicJapanesePlayerAdapter and otherwise does
 * nothing. Landscape uses a five-span grid and portrait uses a horizontal list; after setup, only
 * tablets switch between them. Detaching from the window clears the adapter, layout manager and
 * decorations, so setup() is needed again after reattaching.
 */
package jp.miveza.hamiand1.tver.ui.olympic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ViewOlympicLivePlayerBinding

class OlympicJapanesePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as the parent attaches the inflated views straight into this LinearLayout.
     */
    private val binding = ViewOlympicLivePlayerBinding.inflate(LayoutInflater.from(context), this)
    private val isTablet by lazy { resources.getBoolean(R.bool.is_tablet) }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detach()
    }

    fun setup(isLandscape: Boolean) {
        // Each call adds another decoration, so calling it repeatedly without detach() stacks the
        // offsets.
        binding.player.addItemDecoration(OlympicJapanesePlayerItemDecoration(context))
        binding.player.adapter = OlympicJapanesePlayerAdapter()
        setupLayoutManager(isLandscape)
    }

    fun detach() {
        binding.player.adapter = null
        binding.player.layoutManager = null
        // 後ろから削除してインデックスのずれを防ぐ
        for (i in binding.player.itemDecorationCount - 1 downTo 0) {
            binding.player.removeItemDecorationAt(i)
        }
    }

    fun changeConfiguration(isLandscape: Boolean) {
        // タブレット以外は単一レイアウトなのでここからは処理しない
        if (isTablet.not()) {
            return
        }
        setupLayoutManager(isLandscape)
    }

    fun update(item: List<OlympicJapanesePlayerViewData>) {
        (binding.player.adapter as? OlympicJapanesePlayerAdapter)?.submitList(item)
    }

    private fun setupLayoutManager(isLandscape: Boolean) {
        if (isLandscape) {
            // The span count of 5 matches the decoration's position % 5 first-column rule.
            binding.player.layoutManager = GridLayoutManager(context, TABLET_SPAN_SIZE)
        } else {
            binding.player.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }

    companion object {
        private const val TABLET_SPAN_SIZE = 5
    }
}
