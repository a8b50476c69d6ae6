/*
 * Binds the action row of a live episode, with share and favorite buttons shown and the like and
 * watch-later controls hidden. The component observes the given lifecycle: on create it attaches
 * to the favorite presenter and subscribes to favorite-change events, and on destroy it detaches
 * from both. A favorite tap disables the button, reports the current state to the callback and
 * asks the presenter to flip it. The presenter's result callbacks, or an event for the same series
 * id, then update isFavorite and redraw the button.
 */
package jp.miveza.hamiand1.tver.ui.widgets.adapter.item

import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import io.reactivex.disposables.CompositeDisposable

import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemVideoTopActionsBinding
import jp.miveza.hamiand1.tver.domainModel.apis.ApiServiceError
import jp.miveza.hamiand1.tver.eventbus.bus.EventBus
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenter
import jp.miveza.hamiand1.tver.presenters.api.ApiFavoriteSeriesRegistrationPresenterListener
import jp.miveza.hamiand1.tver.util.Exclusive

class LiveEpisodeActionsComponent(
    private val seriesId: String?,
    private var isFavorite: Boolean,
    private val shareClickListener: () -> Unit,
    private val onFavoriteCheckListener: (Boolean, String?) -> Unit,
    ownerLifecycle: LifecycleOwner
) : ComponentBinder<ListItemVideoTopActionsBinding>(
    R.layout.list_item_video_top_actions,
    ListItemVideoTopActionsBinding::class
), DefaultLifecycleObserver, ApiFavoriteSeriesRegistrationPresenterListener {

    /**
     * Set in onBind and cleared in onUnbind. Callbacks that arrive while no row is bound only
     * update the fields, and the next bind redraws the button from them.
     */
    private var mBinding: ListItemVideoTopActionsBinding? = null
    /**
     * True from a favorite tap until the presenter reports success or error. While it is true the
     * button stays disabled, so a second request cannot start.
     */
    private var mFavoriteRegistering = false

    private val mDisposables = CompositeDisposable()

    private val mFavoriteRegistrationPresenter = ApiFavoriteSeriesRegistrationPresenter()

    init {
        // Because the observer is added in init, androidx dispatches onCreate right away if the
        // owner is already at or past CREATED.
        ownerLifecycle.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
        mFavoriteRegistrationPresenter.setListener(this)
        mDisposables.add(EventBus.subscribe(FavoriteSeriesRegistrationChangedEvent::class.java) {
            // Events for other series are ignored. A null seriesId matches only events whose
            // seriesId is also null.
            if (seriesId == it.seriesId) {
                this.isFavorite = it.isFavorite
                updateFavoriteStateView()
            }
        })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onDestroy(owner)
        mFavoriteRegistrationPresenter.setListener(null)
        // clear() disposes the subscription but keeps the container usable, so a later onCreate
        // can add to it again.
        mDisposables.clear()
    }

    override fun onBind(binding: ListItemVideoTopActionsBinding) {
        mBinding = binding
        updateFavoriteStateView()

        // いいね・あとで見るは非表示
        binding.good.visibility = View.GONE
        binding.goodCount.visibility = View.GONE
        binding.seeLater.visibility = View.GONE
        binding.seeLaterLabel.visibility = View.GONE

        binding.share.setOnClickListener { Exclusive.normal().tap { shareClickListener() } }

        binding.favorite.setOnClickListener {
            Exclusive.normal().tap {
                mFavoriteRegistering = true
                updateFavoriteStateView()

                // The callback gets the state before the change, so true means the user is
                // removing the favorite.
                onFavoriteCheckListener(isFavorite, seriesId)

                // The request direction follows the current isFavorite. The flag itself changes
                // only when the presenter reports back, not here.
                if (isFavorite) {
                    mFavoriteRegistrationPresenter.unregisterFavoriteSeries(seriesId)
                } else {
                    mFavoriteRegistrationPresenter.registerFavoriteSeries(seriesId)
                }
            }
        }
    }

    override fun onUnbind(binding: ListItemVideoTopActionsBinding) {
        mBinding = null
    }

    override fun onApiFavoriteSeriesRegistered() {
        isFavorite = true
        mFavoriteRegistering = false
        updateFavoriteStateView()
    }

    override fun onApiFavoriteSeriesUnregistered() {
        isFavorite = false
        mFavoriteRegistering = false
        updateFavoriteStateView()
    }

    /**
     * On error isFavorite is left unchanged, so the re-enabled button shows the state from before
     * the tap.
     */
    override fun onApiFavoriteSeriesRegistrationError(error: ApiServiceError) {
        mFavoriteRegistering = false
        updateFavoriteStateView()
    }

    private fun updateFavoriteStateView() {
        val binding = mBinding ?: return

        // While a request is pending only the enabled flag changes, so the old icon stays visible.
        if (mFavoriteRegistering) {
            binding.favorite.isEnabled = false
        } else {
            binding.favorite.isEnabled = true
            binding.favorite.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    when (isFavorite) {
                        true -> R.mipmap.ic_40_btn_fav_active_on
                        false -> R.mipmap.ic_40_btn_fav_active
                    }
                )
            )
        }
    }
}
