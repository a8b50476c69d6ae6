/*
 * Shows the signed-in user's account settings: it reads the current SDK profile, lists its fields
 * as rows that open edit screens, and lets the user replace the profile icon with a camera shot or
 * a gallery image. Profile loading goes through mPresenter, and its listener callbacks or the
 * EventBus events call setRecyclerView. That method copies the profile into the m* fields, which
 * the row click handlers read when a row is tapped. For the icon, the half-modal callbacks start
 * one of two launchers, the chosen image is decoded at reduced size and passed to
 * TVer.uploadProfileImage, and the presenter response then refreshes the list and publishes
 * ProfileUpdateEvent. takePictureContract keeps the camera output file between launching the
 * camera and reading its result, including across saved-state restore.
 */
package jp.miveza.hamiand1.tver.ui.fragments.setting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistryOwner
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.io.IOException
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.co.renmeto.sdk.data.TVerSDKProfile
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.databinding.FragmentSettingAccountBinding
import jp.miveza.hamiand1.databinding.ListItemSettingAccountContenerBinding
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.core.common.eventbus.EventBus
import jp.miveza.hamiand1.tver.core.common.eventbus.event.ProfileUpdateEvent
import jp.miveza.hamiand1.tver.core.common.eventbus.event.SdkInitFinishedEvent
import jp.miveza.hamiand1.tver.core.common.extension.GlideApp
import jp.miveza.hamiand1.tver.core.common.ui.fragment.container.IFragmentTransition
import jp.miveza.hamiand1.tver.database.base.DataRepository
import jp.miveza.hamiand1.tver.domainModel.LoginServiceError
import jp.miveza.hamiand1.tver.presenters.sdk.LoginSdkProfilePresenter
import jp.miveza.hamiand1.tver.presenters.sdk.LoginSdkProfilePresenterListener
import jp.miveza.hamiand1.tver.ui.widgets.CustomToolBar
import kotlin.math.roundToInt
import timber.log.Timber

