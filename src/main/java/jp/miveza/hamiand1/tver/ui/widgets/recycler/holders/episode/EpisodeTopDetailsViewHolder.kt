/*
 * Binds the top details block of an episode screen: series and episode titles, broadcaster, air
 * date and deadline text, a collapsible description with a horizontal talent list, like,
 * watch-later and share buttons, and a series favorite button with its count and thumbnail.
 * Construction inflates the layout, builds the talent adapter and wires the collapse listener. The
 * caller then calls initActionsButtonComponent and initFavoriteComponent with a
 * CompositeDisposable, which holds the event bus subscriptions until the caller disposes it. A
 * click logs analytics and then asks ActionButtonsApiWrapper to register or unregister. When a bus
 * event arrives for the same episode or series id, the matching notify method runs. The wrapper is
 * the shared source of ids, flags and counts.
 */
package jp.miveza.hamiand1.tver.ui.widgets.recycler.holders.episode

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.reactivex.disposables.CompositeDisposable
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemEpisodeTopDetailsBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiEpisodeTalentsResponseEntity
import jp.miveza.hamiand1.tver.eventbus.event.FavoriteSeriesRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.GoodRegistrationChangedEvent
import jp.miveza.hamiand1.tver.eventbus.event.LaterRegistrationChangedEvent
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.ui.fragments.episode.ActionButtonsApiWrapper
import jp.miveza.hamiand1.tver.ui.widgets.recycler.adapters.HorizontalActorAdapter
import jp.miveza.hamiand1.tver.util.NumberUtil
import jp.renmeto.appsdk.TVerApp

/**
 * The primary constructor takes an already inflated binding. The init block writes the two titles
 * through the text properties.
 */
