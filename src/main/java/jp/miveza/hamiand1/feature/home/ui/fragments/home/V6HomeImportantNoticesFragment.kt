/*
 * Shows one home-screen notice as a dialog built from a popup entity and a screen name that
 * createInstance stores in the fragment arguments and lazy properties read back. When the dialog
 * is created, the content view is inflated, filled with title, image and description, a view event
 * is logged, and both buttons are wired. Each button logs a click and then calls dismiss().
 * onDismiss tells the parent fragment, if it implements the listener, and saves the popup id
 * through the injected settings manager.
 */
package jp.miveza.hamiand1.feature.home.ui.fragments.home

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.miveza.hamiand1.feature.home.databinding.FragmentV6HomeImportantNoticesBinding
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.common.preferences.CommonSettingLocalStorageManager
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IHasScreenName
import jp.miveza.hamiand1.tver.core.network.data.tverapi.home.HomeResponse
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.core.network.log.sendTVerTagEvent

@AndroidEntryPoint
class V6HomeImportantNoticesFragment : Hilt_V6HomeImportantNoticesFragment(),
    IHasScreenName {

    companion object {
        private const val ARG_KEY_SCREEN_NAME = "arg_key_screenName"
        private const val ARG_KEY_POPUP = "arg_key_popup"

        /**
         * Data goes through arguments rather than constructor fields, so the popup must be
         * Serializable for putSerializable.
         */
        fun createInstance(
            popup: HomeResponse.PopupEntity,
            screenName: String
        ): V6HomeImportantNoticesFragment {
            return V6HomeImportantNoticesFragment().apply {
                val args = Bundle().apply {
                    putSerializable(ARG_KEY_POPUP, popup)
                    putString(ARG_KEY_SCREEN_NAME, screenName)
                }

                arguments = args
            }
        }
    }

    @Inject
    lateinit var settingLocalStorageManager: CommonSettingLocalStorageManager

    /**
     * Only the parent fragment is checked for this interface, not the activity.
     */
    interface HomeImportantNoticesFragmentListener {
        fun onHomeNotificationDismiss()
        fun addHomeNotificationDetailFragment(id: Int)
    }

    /**
     * Falls back to an empty string when the argument is absent.
     */
    override val screenName: String by lazy { arguments?.getString(ARG_KEY_SCREEN_NAME) ?: "" }

    /**
     * Within this file only createInstance sets this argument; without it the cast of null to a
     * non-null type throws on first access.
     */
    private val popup: HomeResponse.PopupEntity by lazy {
        arguments?.getSerializable(ARG_KEY_POPUP) as HomeResponse.PopupEntity
    }

    /**
     * Resolved on every access, so it is null with no parent or a parent lacking the interface,
     * and the listener calls then do nothing.
     */
    private val listener: HomeImportantNoticesFragmentListener?
        get() = parentFragment as? HomeImportantNoticesFragmentListener

    /**
     * The transparent window background lets the layout's own shape show, and touches outside do
     * not close the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(context)
            .setView(inflateContentView())
            .create()
            .apply {
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setCanceledOnTouchOutside(false)
            }
    }

    /**
     * Runs after every dismissal, including the dismiss() calls in both button handlers, so the
     * parent callback and the id save happen once per close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // 親フラグメントに通知
        listener?.onHomeNotificationDismiss()
        
        // 表示したポップアップのIDを保存
        settingLocalStorageManager.savePopupId(popup.id)
    }

    /**
     * Inflated with no parent because the AlertDialog takes the view through setView.
     */
    private fun inflateContentView(): View {
        val binding = FragmentV6HomeImportantNoticesBinding.inflate(
            LayoutInflater.from(context), null, false
        )
        settingView(binding, popup)
        setClickEvent(binding, popup.id)
        return binding.root
    }

    private fun settingView(binding: FragmentV6HomeImportantNoticesBinding, entity: HomeResponse.PopupEntity) {
        val title = binding.title
        val imageView = binding.image
        val description = binding.description
        // A null URL becomes an empty string, so the load below is skipped and the image keeps its
        // layout visibility.
        val imageUrl = entity.thumbnailURL.orEmpty()

        // タイトル設定
        title.text = entity.title

        // 画像設定
        if (!TextUtils.isEmpty(imageUrl)) {
            imageView.visibility = View.VISIBLE
            // Loading is skipped when the fragment has no context; memory and disk caching are
            // both off, so each showing fetches the image again.
            context?.let {
                GlideApp.with(it)
                    .load(imageUrl)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imageView)
            }
        }

        // 説明文設定
        description.text = entity.description

        // ログ送信
        TVerLog.sendEvent(
            true,
            false,
            screenName,
            TVerLog.GAType.EVENT,
            "app",
            "view",
            "/notification/${entity.id}"
        )

        // The same view event also goes to this second logger, with a path such as
        // "/notification/12" for id 12.
        sendTVerTagEvent(
            "app",
            "view",
            "/notification/${entity.id}"
        )
    }

    /**
     * id is popup.id, passed from inflateContentView.
     */
    private fun setClickEvent(binding: FragmentV6HomeImportantNoticesBinding, id: Int) {
        // 詳細ボタン
        binding.viewTheDetailsButton.setOnClickListener {
            // 詳細フラグメントを表示
            listener?.addHomeNotificationDetailFragment(id)
            
            // ログ送信
            TVerLog.sendEvent(
                true,
                false,
                screenName,
                TVerLog.GAType.EVENT,
                "app",
                "click",
                "/notification/${popup.id}/detail"
            )

            // The parent is asked for the detail fragment before dismiss(), so it runs before
            // onDismiss reports the dismissal.
            sendTVerTagEvent(
                "app",
                "click",
                "/notification/${popup.id}/detail"
            )
            
            // ポップアップを閉じる
            dismiss()
        }

        // 閉じるボタン
        binding.closeButton.setOnClickListener {
            // ログ送信
            TVerLog.sendEvent(
                true,
                false,
                screenName,
                TVerLog.GAType.EVENT,
                "app",
                "click",
                "/notification/${popup.id}/dismiss"
            )

            sendTVerTagEvent(
                "app",
                "click",
                "/notification/${popup.id}/dismiss"
            )

            // ポップアップを閉じる
            dismiss()
        }
    }
}
