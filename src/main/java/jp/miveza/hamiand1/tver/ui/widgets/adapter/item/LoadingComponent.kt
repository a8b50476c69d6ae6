/*
 * Shows a loading row whose image spins from bind until unbind. On unbind the animation is cleared
 * so a recycled view does not keep running it.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import android.view.animation.AnimationUtils

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemLoadingBinding

class LoadingComponent : ComponentBinder<ListItemLoadingBinding>(
    R.layout.list_item_loading,
    ListItemLoadingBinding::class
) {

    override fun onBind(binding: ListItemLoadingBinding) {
        // A new Animation is loaded on every bind rather than shared between rows.
        val rotation =
            AnimationUtils.loadAnimation(binding.root.context, R.anim.loading_rotation)
        binding.loading.startAnimation(rotation)
    }

    override fun onUnbind(binding: ListItemLoadingBinding) {
        binding.loading.clearAnimation()
    }
}