class EpisodeTopDetailsViewHolder
(
    private val binding: ListItemEpisodeTopDetailsBinding,
    seriesTitle: CharSequence? = null,
    episodeTitle: CharSequence? = null,
    actors: List<ApiEpisodeTalentsResponseEntity.Talent>,
    private val actionsWrapper: ActionButtonsApiWrapper,
    private val hasScreenName: IHasScreenName,
    actorListener: HorizontalActorAdapter.OnTalentSelectedListener
) : RecyclerView.ViewHolder(binding.root) {

    // Takes the titles from apiEpisode.episode.content and the talents from apiTalents.contents,
    // then delegates to the inflating constructor.
    constructor(parent: ViewGroup,
        apiEpisode: ApiEpisodeResponseEntity,
        apiTalents: ApiEpisodeTalentsResponseEntity,
        actionsWrapper : ActionButtonsApiWrapper,
        hasScreenName: IHasScreenName,
        actorListener: HorizontalActorAdapter.OnTalentSelectedListener
    ) : this(parent, apiEpisode.episode.content.seriesTitle, apiEpisode.episode.content.title, apiTalents.contents, actionsWrapper, hasScreenName, actorListener)

    // Inflates with attachToRoot false, because RecyclerView attaches item views itself. The
    // parent only supplies the context and layout params.
    constructor(parent: ViewGroup,
                seriesTitle: CharSequence? = null,
                episodeTitle: CharSequence? = null,
                actors: List<ApiEpisodeTalentsResponseEntity.Talent>,
                actionsWrapper : ActionButtonsApiWrapper,
                hasScreenName: IHasScreenName,
                actorListener: HorizontalActorAdapter.OnTalentSelectedListener
                ) :
            this(ListItemEpisodeTopDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                seriesTitle, episodeTitle, actors, actionsWrapper, hasScreenName, actorListener)

    private val goodAnimation : Animation
    private val actorAdapter: HorizontalActorAdapter

    // This property and the text properties below store nothing of their own. Reading one returns
    // whatever text the bound view currently holds.
    var seriesTitle: CharSequence?
        get() = binding.seriesTitle.text
        set(value) { binding.seriesTitle.text = value }

    var episodeTitle: CharSequence?
        get() = binding.episodeTitle.text
        set(value) { binding.episodeTitle.text = value }

    var broadcasterText: CharSequence?
        get() = binding.broadcaster.text
        set(value) { binding.broadcaster.text = value }

    var onAirDateText: CharSequence?
        get() = binding.onAirDate.text
        set(value) { binding.onAirDate.text = value }

    var deadlineText: CharSequence?
        get() = binding.deadline.text
        set(value) { binding.deadline.text = value }

    var description: CharSequence?
        get() = binding.collapsibleDetails.description
        set(value) {
            binding.collapsibleDetails.description = value
        }

    var copyright: CharSequence?
        get() = binding.collapsibleDetails.copyright
        set(value) { binding.collapsibleDetails.copyright = value }

    // False maps to GONE, not INVISIBLE, so a hidden section takes no layout space. The same holds
    // for the other two visibility flags.
    var actionButtonsVisible: Boolean
        get() = binding.actionButtons.visibility == View.VISIBLE
        set(value) {
            binding.actionButtons.visibility = if (value) View.VISIBLE else View.GONE
        }

    var favoriteCountVisible: Boolean
        get() = binding.favoriteCountContainer.visibility == View.VISIBLE
        set(value) {
            binding.favoriteCountContainer.visibility = if (value) View.VISIBLE else View.GONE
        }

    var descriptionVisible: Boolean
        get() = binding.collapsibleDetails.visibility == View.VISIBLE
        set(value) {
            binding.collapsibleDetails.visibility = if (value) View.VISIBLE else View.GONE
        }

    // The value is passed straight through to providerContainer's orientation.
    var providerOrientation: Int
        get() = binding.providerContainer.orientation
        set(orientation) {
            binding.providerContainer.orientation = orientation
        }

    // Read from the wrapper on every access, so event filtering and log labels follow the
    // wrapper's current id. A null id makes the log path "/series/null", since Kotlin string
    // concatenation prints null.
    private val seriesId : String?
        get() = actionsWrapper.seriesId

    private val episodeId : String?
        get() = actionsWrapper.episodeId

    // Each call adds two more subscriptions to disposable, so calling it twice delivers each event
    // twice. The click listeners are simply replaced.
    fun initActionsButtonComponent(disposable: CompositeDisposable) {
        disposable.add(EventBus.subscribe(GoodRegistrationChangedEvent::class.java) {
            // Events for other episodes are ignored. Kotlin == on String? also treats two null ids
            // as a match.
            if (it.episodeId == episodeId) {
                notifyGoodCountChanged()
            }
        })
        disposable.add(EventBus.subscribe(LaterRegistrationChangedEvent::class.java) {
            if (it.episodeId == episodeId) {
                notifyLaterStateChanged()
            }
        })

        val holder = this
        binding.good.setOnClickListener { view ->
            view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.bounce))

            // The state is read before the call, so the logged action matches the toggle. For
            // example, isGood true logs "like/remove" and calls callUnregisterGood.
            val good = holder.actionsWrapper.isGood

            val dvr = if (good) DataRepository.isDVR() else DataRepository.isDVR()
            // The label is "/episode/" plus the id, so an id of "abc" gives "/episode/abc". The
            // same action string goes to both analytics calls.
            TverLog.sendEvent(true, false, holder.hasScreenName.screenName, TverLog.GAType.EVENT, "app", if (good) "like/remove" else "like/add", "/episode/" + holder.episodeId)
            TverLog.sendTVerTagEvent(holder.hasScreenName, "app", if (good) "like/remove" else "like/add", "/episode/" + holder.episodeId)

            // No count is redrawn here. goodCount changes only when the
            // GoodRegistrationChangedEvent subscription calls notifyGoodCountChanged.
            if (good) {
                holder.actionsWrapper.callUnregisterGood()
            } else {
                holder.actionsWrapper.callRegisterGood()
            }
        }
        binding.seeLater.setOnClickListener { view ->
            view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.bounce))

            // The same toggle pattern as the good button, keyed on isLater.
            val later = holder.actionsWrapper.isLater

            val dvr = if (later) DataRepository.isDVR() else DataRepository.isDVR()
            TverLog.sendEvent(true, false, holder.hasScreenName.screenName, TverLog.GAType.EVENT, "app", if (later) "later/remove" else "later/add", "/episode/" + holder.episodeId)
            TverLog.sendTVerTagEvent(holder.hasScreenName, "app", if (later) "later/remove" else "later/add", "/episode/" + holder.episodeId)

            if (holder.actionsWrapper.isLater) {
                holder.actionsWrapper.callUnregisterLater()
            } else {
                holder.actionsWrapper.callRegisterLater()
            }
        }
        binding.share.setOnClickListener { view ->
            view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.bounce))
            // Share is logged with an empty label and no episode id, and it is not sent through
            // sendTVerTagEvent.
            TverLog.sendEvent(true, false, holder.hasScreenName.screenName, TverLog.GAType.EVENT, "app", "share", "")
            holder.actionsWrapper.callShare()
        }
    }

    // Each call adds one more FavoriteSeriesRegistrationChangedEvent subscription to disposable.
    // It filters by series id, not episode id.
    fun initFavoriteComponent(disposable: CompositeDisposable) {
        disposable.add(EventBus.subscribe(FavoriteSeriesRegistrationChangedEvent::class.java) {
            if (it.seriesId == seriesId) {
                notifyFavoriteCountChanged()
            }
        })

        val holder = this
        // Unlike the action buttons, this click plays no bounce animation. Its log path uses
        // "/series/" with the series id.
        binding.favoriteButton.setOnClickListener {
            val favorite = holder.actionsWrapper.isFavorite
            TverLog.sendEvent(true, false, holder.hasScreenName.screenName, TverLog.GAType.EVENT, "app", if (favorite) "fav/remove" else "fav/add", "/series/" + holder.seriesId)
            TverLog.sendTVerTagEvent(holder.hasScreenName, "app", if (favorite) "fav/remove" else "fav/add", "/series/" + holder.seriesId)

            if (favorite) {
                holder.actionsWrapper.callUnregisterFavorite()
            } else {
                holder.actionsWrapper.callRegisterFavorite()
            }
        }
    }

    fun notifyLaterStateChanged() {

    }


    // Reads the wrapper's current count when called, so the wrapper must already hold the new
    // value. NumberUtil.expressRounded formats it.
    fun notifyGoodCountChanged() {
        binding.goodCount.setText(NumberUtil.expressRounded(actionsWrapper.goodCount))
    }

    fun notifyFavoriteCountChanged() {
        // The rounded count is inserted into the favorite_count_component_format string resource.
        binding.favCount.setText(binding.favCount.context.getString(R.string.favorite_count_component_format, NumberUtil.expressRounded(actionsWrapper.favoriteCount)))
    }

    // Builds the thumbnail URL from seriesId, version and the SMALL size. Memory and disk caching
    // are both disabled, so every call loads the image again. The no-image mipmap shows while
    // loading and on error.
    fun setFavoriteCountThumbnail(version : Int) {
        GlideApp.with(binding.favSeriesThumbnail)
                .load(TVerApp.getSeriesThumbnailURL(seriesId, version, TVerApp.ThumbnailSize.SMALL))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.img_episode_noimage_medium)
                .error(R.mipmap.img_episode_noimage_medium)
                .into(binding.favSeriesThumbnail)
    }

    // Runs from init only after actorAdapter is assigned, because the adapter is handed to the
    // collapsible widget here.
    private fun initDescriptionComponent() {
        binding.collapsibleDetails.setHorizontalRecyclerAdapter(actorAdapter)

        val holder = this
        // nowCollapsing is true when the description closes. On open, a second sendEvent call
        // carrying only the screen name follows the open log.
        binding.collapsibleDetails.setOnChangeCollapsingListener { nowCollapsing ->
            TverLog.sendEvent(true, false, holder.hasScreenName.screenName, TverLog.GAType.EVENT, "app", if (nowCollapsing) "description/close" else "description/open", "")
            TverLog.sendTVerTagEvent(holder.hasScreenName, "app", if (nowCollapsing) "description/close" else "description/open")

            if (!nowCollapsing) {
                TverLog.sendEvent(false, false, holder.hasScreenName.screenName)
            }
        }
    }

    // Runs after the property declarations above. The this. prefix is needed because the
    // constructor parameters shadow the properties, and without it the setters that write into the
    // views would not run.
    init {
        actorAdapter = HorizontalActorAdapter(actors, hasScreenName, actorListener)
        goodAnimation = AnimationUtils.loadAnimation(binding.root.context, R.anim.good_animation)

        this.seriesTitle = seriesTitle
        this.episodeTitle = episodeTitle
        initDescriptionComponent()
    }

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.list_item_episode_top_details
    }
}
