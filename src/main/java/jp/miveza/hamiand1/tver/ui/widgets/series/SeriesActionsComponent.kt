/*
 * Binds the top action area of a series detail row: the title, a provider and date line, a share
 * button, and links to an official site and to Twitter. The provider line is formatted once at
 * construction from the given context. onBind stores the binding, and each setting method reads
 * it, returning early if it is null. An empty URL hides both the link and its label. A click on a
 * link opens the URL through an ACTION_VIEW intent and sends two log events with the same action
 * and path.
 */
package jp.miveza.hamiand1.tver.ui.widgets.series

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.content.ContextCompat
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.ListItemSeriesDetailsTopActionsBinding
import jp.miveza.hamiand1.tver.logEvent.TverLog
import jp.miveza.hamiand1.tver.ui.widgets.adapter.item.ComponentBinder
import jp.miveza.hamiand1.tver.util.Exclusive

/**
 * The context is used only to build providingInfo and is not kept.
 */
class SeriesActionsComponent(context: Context,

                             private val title: String,

                             broadcastProviderName: String,
                             broadcastDateLabel: String,

                             private val siteURL: String,
                             private val twitterURL: String,
                             private val shareClickListener: () -> Unit,

                             private val screenName: String,

                             private val isNhk: Boolean
                             ) :
    ComponentBinder<ListItemSeriesDetailsTopActionsBinding>(R.layout.list_item_series_details_top_actions,
        ListItemSeriesDetailsTopActionsBinding::class) {
    /**
     * This is formatted once, so every bind reuses the same text.
     */
    private val providingInfo: String =
        context.getString(R.string.series_provide_info_text_format, broadcastProviderName, broadcastDateLabel)

    /**
     * Nothing resets this to null, so it keeps the most recent binding.
     */
    private var mBinding: ListItemSeriesDetailsTopActionsBinding? = null
    /**
     * mBinding must be assigned before the three setting calls, because each one reads it and
     * returns early when it is null.
     */
    override fun onBind(binding: ListItemSeriesDetailsTopActionsBinding) {
        mBinding = binding
        binding.seriesTitle.text = title
        binding.broadcaster.text = providingInfo
        settingShareIcon()
        settingOfficialSite()
        settingTwitter()
    }

    // シェアアイコン
    private fun settingShareIcon() {
        // The share button and its count are hidden or shown together on isNhk.
        val binding = mBinding ?: return
        // NHKの場合は非表示
        binding.share.visibility = if (isNhk) View.GONE else View.VISIBLE

        binding.shareCount.visibility = if (isNhk) View.GONE else View.VISIBLE

        // The listener is attached even when the button is hidden, and shareClickListener runs
        // before either log is sent.
        binding.share.setOnClickListener {
            Exclusive.normal().tap {
                shareClickListener()
                val comment = "【タップ】シリーズ詳細_シェア"
                TverLog.sendEvent(true, true, false, screenName,
                    TverLog.GAType.EVENT, "app", "share", "/icons/share", comment)
                TverLog.sendTVerTagEvent(screenName, "app", "share", "/icons/share")
            }
        }
    }

    // 公式サイト
    private fun settingOfficialSite() {
        val binding = mBinding ?: return
        // Only emptiness is checked, so any non-empty string is shown and passed to Uri.parse
        // unchanged.
        if (siteURL.isEmpty()) {
            // URLそもそもないとき
            binding.officialSite.visibility = View.GONE
            binding.officialSiteTitle.visibility = View.GONE
        } else {
            binding.officialSite.visibility = View.VISIBLE
            binding.officialSiteTitle.visibility = View.VISIBLE
            // The listener is only attached in the visible branch.
            binding.officialSite.setOnClickListener {
                Exclusive.normal().tap {
                    settingMoveExternalSite(siteURL)
                    val comment = "【タップ】シリーズ詳細_公式サイト"
                    TverLog.sendEvent(true, true, false, screenName,
                        TverLog.GAType.EVENT, "app", "click", "/icons/official_url", comment)
                    TverLog.sendTVerTagEvent(screenName, "app", "click", "/icons/official_url")
                }
            }
        }
    }

    // Twitter
    private fun settingTwitter() {
        val binding = mBinding ?: return
        // This follows the same empty-string rule as the official site.
        if (twitterURL.isEmpty()) {
            // URLそもそもないとき
            binding.twitter.visibility = View.GONE
            binding.twitterTitle.visibility = View.GONE
        } else {
            binding.twitter.visibility = View.VISIBLE
            binding.twitterTitle.visibility = View.VISIBLE
            binding.twitter.setOnClickListener {
                Exclusive.normal().tap {
                    settingMoveExternalSite(twitterURL)
                    val comment = "【タップ】シリーズ詳細_Twitter"
                    TverLog.sendEvent(true, true, false, screenName,
                        TverLog.GAType.EVENT, "app", "click", "/icons/twitter", comment)
                    TverLog.sendTVerTagEvent(screenName, "app", "click", "/icons/twitter")
                }
            }
        }
    }

    /**
     * The intent is started from the bound root view's context with no options Bundle, so
     * whichever activity handles ACTION_VIEW for the URI opens it.
     */
    private fun settingMoveExternalSite(url: String) {
        val binding = mBinding ?: return
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        ContextCompat.startActivity(binding.root.context, intent, null)
    }
}
