/*
 * Lets the user pick a light, dark or system theme from a three-row list. The ViewModel publishes
 * the stored theme, and the observer applies it through AppCompatDelegate and records its row in
 * selectPosition. The adapter reads selectPosition to place the check mark. A row click goes
 * through onClickDarkMode, which refreshes the old and new rows, moves selectPosition and asks the
 * ViewModel to save the theme. The ViewModel's LiveData then applies that theme. Leaving through
 * the toolbar back icon logs the final choice before popping the back stack.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentSettingDarkModeBinding
import jp.miveza.hamiand1.databinding.ListItemCheckableSelectionBinding
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf
import jp.miveza.hamiand1.tver.core.network.log.TVerLog
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import timber.log.Timber

@AndroidEntryPoint
class SettingDarkModeFragment : Hilt_SettingDarkModeFragment(), CustomToolBar.OnClickBackIconListener {

    companion object {
        private const val TAG = "SettingDarkModeFragment"

        fun createInstance() = SettingDarkModeFragment()
    }

    private var _binding: FragmentSettingDarkModeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * any access throws.
     */
    private val binding get() = requireNotNull(_binding)
    override val screenName = "/config/theme"

    /**
     * Scoped to the host activity, so the factory runs only when the activity has no instance yet,
     * and the stored theme is read once per activity.
     */
    private val viewModel: SettingDarkModeViewModel by activityViewModels { viewModelProviderFactoryOf { SettingDarkModeViewModel() } }

    /**
     * Starts as LIGHT until the observer delivers the stored theme; the adapter's check mark and
     * the exit tag both read it.
     */
    private var selectPosition: Int = Theme.LIGHT.position

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSettingDarkModeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolBar.setOnToolBarClickListener(this)

        // リストの構築
        binding.settingDarkModeRecycler.adapter = SettingDarkModeRecyclerAdapter().also {
            it.onClickCallback = onClickDarkMode
        }

        // Runs once the view starts, with the current value, and again after each changeTheme. It
        // sets selectPosition but does not notify the adapter, so rows that are already bound keep
        // their check until they are rebound or clicked.
        viewModel.theme.observe(viewLifecycleOwner) { theme ->
            Timber.d("$TAG theme: $theme")
            // A null theme leaves both the night mode and the selection untouched.
            if (theme == null) return@observe
            // テーマの更新を行う
            AppCompatDelegate.setDefaultNightMode(theme.deviceSetting)
            // 選択中のpositionを管理する
            selectPosition = theme.position
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Done while binding is still valid, before _binding is nulled below.
        binding.toolBar.apply {
            setOnToolBarClickListener(null)
            release()
        }
        // Clearing the callback drops the adapter's reference to onClickDarkMode, which captures
        // this fragment's binding.
        binding.settingDarkModeRecycler.adapter?.also {
            (it as SettingDarkModeRecyclerAdapter).onClickCallback = null
        }
        binding.settingDarkModeRecycler.adapter = null
        binding.settingDarkModeRecycler.adapter = null
        _binding = null
    }

    override fun onClickLeftIcon() {
        // Logs the selection held at exit, so leaving with the DARK row selected sends
        // "theme/dark".
        sendTVerTagEvent(selectPosition)
        popBackStack(null, false)
    }

    private fun sendTVerTagEvent(position: Int) {
        // Any position other than LIGHT's or DARK's is logged as "system".
        TVerLog.sendTVerTagEvent(
            screenName,
            "app",
            "theme/${when (position) {
                Theme.LIGHT.position -> "light"
                Theme.DARK.position -> "dark"
                else -> "system"
            }}"
        )
    }

    /**
     * 選択時の処理
     */
    private val onClickDarkMode: (Int) -> Unit = { position ->
        if (selectPosition != position) {
            // 選択されたやつの更新
            binding.settingDarkModeRecycler.adapter?.notifyItemChanged(position)
            // 選択していたやつの更新
            binding.settingDarkModeRecycler.adapter?.notifyItemChanged(selectPosition)
            // 選択したpositionの更新
            selectPosition = position
            // テーマの更新
            viewModel.changeTheme(Theme.getThemeWithPosition(position))
        }
    }

    /**
     * 表示するアイテムの中身
     */
    private data class ListItemContent(
        val title: String,
        val divider: Boolean = true   // 下の区切り線を表示するか
    )

    /**
     * RecyclerView.Adapter
     */
    inner class SettingDarkModeRecyclerAdapter :
        RecyclerView.Adapter<SettingDarkModeRecyclerAdapter.ListItemSettingDarkModeHolder>() {

        /**
         * 要素
         */
        private val items = listOf(
            ListItemContent(getString(R.string.dark_mode_lite)),
            ListItemContent(getString(R.string.dark_mode_dark)),
            ListItemContent(getString(R.string.dark_mode_default), divider = false)
        )

        /**
         * Receives the clicked row's adapter position. The fragment sets it to onClickDarkMode and
         * clears it in onDestroyView.
         */
        var onClickCallback: ((position: Int) -> Unit)? = null

        /**
         * Always three rows. A row index is compared directly with Theme positions, so the list
         * order must follow them.
         */
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListItemSettingDarkModeHolder {
            return ListItemSettingDarkModeHolder(parent)
        }

        override fun onBindViewHolder(holder: ListItemSettingDarkModeHolder, position: Int) {
            items[position].let {
                holder.title = it.title
                holder.bottomDividerVisible = it.divider
                // Only the row equal to selectPosition shows the check. Because onClickDarkMode
                // refreshes both the old and the new row, one row stays checked.
                holder.check = selectPosition == position
            }
        }

        /**
         * ViewHolder
         */
        inner class ListItemSettingDarkModeHolder(private val binding: ListItemCheckableSelectionBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Inflated with attachToParent false, because RecyclerView adds the item view to the
             * parent itself.
             */
            constructor(parent: ViewGroup) : this(
                binding = ListItemCheckableSelectionBinding.inflate(layoutInflater, parent, false)
            )

            init {
                // The position is read at click time rather than captured here, since a holder is
                // reused for different rows.
                binding.root.setOnClickListener { onClickCallback?.invoke(bindingAdapterPosition) }
            }

            var title: CharSequence
                get() = binding.title.text
                set(value) {
                    binding.title.text = value
                }

            var bottomDividerVisible: Boolean
                get() = binding.bottomDivider.isVisible
                set(value) {
                    binding.bottomDivider.isVisible = value
                }

            /**
             * Maps directly to the check icon's visibility.
             */
            var check: Boolean
                get() = binding.checkIcon.isVisible
                set(value) {
                    binding.checkIcon.isVisible = value
                }

        }
    }
}
