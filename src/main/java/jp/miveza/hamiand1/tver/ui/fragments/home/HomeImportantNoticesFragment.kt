/*
 * Shows a home notice popup once, as a dialog built from the serialized popup entity and screen
 * name passed in its arguments. createInstance returns null when the stored previous popup id
 * matches, and onDismiss stores the shown id, so the same popup is not offered again. While the
 * view is built and when a button is clicked, the dialog logs events. Through the nested listener
 * interface it tells the parent fragment about detail requests and dismissal.
 */
package jp.miveza.hamiand1.tver.ui.fragments.home

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.DialogFragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace

import jp.miveza.hamiand1.databinding.FragmentHomeImportantNoticesBinding
import jp.miveza.hamiand1.tver.core.common.ui.fragment.IHasScreenName
import jp.miveza.hamiand1.tver.core.common.ui.fragment.sendTVerTagEvent
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.domainModel.entities.api.ApiHomeResponseEntity
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager

/**
 * ホームお知らせダイアログ
 */
class HomeImportantNoticesFragment :
    DialogFragment(),
    IHasScreenName,
    TraceFieldInterface {

    companion object {
        private const val ARG_KEY_SCREEN_NAME = "arg_key_screenName"
        private const val ARG_KEY_POPUP = "arg_key_popup"

        /**
         * Returns null when the popup's id equals the id saved by an earlier dismissal. For
         * example, with 7 saved, popup.id 7 gives null and popup.id 8 gives a new fragment, so
         * callers have nothing to show on null.
         */
        fun createInstance(
            popup: ApiHomeResponseEntity.PopupEntity,
            screenName: String,
        ): HomeImportantNoticesFragment? {
            val homeImportantNoticesFragment = HomeImportantNoticesFragment().apply {
                val bundle = Bundle()
                bundle.putSerializable(ARG_KEY_POPUP, popup)
                bundle.putString(ARG_KEY_SCREEN_NAME, screenName)
                this.arguments = bundle
            }
            val previousId = SettingLocalStorageManager.getInstance().getPreviousPopupId()
            return if (previousId == popup.id) {
                null
            } else {
                homeImportantNoticesFragment
            }
        }
    }

    /**
     * Holds the trace handed in through _nr_setTrace, exposed as a plain Java field.
     */
    @JvmField
    var _nr_trace: Trace? = null

    override fun _nr_setTrace(trace: Trace?) {
        _nr_trace = trace
    }

    /**
     * Empty when the arguments lack a screen name; it is the screen name on every event logged
     * here.
     */
    override val screenName: String by lazy {
        arguments?.getString(ARG_KEY_SCREEN_NAME) ?: ""
    }

    /**
     * Relies on the arguments set by createInstance and is first read while the dialog view is
     * built.
     */
    private val popup: ApiHomeResponseEntity.PopupEntity by lazy {
        arguments?.getSerializable(ARG_KEY_POPUP) as ApiHomeResponseEntity.PopupEntity
    }

    /**
     * Null unless this dialog's parent fragment implements the listener; when null, the callbacks
     * are skipped.
     */
    private val listener: HomeImportantNoticesFragmentListener?
        get() = parentFragment as? HomeImportantNoticesFragmentListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: AlertDialog = AlertDialog.Builder(context)
            .setView(inflateContentView())
            .create()
        val window = dialog.window
        // Clears the window's default background so only the inflated layout is drawn.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false) // ダイアログの外側をタッチすると、ダイアログが閉じないようにする
        return dialog
    }

    /**
     * Runs however the dialog closes, including both buttons, since each calls dismiss().
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onHomeNotificationDismiss()
        // Saving the id here is what later makes createInstance return null for this same popup.
        SettingLocalStorageManager.getInstance().savePopupId(popup.id)
    }

    /**
     * ContentViewをviewBindingでViewの組み立てをさせる。
     *
     */
    private fun inflateContentView(): View {
        // Inflated with no parent because the view is handed to AlertDialog.Builder.setView rather
        // than to a container.
        val binding =
            FragmentHomeImportantNoticesBinding.inflate(LayoutInflater.from(context), null, false)
        settingView(binding, popup)
        setClickEvent(binding, popup.id)
        return binding.root
    }

    /**
     * @param binding FragmentHomeImportantNoticesBinding
     * @param entity PopupEntity
     */
    private fun settingView(
        binding: FragmentHomeImportantNoticesBinding,
        entity: ApiHomeResponseEntity.PopupEntity,
    ) {
        val titleTextView = binding.title
        val imageView = binding.image
        val descriptionTextView = binding.description
        val thumbnailURL = entity.thumbnailURL ?: ""
        titleTextView.text = entity.title
        // The image is made visible only when a URL exists; with a null or empty URL the layout's
        // own visibility stays.
        if (!TextUtils.isEmpty(thumbnailURL)) {
            imageView.visibility = View.VISIBLE
            context?.let {
                // Both memory and disk caches are skipped, so the thumbnail is fetched again each
                // time the dialog is built.
                Glide.with(it).load(thumbnailURL).skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView)
            }
        }
        descriptionTextView.text = entity.description
        // The view event fires when the content view is built, labelled "/notification/" plus the
        // id, e.g. id 42 gives "/notification/42"; the same event also goes out through
        // sendTVerTagEvent.
        TVerLog.sendEvent(
            useGA = true,
            useAdjust = false,
            screenName = screenName,
            gaType = TVerLog.GAType.EVENT,
            category = "app",
            action = "view",
            label = "/notification/" + entity.id
        )
        sendTVerTagEvent(category = "app", action = "view", label = "/notification/" + entity.id)
    }

    /**
     * @param binding FragmentHomeImportantNoticesBinding
     * @param id Int
     */
    private fun setClickEvent(binding: FragmentHomeImportantNoticesBinding, id: Int) {
        binding.viewTheDetailsButton.setOnClickListener(View.OnClickListener {
            // The parent is asked for the detail before dismiss(), so it receives
            // addHomeNotificationDetailFragment first and onHomeNotificationDismiss second.
            listener?.addHomeNotificationDetailFragment(id)
            // For id 42 the label is "/notification/42/detail".
            TVerLog.sendEvent(
                useGA = true,
                useAdjust = false,
                screenName = screenName,
                gaType = TVerLog.GAType.EVENT,
                category = "app",
                action = "click",
                label = "/notification/" + popup.id + "/detail"
            )
            sendTVerTagEvent(
                category = "app",
                action = "click",
                label = "/notification/" + popup.id + "/detail"
            )
            dismiss()
        })
        binding.closeButton.setOnClickListener(View.OnClickListener {
            // Close sends the same pair of events with a "/dismiss" suffix, and only the dismissal
            // callback reaches the parent.
            TVerLog.sendEvent(
                useGA = true,
                useAdjust = false,
                screenName = screenName,
                gaType = TVerLog.GAType.EVENT,
                category = "app",
                action = "click",
                label = "/notification/" + popup.id + "/dismiss"
            )
            sendTVerTagEvent(
                category = "app",
                action = "click",
                label = "/notification/" + popup.id + "/dismiss"
            )
            dismiss()
        })
    }

    /**
     * Implemented by the parent fragment, which the listener property looks up.
     */
    interface HomeImportantNoticesFragmentListener {
        fun addHomeNotificationDetailFragment(id: Int)
        fun onHomeNotificationDismiss()
    }

}
