package jp.miveza.hamiand1.tver.ui.fragments.setting

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import app.session.ProfileRepository
import app.session.ProfileStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import jp.co.renmeto.sdk.TVer
import jp.co.renmeto.sdk.callback.UpdatePrivacySettingsCallback
import jp.co.renmeto.sdk.data.PrivacySettings
import jp.co.renmeto.sdk.data.QuestionAnswer
import jp.co.renmeto.sdk.data.TVerSDKError
import jp.miveza.hamiand1.R
import jp.miveza.hamiand1.tver.TVerApplication
import jp.miveza.hamiand1.tver.domainModel.preferences.EncryptLocalStorageManager
import jp.miveza.hamiand1.tver.domainModel.preferences.SettingLocalStorageManager
import jp.miveza.hamiand1.tver.ui.activities.AppTest
import jp.miveza.hamiand1.tver.ui.activities.MainActivity
import jp.miveza.hamiand1.tver.ui.activities.all
import jp.miveza.hamiand1.tver.ui.activities.layOut
import jp.miveza.hamiand1.tver.ui.activities.waitFor
import jp.miveza.hamiand1.tver.ui.fragments.mypage.MyPagePagerFragment
import jp.miveza.hamiand1.tver.ui.fragments.splash.QuestionnaireFragment
import jp.miveza.hamiand1.tver.ui.fragments.top.TabMainActivityFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {
    @Before
    fun setUp() {
        SettingLocalStorageManager.getInstance().putFinishFlow(true)
        // So does the questionnaire screen's storage of the answers: open this start's.
        EncryptLocalStorageManager.sharedPreferences = EncryptedSharedPreferences.create(EncryptLocalStorageManager.FILE_NAME,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), RuntimeEnvironment.getApplication(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
        EncryptLocalStorageManager.editor = EncryptLocalStorageManager.sharedPreferences.edit()
    }

    @Test
    fun privacySettingsReadBackBySettingsAndTheSdkProfileAreKeptForAGuest() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val settings = openSettings(controller)
        // A guest is offered the questionnaire and the privacy management.
        assertEquals(2, settings.mBinding.settingTopRecyclerTop.adapter!!.itemCount)

        // The privacy management page changes the settings on the server.
        var updated = false
        TVer.updatePrivacySettings(
            PrivacySettings(acceptPersonalizedAd = true, acceptProviding3rdContentPartner = true, acceptProviding3rdResearchPartner = false),
            object : UpdatePrivacySettingsCallback {
                override fun onSuccess() { updated = true }
                override fun onError(error: TVerSDKError) = throw AssertionError(error.toString())
            },
        )
        assertTrue(waitFor { updated })
        // The answers change the profile; the settings screen hears of it and reads the privacy
        // settings back from the server into the app's storage.
        TVer.updateQuestionAnswer(QuestionAnswer(2, "19900401", "1000001", 1))
        val storage = SettingLocalStorageManager.getInstance()
        assertTrue(waitFor { !storage.getContentPartnerIsLat() })
        assertTrue(storage.getAcceptPersonalizedAd())
        assertTrue(storage.getResearchPartnerIsLat())

        // The profile is kept in the SDK's database.
        val id = TVer.getCurrentProfile().id
        thread { ProfileStore.replaceAll("", mutableListOf()); ProfileRepository.getInstance().load() }.join()
        val read = TVer.getCurrentProfile()
        assertEquals(id, read.id)
        assertEquals(2, read.profileGender)
        assertEquals("1000001", read.profileZipCode)
    }

    @Test
    fun questionnaireAnsweredFromSettingsIsShownWhenOpenedAgain() {
        // A guest who never answered: the stand-in forgets the answers an earlier test gave this guest.
        StubServer.stop()
        StubServer.start()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        var questionnaire = openQuestionnaire(openSettings(controller))
        val view = questionnaire.requireView()
        // The guest never answered: the fields are empty.
        assertEquals(listOf("", "", ""), listOf(R.id.birth_year, R.id.birth_month, R.id.postal_code_edit_text).map { view.at<TextView>(it).text.toString() })
        // The birth fields show, as their hints, the items their lists open on.
        assertEquals(listOf("1990年", "1月"), listOf(R.id.birth_year, R.id.birth_month).map { view.at<TextView>(it).hint.toString() })
        assertFalse(view.at<View>(R.id.answer_btn).isEnabled)
        choose(view.at<View>(R.id.birth_year), "1990年")
        choose(view.at<View>(R.id.birth_month), "4月")
        view.at<View>(R.id.female).performClick()
        view.at<EditText>(R.id.postal_code_edit_text).setText("1000001")
        assertTrue(view.at<View>(R.id.answer_btn).isEnabled)
        view.at<View>(R.id.answer_btn).performClick()

        // The answer goes to the server and the screen goes back to the settings.
        val fm = controller.get().supportFragmentManager
        assertTrue(waitFor { fm.all().none { it is QuestionnaireFragment } && fm.all().any { it is SettingTopFragment && it.isResumed } })
        questionnaire = openQuestionnaire(fm.all().first { it is SettingTopFragment } as SettingTopFragment)
        val again = questionnaire.requireView()
        assertTrue(waitFor { again.at<EditText>(R.id.postal_code_edit_text).text.toString() == "100-0001" })
        assertEquals("1990年", again.at<TextView>(R.id.birth_year).text.toString())
        assertEquals("4月", again.at<TextView>(R.id.birth_month).text.toString())
        assertTrue(again.at<View>(R.id.answer_btn).isEnabled)
    }

    @Test
    fun autoPlayTurnedOffInSettingsStaysOffAfterARestart() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val switch = autoPlaySwitch(openSettings(first))
        assertTrue(switch.isChecked)
        switch.performClick()
        first.pause().stop().destroy()

        val second = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertFalse(autoPlaySwitch(openSettings(second)).isChecked)
    }

    @Test
    fun darkChosenInSettingsTurnsTheAppToNightModeAndIsSaved() {
        // Robolectric doesn't give an activity that AppCompat makes again for the night mode its
        // night configuration, so it would be made again without end: here the activity takes the
        // change in place.
        val pm = RuntimeEnvironment.getApplication().packageManager
        val info = pm.getActivityInfo(ComponentName(RuntimeEnvironment.getApplication(), MainActivity::class.java), 0)
        shadowOf(pm).addOrUpdateActivity(info.apply { configChanges = configChanges or ActivityInfo.CONFIG_UI_MODE })
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        val settings = openSettings(first)
        layOut(first.get())
        settings.mBinding.settingTopRecyclerMiddle.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val fm = first.get().supportFragmentManager
        assertTrue(waitFor { fm.all().any { it is SettingDarkModeFragment && it.isResumed } })
        layOut(first.get())
        // The three choices lie under the tool bar, on the screen.
        val page = fm.all().first { it is SettingDarkModeFragment }.requireView()
        val choices = page.at<RecyclerView>(R.id.setting_dark_mode_recycler)
        assertEquals(3, choices.childCount)
        assertTrue(page.at<View>(R.id.tool_bar).bottom <= choices.top && choices.bottom <= page.height)
        // The tool bar's back arrow shows a picture; the chosen mode (light, unless saved otherwise) alone shows its check.
        assertTrue(page.at<ImageView>(R.id.back_icon).let { it.isShown && it.width > 0 && it.drawable != null })
        assertEquals(listOf(0), checkedRows(choices))
        choices.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(waitFor { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES })
        assertTrue(waitFor { layOut(first.get()); checkedRows(choices) == listOf(1) })
        assertEquals(Configuration.UI_MODE_NIGHT_YES, first.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        // The choice is saved where the application's start and the settings' row read it.
        assertEquals(1, SettingLocalStorageManager.getInstance().getDarkMode())
    }

    /** The night mode is the process's: the next test starts as a new process would. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    /** The MY_PAGE tab, then its account cell, as a user opens the settings. */
    private fun openSettings(controller: ActivityController<MainActivity>): SettingTopFragment {
        val activity = controller.get()
        val fm = activity.supportFragmentManager
        assertTrue(waitFor { fm.findFragmentByTag(TabMainActivityFragment.TAG) != null && TVerApplication.isInitSdk() })
        val tabs = fm.findFragmentByTag(TabMainActivityFragment.TAG) as TabMainActivityFragment
        tabs.requireView().findViewById<BottomNavigationView>(R.id.tab_main_bottom_navigation)!!
            .findViewById<View>(R.id.tab_my_page)!!.performClick()
        return openSettingsFromMyPage(activity)
    }

    /** The guest's first settings row, the questionnaire. */
    private fun openQuestionnaire(settings: SettingTopFragment): QuestionnaireFragment {
        val top: RecyclerView = settings.mBinding.settingTopRecyclerTop
        layOut(settings.requireActivity())
        top.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val fm = settings.parentFragmentManager
        assertTrue(waitFor { fm.fragments.any { it is QuestionnaireFragment && it.isResumed } })
        // The screen fills its fields in work posted to its views, run once the window is laid out.
        layOut(settings.requireActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return fm.fragments.first { it is QuestionnaireFragment } as QuestionnaireFragment
    }

    private fun <T : View> View.at(id: Int): T = findViewById<T>(id)!!

    /** The positions of the list whose row's check mark shows a picture. */
    private fun checkedRows(list: RecyclerView): List<Int> = (0 until list.adapter!!.itemCount).filter { position ->
        list.findViewHolderForAdapterPosition(position)?.itemView?.at<ImageView>(R.id.check_icon)
            ?.let { it.isShown && it.width > 0 && it.drawable != null } == true
    }

    /** Opens the field's list and taps the item. */
    private fun choose(field: View, item: String) {
        field.performClick()
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestListPopupWindow.listView!!
        list.performItemClick(null, (0 until list.adapter.count).first { list.adapter.getItem(it) == item }, 0)
    }

    /** The middle list's switch row, scrolled to and laid out as the screen draws it. */
    private fun autoPlaySwitch(settings: SettingTopFragment): SwitchCompat {
        val middle: RecyclerView = settings.mBinding.settingTopRecyclerMiddle
        assertEquals(2, middle.adapter!!.itemCount)
        layOut(settings.requireActivity())
        middle.scrollToPosition(1)
        layOut(settings.requireActivity())
        return middle.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.switch_button)!!
    }
}

/** From MY_PAGE's account cell, as a user opens the settings. */
internal fun openSettingsFromMyPage(activity: MainActivity): SettingTopFragment {
    val fm = activity.supportFragmentManager
    assertTrue(waitFor { fm.all().any { it is MyPagePagerFragment && it.isResumed } && TVerApplication.isInitSdk() })
    // A tap within half a second of the last one is taken for a double tap.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    fm.all().first { it is MyPagePagerFragment }.requireView().findViewById<View>(R.id.account_cell_clickable)!!.performClick()
    assertTrue(waitFor { fm.all().any { it is SettingTopFragment && it.isResumed && it.mBinding.settingTopRecyclerMiddle.adapter != null } })
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    return fm.all().first { it is SettingTopFragment && it.isResumed } as SettingTopFragment
}
