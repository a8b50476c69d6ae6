/*
 * Shows the announcement pages and sends every way out through showNextScreen. onViewCreated
 * registers both observers and only then asks the view model to fetch for the app version. A
 * result fills the pager and links the indicator. An error, the skip button, or next on the last
 * page all call showNextScreen, which stores the version and goes home. Back finishes the activity
 * instead.
 */
package jp.miveza.hamiand1.tver.ui.fragments.newfunction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentNewFunctionAnnouncementBinding
import jp.miveza.hamiand1.databinding.ListItemNewFunctionImageBinding
import jp.miveza.hamiand1.tver.core.common.domain.newfunction.NewFunctionImage
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.iface.INeedBackKeyView
import jp.miveza.hamiand1.tver.core.common.ui.viewmodel.viewModelProviderFactoryOf
import jp.miveza.hamiand1.tver.ui.fragments.splash.SplashFragment
import jp.miveza.hamiand1.tver.util.extensions.loadImage
import timber.log.Timber

/**
 * New-function announcement of the start: the remote config's images for the app's theme, one a
 * page. Next turns the page and, on the last, goes to the tabs, as skip does; either way the app
 * version is stored so the announcement shows once.
 */
@AndroidEntryPoint
class NewFunctionAnnouncementFragment : Hilt_NewFunctionAnnouncementFragment(), INeedBackKeyView {

    companion object {
        fun createInstance(): NewFunctionAnnouncementFragment = NewFunctionAnnouncementFragment()
    }

    private lateinit var binding: FragmentNewFunctionAnnouncementBinding

    /**
     * The view model is scoped to this fragment and built by a factory that takes no arguments.
     */
    private val viewModel: NewFunctionAnnouncementViewModel by viewModels { viewModelProviderFactoryOf { NewFunctionAnnouncementViewModel() } }

    override val screenName: String get() = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the returned root is added by the
        // fragment framework.
        binding = FragmentNewFunctionAnnouncementBinding.inflate(inflater, container, false)
        Timber.d("[シーケンス 起動] 新機能のお知らせ画面表示")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.newFunction.observe(viewLifecycleOwner) {
            // Each result replaces the adapter with the images chosen by the is_dark_mode resource
            // flag and attaches a new mediator. The empty tab configuration leaves one untitled
            // tab per page.
            binding.viewpager.adapter = ImageAdapter(it.getImages(resources.getBoolean(R.bool.is_dark_mode)))
            TabLayoutMediator(binding.indicator, binding.viewpager) { _, _ -> }.attach()
        }
        // Nothing to show: the start goes on to the tabs.
        viewModel.error.observe(viewLifecycleOwner) {
            Timber.e(it)
            showNextScreen()
        }
        binding.nextButton.setOnClickListener {
            // With three pages, next turns the page on pages 0 and 1 and leaves on page 2. Before
            // any adapter is set the count is 0, so next leaves at once.
            val count = binding.viewpager.adapter?.itemCount ?: 0
            if (binding.viewpager.currentItem < count - 1) {
                binding.viewpager.currentItem += 1
            } else {
                showNextScreen()
            }
        }
        binding.skipBtn.setOnClickListener { showNextScreen() }
        viewModel.fetch(SplashFragment.APP_VERSION)
    }

    private fun showNextScreen() {
        // Every exit passes here, so the version is stored however the user leaves.
        viewModel.updateShowedVersion(SplashFragment.APP_VERSION)
        toHome()
        viewModel.onGotoHome()
    }

    override fun onBackPressed(): Boolean {
        // 戻るボタンでアプリを終了する
        activity?.finish()
        return true
    }

    /**
     * Holds a fixed list of images; each page loads the image at its urlString into the thumbnail.
     */
    private class ImageAdapter(private val images: List<NewFunctionImage>) :
        RecyclerView.Adapter<ImageAdapter.ViewHolder>() {

        class ViewHolder(val binding: ListItemNewFunctionImageBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ListItemNewFunctionImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.thumbnail.loadImage(images[position].urlString)
        }

        override fun getItemCount(): Int = images.size
    }
}