@AndroidEntryPoint
class SettingAccountFragment : Hilt_SettingAccountFragment(), LoginSdkProfilePresenterListener,
    SettingUserIconHalfModalFragment.OnClickSetting {
    /**
     * Fixed screen name "/config/account", taken from the companion constant.
     */
    override val screenName: String = ACCOUNT_SETTING_SCREEN_NAME_HEAD

    /**
     * Holds the EventBus subscriptions made in onViewCreated; they are cleared in onDestroyView so
     * events never reach a destroyed binding.
     */
    private val mDisposables = CompositeDisposable()

    private val mPresenter = LoginSdkProfilePresenter()

    private lateinit var mBinding: FragmentSettingAccountBinding

    private var mId: String? = null
    private var mName: String? = null
    private var mBirthday: String? = null
    /**
     * Starts at 0, which setRecyclerView maps to no gender label.
     */
    private var mGender: Int? = 0
    /**
     * Only replaced for gender codes 1, 2 and 9; any other code keeps the label from the previous
     * refresh.
     */
    private var genderType: String? = null
    private var mPostalCode: String? = null
    private var mPrefCode: Int? = null
    private var mEmail: String? = null
    private var mErrorProfile: TVerSDKError? = null
    private var mProfileImageUrl: String? = null

    /**
     * Created as a field initializer so its lifecycle observer is registered before the fragment's
     * ON_CREATE, which is when it restores the saved output path.
     */
    private val takePictureContract = TakePictureContract(
        owner = this,
        savedStateKey = "takePictureContract"
    )

    /**
     * Receives the absolute path of the captured photo, or null when the camera was cancelled.
     */
    private val cameraLauncher = registerForActivityResult(takePictureContract) { result ->
        if (result != null) {
            showLoading()
            val bitmap = getBitmapFromPhoto(result)
            val image = bitmap.first
            val exif = bitmap.second
            if (image != null && exif != null) {
                // The listener is attached again before uploading because the response and error
                // callbacks detach it after each result.
                mPresenter.setListener(this)
                TVer.uploadProfileImage(image, exif)
            } else {
                // Decoding failed or gave no EXIF data, so nothing is uploaded and the spinner is
                // removed here.
                hideLoading()
            }
        }
        // Deletes the output file only if it is still empty; a photo with content is left on disk.
        takePictureContract.cleanOutputFile()
    }

    /**
     * Receives the content Uri of the picked image, or null when picking was cancelled.
     */
    private val pictureLauncher = registerForActivityResult(PickImageContract()) { uri ->
        if (uri != null) {
            showLoading()
            val bitmap = getBitmapFromFile(uri)
            val image = bitmap.first
            val exif = bitmap.second
            if (image != null && exif != null) {
                mPresenter.setListener(this)
                TVer.uploadProfileImage(image, exif)
            } else {
                hideLoading()
            }
        }
        // The gallery path writes no camera file, so this only clears any output path left from an
        // earlier camera launch.
        takePictureContract.cleanOutputFile()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentSettingAccountBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before initSdkAfterProcess so that presenter results can reach this fragment.
        mPresenter.setListener(this)
        // If the SDK is not ready yet, loading is deferred to the SdkInitFinishedEvent
        // subscription below.
        if (TVerApplication.isInitSdk()) {
            initSdkAfterProcess()
            setRecyclerView()
        }
        mBinding.toolBar.setOnToolBarClickListener(CustomToolBar.OnClickBackIconListener(::backPressed))
        setLoginSdkLoadingView(mBinding.loginSdkLoading)
        mBinding.logout.setOnClickListener {
            addModalFragment(
                SettingDeleteAccountFragment.createInstance(),
                IFragmentTransition.eTransition.SLIDE_RIGHT
            )
        }
        // ProfileUpdateEvent is also published by onLoginSdkProfileResponse, so a local update
        // rebuilds the list twice.
        mDisposables.addAll(
            EventBus.subscribe(ProfileUpdateEvent::class.java) {
                setRecyclerView()
            },
            EventBus.subscribe(SdkInitFinishedEvent::class.java) {
                initSdkAfterProcess()
                setRecyclerView()
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the listener keeps late presenter callbacks from touching mBinding after the
        // view is gone.
        mPresenter.setListener(null)
        mDisposables.clear()
        mBinding.toolBar.setOnToolBarClickListener(null)
        mBinding.toolBar.release()
    }

    override fun onResume() {
        super.onResume()
        // onResume asks for the profile again without rebuilding the list; the list is rebuilt
        // only by the response callback or the events.
        mPresenter.setListener(this)
        if (TVerApplication.isInitSdk()) {
            initSdkAfterProcess()
        }
    }

    /**
     * One value per row in setRecyclerView; onBindViewHolder uses it to choose which screen a tap
     * opens.
     */
    enum class ActionType {
        USER_NAME,
        USER_ID,
        USER_BIRTHDAY,
        USER_GENDER,
        POSTAL_CODE,
        PREFECTURE,
        EMAIL_ADDRESS,
        PASS_WORD,
    }

    /**
     * Copies the SDK profile into the fields read by the row click handlers, then replaces the
     * adapter with a new one built from the current values.
     */
    private fun setRecyclerView() {
        // ユーザー情報を取得
        val profile = TVer.getCurrentProfile() ?: return
        // Without a profile or a tverId the list is left as it was.
        mId = profile.tverId ?: return
        mGender = profile.gender
        when (mGender) {
            1 -> genderType = getString(R.string.male)
            2 -> genderType = getString(R.string.female)
            9 -> genderType = getString(R.string.other)
            else -> {}
        }
        mProfileImageUrl = profile.profileImageUrl
        mName = profile.userName
        // For example, a birthday of "1990-01-02" is shown as "1990/01/02".
        mBirthday = profile.birthday!!.replace("-", "/")
        val zipCode = profile.zipCode
        mPostalCode = zipCode
        // Inserts a hyphen after the third digit, so a zipCode of "1234567" is shown as
        // "123-4567", while mPostalCode keeps the unhyphenated value.
        var zipCodeWithHyphen = StringBuilder()
        for (i in 0..2) {
            zipCodeWithHyphen.append(zipCode?.get(i))
        }
        zipCodeWithHyphen.append("-")
        for (i in 3..6) {
            zipCodeWithHyphen.append(zipCode?.get(i))
        }
        mPrefCode = profile.prefCode
        // An empty name is shown when prefCode is null.
        val prefectureName = mPrefCode?.let {
            DataRepository.getNameOfPrefectureByCode(it)
        } ?: ""
        mEmail = profile.email!!
        Timber.d("Profile ${profile.profileImageUrl}")
        // Memory and disk caches are both skipped, so the icon is fetched again on every refresh
        // instead of being served from an earlier load.
        GlideApp
            .with(mBinding.root)
            .load(profile.profileImageUrl)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(R.drawable.core_design_avatar)
            .error(R.drawable.core_design_avatar)
            .into(mBinding.userIcon)

        mBinding.userIcon.setOnClickListener {
            // Reads mProfileImageUrl when tapped, so the modal gets the URL from the latest
            // refresh.
            val halfModalUserIcon = SettingUserIconHalfModalFragment.createInstance(mProfileImageUrl)
            halfModalUserIcon.show(childFragmentManager, null)
        }

        val contents = listOf(
            ListItemContent(
                title = getString(R.string.user_name),
                userInfo = mName,
                action = ActionType.USER_NAME
            ),
            ListItemContent(
                title = getString(R.string.user_id),
                userInfo = mId,
                action = ActionType.USER_ID
            ),
            ListItemContent(
                title = getString(R.string.user_birthday),
                userInfo = mBirthday,
                action = ActionType.USER_BIRTHDAY
            ),
            ListItemContent(
                title = getString(R.string.user_gender),
                userInfo = genderType,
                action = ActionType.USER_GENDER
            ),
            ListItemContent(
                title = getString(R.string.postal_code),
                userInfo = zipCodeWithHyphen.toString(),
                action = ActionType.POSTAL_CODE
            ),
            ListItemContent(
                title = getString(R.string.prefectures),
                userInfo = prefectureName,
                action = ActionType.PREFECTURE
            ),
            ListItemContent(
                title = getString(R.string.email_address),
                userInfo = mEmail,
                action = ActionType.EMAIL_ADDRESS
            ),
            ListItemContent(
                title = getString(R.string.pass_word),
                userInfo = null,
                action = ActionType.PASS_WORD
            )
        )

        // A new adapter is set on each refresh rather than the old list being updated.
        mBinding.settingTopRecycler.adapter = SettingAccountRecyclerAdapter(contents = contents)
    }

    private data class ListItemContent(
        val title: String,
        val userInfo: String?,
        val action: ActionType
    )

    /**
     * Inner class so its click handlers can read the fragment's m* fields and call
     * addModalFragment.
     */
    private inner class SettingAccountRecyclerAdapter(
        private val contents: List<ListItemContent>,
    ) : RecyclerView.Adapter<ListItemSettingAccountHolder>() {

        override fun getItemCount(): Int {
            return contents.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ListItemSettingAccountHolder {
            return ListItemSettingAccountHolder(parent)
        }

        override fun onBindViewHolder(holder: ListItemSettingAccountHolder, position: Int) {
            contents[position].let { content ->
                holder.title = content.title
                holder.userInformation = content.userInfo
                // With the eight rows, only row 0 shows the top separator, rows 0 to 6 show the
                // divider, and only row 7 shows the bottom separator.
                holder.topSeparatorVisible = position == 0
                holder.bottomDividerVisible = position < itemCount - 1
                holder.bottomSeparatorVisible = position >= itemCount - 1

                // The m* values are read when the row is clicked, not when it is bound, so they
                // match the most recent setRecyclerView.
                holder.setOnClickListener {
                    when (content.action) {
                        ActionType.USER_NAME -> {
                            addModalFragment(
                                SettingUserNameFragment.createInstance(mName),
                                IFragmentTransition.eTransition.SLIDE_RIGHT
                            )
                        }
                        ActionType.USER_ID -> addModalFragment(
                            SettingUserIdFragment.createInstance(mId),
                            IFragmentTransition.eTransition.SLIDE_RIGHT
                        )
                        ActionType.USER_BIRTHDAY -> addModalFragment(
                            SettingUserBirthdayFragment.createInstance(mBirthday),
                            IFragmentTransition.eTransition.SLIDE_RIGHT
                        )
                        ActionType.USER_GENDER -> addModalFragment(
                            SettingUserGenderFragment.createInstance(mGender),
                            IFragmentTransition.eTransition.SLIDE_RIGHT
                        )
                        ActionType.POSTAL_CODE -> addModalFragment(
                            SettingPostalCodeFragment.createInstance(mPostalCode),
                            IFragmentTransition.eTransition.SLIDE_RIGHT
                        )
                        ActionType.PREFECTURE -> addModalFragment(
                            SettingPrefectureFragment.createInstance(mPrefCode),
                            IFragmentTransition.eTransition.SLIDE_RIGHT
                        )
                        // The email row hands off to the SDK's settings screen with the "email"
                        // key and the current dark-mode flag, instead of opening a local fragment.
                        ActionType.EMAIL_ADDRESS -> TVer.settings(
                            "email",
                            resources.getBoolean(R.bool.is_dark_mode),
                            requireActivity()
                        )
                        // The password row shows no value (userInfo is null) and opens its screen
                        // without arguments.
                        ActionType.PASS_WORD -> addModalFragment(
                            SettingPassWordFragment.createInstance(),
                            IFragmentTransition.eTransition.SLIDE_RIGHT
                        )
                    }
                }
            }
        }
    }

    /**
     * Inner class so the secondary constructor can use the fragment's layoutInflater.
     */
    private inner class ListItemSettingAccountHolder(
        private val binding: ListItemSettingAccountContenerBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        var title: CharSequence?
            get() = binding.title.text
            set(value) {
                binding.title.text = value
            }

        var userInformation: CharSequence?
            get() = binding.userInformation.text
            set(value) {
                binding.userInformation.text = value
            }

        /**
         * Each visibility property switches between VISIBLE and GONE, so a hidden separator takes
         * no space.
         */
        var topSeparatorVisible: Boolean
            get() = binding.topSeparator.visibility == View.VISIBLE
            set(value) {
                binding.topSeparator.setVisibility(if (value) View.VISIBLE else View.GONE)
            }

        var bottomDividerVisible: Boolean
            get() = binding.bottomDivider.visibility == View.VISIBLE
            set(value) {
                binding.bottomDivider.setVisibility(if (value) View.VISIBLE else View.GONE)
            }

        var bottomSeparatorVisible: Boolean
            get() = binding.bottomSeparator.visibility == View.VISIBLE
            set(value) {
                binding.bottomSeparator.setVisibility(if (value) View.VISIBLE else View.GONE)
            }

        fun setOnClickListener(listener: View.OnClickListener) {
            binding.root.setOnClickListener(listener)
        }

        /**
         * Inflates with attachToRoot false, because RecyclerView attaches item views itself.
         */
        constructor(parent: ViewGroup) : this(
            ListItemSettingAccountContenerBinding.inflate(
                layoutInflater,
                parent,
                false
            )
        )
    }

    /**
     * Hides the spinner and detaches the listener before refreshing; the published event also
     * tells other subscribers about the new profile.
     */
    override fun onLoginSdkProfileResponse(tVerSDKProfile: TVerSDKProfile) {
        hideLoading()
        mPresenter.setListener(null)
        Timber.d("onLoginSdkProfileResponse $tVerSDKProfile")
        setRecyclerView()
        EventBus.publish(ProfileUpdateEvent(tVerSDKProfile))
    }

    /**
     * Reports the error through LoginServiceError, clears the loading state, shows the common
     * error and keeps the error in mErrorProfile.
     */
    override fun onLoginSdkProfileError(tverSDKError: TVerSDKError) {
        LoginServiceError(tverSDKError).sendNRErrorAnalysis(context)
        hideLoading()
        mPresenter.setListener(null)
        showCommonError(tverSDKError)
        mErrorProfile = tverSDKError
        Timber.d("onLoginSdkProfileError $tverSDKError")
    }

    override fun onClickCamera() {
        // The name is a file inside the app's filesDir; TakePictureContract.createIntent creates
        // it there.
        cameraLauncher.launch("login_icon_image.jpeg")
    }

    override fun onClickPicture() {
        pictureLauncher.launch(Unit)
    }

    /**
     * Decodes in two passes: the first only reads the image size (inJustDecodeBounds), and the
     * second decodes with the sample size gatScale picks. With no context or no descriptor, both
     * results are null.
     */
    private fun getBitmapFromFile(uri: Uri): Pair<Bitmap?, ExifInterface?> {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        var bitmap: Bitmap? = null
        var exifInterface: ExifInterface? = null
        context?.contentResolver?.openFileDescriptor(uri, "r")?.use {
            val filedescriptor = it.fileDescriptor
            BitmapFactoryInstrumentation.decodeFileDescriptor(filedescriptor, null, options)
            val imageWidth = options.outWidth
            val imageHeight = options.outHeight
            options.inSampleSize = gatScale(imageWidth, imageHeight)
            options.inJustDecodeBounds = false
            bitmap = BitmapFactoryInstrumentation.decodeFileDescriptor(filedescriptor, null, options)
            // EXIF data is read from the same descriptor, so the pair carries both the image and
            // its metadata for the upload.
            exifInterface = ExifInterface(filedescriptor)
        }
        return Pair(bitmap, exifInterface)
    }

    /**
     * Same two-pass decode as getBitmapFromFile, but from a file path. An OutOfMemoryError or
     * IOException is swallowed, so any part not yet read stays null and the launcher then hides
     * the loading view.
     */
    private fun getBitmapFromPhoto(resultFilePath: String): Pair<Bitmap?, ExifInterface?> {
        var bitmap: Bitmap? = null
        var exifInterface: ExifInterface? = null
        try {
            exifInterface = ExifInterface(resultFilePath)
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactoryInstrumentation.decodeFile(resultFilePath, options)
            val imageHeight = options.outHeight
            val substringResult = options.outWidth
            options.inSampleSize = gatScale(substringResult, imageHeight)
            options.inJustDecodeBounds = false
            bitmap = BitmapFactoryInstrumentation.decodeFile(resultFilePath, options)
        } catch (e: OutOfMemoryError) {
        } catch (e: IOException) {
        }
        return Pair(bitmap, exifInterface)
    }

    /**
     * Builds a transform for an EXIF orientation value; postRotate and postScale each apply after
     * the steps before them, so 5 and 7 rotate first and then flip. Value 2 mirrors horizontally,
     * and any value outside 2 to 8 gives the identity matrix.
     */
    private fun getMatrix(orientation: Int): Matrix {
        val mat = Matrix()
        when (orientation) {
            2 -> {
                mat.postScale(-1f, 1f)
            }
            3 -> {
                // 180度回転
                mat.postRotate(180f)
            }
            4 -> {
                // 上下反転
                mat.postScale(1f, -1f)
            }
            5 -> {
                // 90度回転して上下反転
                mat.postRotate(90f)
                mat.postScale(1f, -1f)
            }
            6 -> {
                // 90度回転
                mat.postRotate(90f)
            }
            7 -> {
                // -90度回転して上下反転
                mat.postRotate(-90f)
                mat.postScale(1f, -1f)
            }
            8 -> {
                // -90度回転
                mat.postRotate(-90f)
            }
        }
        return mat
    }

    /**
     * Uses the shorter side divided by 1024, rounded, but only when either side is over 1024. For
     * example, 4000x3000 uses 3000, and 3000/1024 ≈ 2.93 rounds to 3; 1600x1000 uses 1000, which
     * gives ≈0.98 and rounds to 1.
     */
    private fun gatScale(width: Int, height: Int): Int {
        var scale = 1
        if (width > 1024 || height > 1024) {
            scale = width
            if (width > height) scale = height
            scale = (scale.toFloat() / 1024).roundToInt()
        }
        return scale
    }

    /**
     * Both presenter calls rely on the listener having been set first, as onViewCreated and
     * onResume do.
     */
    private fun initSdkAfterProcess() {
        mPresenter.getProfileResponse()
        mPresenter.getErrorProfile()
    }

    companion object {
        const val ACCOUNT_SETTING_SCREEN_NAME_HEAD = "/config/account"
        fun createInstance(): SettingAccountFragment {
            return SettingAccountFragment()
        }
    }

    /**
     * Takes a file name as input and returns the saved photo's path. The output file is kept in a
     * field because the camera's result Intent does not carry it when EXTRA_OUTPUT is used.
     */
    class TakePictureContract(
        owner: SavedStateRegistryOwner,
        savedStateKey: String
    ) : ActivityResultContract<String, String?>() {

        private var cameraOutputFile: File? = null

        init {
            // On the owner's ON_CREATE it registers a provider that saves the current path, and
            // restores any path saved before recreation so parseResult can still find the photo.
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_CREATE) {
                    owner.savedStateRegistry.apply {
                        registerSavedStateProvider(savedStateKey) {
                            bundleOf("output" to cameraOutputFile?.toString())
                        }
                        consumeRestoredStateForKey(savedStateKey)?.let { state ->
                            state.getString("output")
                                ?.let { file ->
                                    cameraOutputFile = File(file)
                                }
                        }
                    }
                }
            })
        }

        override fun createIntent(context: Context, input: String): Intent {
            // The file is created empty before the camera starts; createNewFile does nothing if it
            // already exists.
            val outputFile = File(context.filesDir, input)
            cameraOutputFile = outputFile
            outputFile.createNewFile()
            return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    FileProvider.getUriForFile(
                        context,
                        "${context.packageName}.fileprovider",
                        outputFile
                    )
                )
        }

        /**
         * The returned Intent is ignored. RESULT_OK gives the remembered path, and any other code
         * deletes the file and gives null. Either way the field is cleared, so each launch gives
         * at most one result.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): String? {
            val result = when (resultCode) {
                Activity.RESULT_OK -> cameraOutputFile?.toString()
                else -> {
                    cameraOutputFile?.delete()
                    null
                }
            }
            cameraOutputFile = null
            return result
        }

        /**
         * Removes the file only if it has zero length, for example when it was created but never
         * written, and always forgets the path.
         */
        fun cleanOutputFile() {
            cameraOutputFile?.let {
                if (it.length() == 0L) {
                    it.delete()
                }
            }
            cameraOutputFile = null
        }
    }

    /**
     * Asks for any image via ACTION_PICK and returns the chosen Uri only on RESULT_OK.
     */
    class PickImageContract : ActivityResultContract<Unit, Uri?>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return createIntentInternal()
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return if (resultCode == Activity.RESULT_OK) {
                intent?.data
            } else {
                null
            }
        }

        companion object {
            private fun createIntentInternal(): Intent {
                return Intent(Intent.ACTION_PICK).setType("image/*")
            }

            /**
             * True when some installed activity can handle the pick Intent, so callers can check
             * before launching.
             */
            fun canPickImage(context: Context): Boolean {
                return createIntentInternal().resolveActivity(context.packageManager) != null
            }
        }
    }
}
