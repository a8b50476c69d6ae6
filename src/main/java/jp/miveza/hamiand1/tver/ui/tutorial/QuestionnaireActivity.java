/*
 * Shows a single-page questionnaire that asks for a six-character birth value, a gender and a
 * seven-character postal code, prefilled from stored preferences, then validates the answers and
 * submits them through Integralcore. initView builds the pager and the back row, and initData
 * inflates the form page and wires its handlers. initData also starts fetching a QuestionnaireDto,
 * which is cached in a static application field. The submit handler fills that cached object and
 * sends it; a 200 reply persists the answers before finishTutorial opens the main tab screen. The
 * same form serves both first launch and settings, and the SHOW_QUES extra tells the two apart.
 */
package jp.miveza.hamiand1.tver.ui.tutorial;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataAddRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataManager;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.config.DefaultProgram;
import jp.co.calsazo.tver.basis.model.config.DefaultTalent;
import jp.co.zenneno.videoplayerlib.util.DateUtil;
import jp.co.renrevia.integralcore.Integralcore;
import jp.co.renrevia.integralcore.dtos.QuestionnaireDto;
import jp.co.renrevia.integralcore.interfaces.IntegralcoreFunction;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.PortraitBaseActivity;
import jp.miveza.hamiand1.constants.CommonConst;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.setting.TVerSettingWebActivity;
import jp.miveza.hamiand1.tver.ui.tutorial.TutorialMyListAdapter.OnItemClickListener;
import jp.miveza.hamiand1.util.QuestionHelper;
import jp.miveza.hamiand1.util.ScreenUtils;
import jp.miveza.hamiand1.util.TutorialUtil;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.Utils;
import jp.miveza.hamiand1.util.preference.TverPreference;
import jp.miveza.hamiand1.widget.CustomScrollView;

/**
 * アンケート
 */
public class QuestionnaireActivity extends PortraitBaseActivity implements OnClickListener, OnPageChangeListener, OnItemClickListener, DataManagerListener {

    private static final String TAG = QuestionnaireActivity.class.getSimpleName();
    /**
     * Intent extra key. Any non-null value under it makes isFromSetting true, and then submit
     * skips saving the area and resetting the video play count.
     */
    public static final String SHOW_QUES = "ques";

    /**
     * Compared by reference with CommonConst.SPLASH_PICS_WITH_QUESTION in onRequestFinish, to
     * choose between moving the pager to item 2 and finishing.
     */
    private int[] pages;

    /**
     * Pages backing the pager. The adapter receives this list while it is still empty, and
     * initData adds the form page before setAdapter is called.
     */
    private ArrayList<View> views;

    private ViewPager viewPager;
    private TutorialPagerAdapter vpAdapter;

    private ImageView iv_0;
    private CustomScrollView tv_guide_sl;
    private ImageView tv_background;
    private TextView tv_start;

    private View iv_1;

    private View iv_2;

    /**
     * Submit accepts only a non-null value of exactly six characters that also passes
     * Utils.checkDateRules.
     */
    private EditText iv_2_date;
    private EditText iv_2_post;
    /**
     * The four gender boxes act as a radio group. Each row layout checks its own box and clears
     * the other three, and the boxes themselves are made non-clickable so that only the rows
     * change them.
     */
    private CheckBox iv_2_male;
    private CheckBox iv_2_female;
    private CheckBox iv_2_other;
    private CheckBox iv_2_none;
    private TextView iv_2_intro;
    /**
     * The error views map to the answers in order: error1 for birth, error2 for gender, error3 for
     * postal code. A 400 reply can rewrite the text of error1 and error3.
     */
    private TextView iv_2_error1;
    private TextView iv_2_error2;
    private TextView iv_2_error3;
    private TextView iv_2_ok;
    private TextView iv_2_back;

    private LinearLayout iv_2_update_date_layout;
    private TextView iv_2_update_date;

    private ImageView iv_2_title_text_img;

    private View iv_terms;

    private ImageView[] points;
    private int currentIndex;

	/**
	 * Compared by identity in the data-manager callbacks, so only replies to this request dismiss
	 * the progress dialog. Set to null again on error.
	 */
	private MyListDataAddRequest myListDataAddRequest;
    private MyListDataManager myListDataManager;

    private ImageView iv_prev;
    private ImageView iv_next;

    /**
     * IDs toggled by onItemClick: an ID is added when its item becomes checked, and remove(Object)
     * drops the first equal ID when the item is unchecked.
     */
    List<String> personIdList = new ArrayList<>();
    List<String> programIdList = new ArrayList<>();

    private LinearLayout ll_back;

    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and screen recording while it shows
        // birth, gender and postal code.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setScreenOrientation();
        setContentView(R.layout.activity_questionnaire);
        // Registering this activity as listener is what routes replies to onRequestFinish and the
        // error callbacks.
        myListDataManager = new MyListDataManager(getApplicationContext());
        myListDataManager.addDataManagerListener(this);

        // Order matters: initData adds to views and calls setAdapter on viewPager, and both are
        // created in initView.
        initView();
        initData();

        GoogleAnalyticsEvent.getInstance().analyticsEvent(activity, "アンケート表示",
                "アンケートページ", null, "アンケート");
    }

    private void initView() {
        views = new ArrayList();

        ll_back = (LinearLayout) findViewById(R.id.setting_bt_back);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter keeps this same list reference, so the page added later in initData is shown
        // once the adapter is set.
        vpAdapter = new TutorialPagerAdapter(views);

        // On first launch the header back row is hidden; the form's own back button still calls
        // onBackPressed.
        if (settingLocalStorageManager.getIsFirstLaunch()) {
            ll_back.setVisibility(View.GONE);
        }

        ll_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Giving focus to the root layout means neither text field starts focused when the screen
        // opens.
        RelativeLayout root = (RelativeLayout) findViewById(R.id.common_root);
        root.setFocusable(true);
        root.setFocusableInTouchMode(true);
        root.requestFocus();
    }

    private void initData() {
        // Inflated with no parent; the pager adapter attaches it when the page is instantiated.
        iv_2 = LayoutInflater.from(this).inflate(R.layout.guide_questionnaire, null, false);
        iv_2_title_text_img = iv_2.findViewById(R.id.ques_title_text_img);
        iv_2_date = iv_2.findViewById(R.id.ques_date);
        iv_2_post = iv_2.findViewById(R.id.ques_post);
        iv_2_male = iv_2.findViewById(R.id.ques_male);
        iv_2_female = iv_2.findViewById(R.id.ques_female);
        iv_2_other = iv_2.findViewById(R.id.ques_other);
        iv_2_none = iv_2.findViewById(R.id.ques_none);
        iv_2_intro = iv_2.findViewById(R.id.ques_intro);
        iv_2_error1 = iv_2.findViewById(R.id.ques_error1);
        iv_2_error2 = iv_2.findViewById(R.id.ques_error2);
        iv_2_error3 = iv_2.findViewById(R.id.ques_error3);
        iv_2_update_date_layout = iv_2.findViewById(R.id.ques_layout5);
        iv_2_update_date = iv_2.findViewById(R.id.ques_update_date);
        iv_2_ok = iv_2.findViewById(R.id.ques_ok);
        iv_2_back = iv_2.findViewById(R.id.ques_back);

        String date = TverPreference.getQuesDate();
        iv_2_date.setText(date);
        // Stored gender codes are 1 male, 2 female, 0 none and 9 other. Any other value, such as
        // an unset default, leaves all four boxes unchecked.
        int sex = TverPreference.getQuesSex();
        if (sex == 1) {
            iv_2_male.setChecked(true);
        } else if (sex == 2) {
            iv_2_female.setChecked(true);
        } else if (sex == 0){
            iv_2_none.setChecked(true);
        } else if (sex == 9){
            iv_2_other.setChecked(true);
        }
        String post = TverPreference.getQuesPost();
        iv_2_post.setText(post);

        iv_2.findViewById(R.id.ques_male_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_2_male.setChecked(true);
                iv_2_female.setChecked(false);
                iv_2_other.setChecked(false);
                iv_2_none.setChecked(false);
            }
        });
        iv_2.findViewById(R.id.ques_female_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_2_male.setChecked(false);
                iv_2_female.setChecked(true);
                iv_2_other.setChecked(false);
                iv_2_none.setChecked(false);
            }
        });
        iv_2.findViewById(R.id.ques_other_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_2_male.setChecked(false);
                iv_2_female.setChecked(false);
                iv_2_other.setChecked(true);
                iv_2_none.setChecked(false);
            }
        });
        iv_2.findViewById(R.id.ques_none_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_2_male.setChecked(false);
                iv_2_female.setChecked(false);
                iv_2_other.setChecked(false);
                iv_2_none.setChecked(true);
            }
        });
        // Direct taps on the checkboxes are disabled so that only the row handlers above change
        // them, which keeps exactly one box checked.
        iv_2_male.setClickable(false);
        iv_2_female.setClickable(false);
        iv_2_other.setClickable(false);
        iv_2_none.setClickable(false);

        // Edit mode is chosen only when both a saved birth string and a last-update date exist: it
        // shows the edit title, the update date and the update label. Otherwise the first-time
        // title is shown and the date row is hidden.
        String updateDate = settingLocalStorageManager.getQuestionnaireUpdateDate();
        if (date == null || date.length() == 0 || updateDate == null || updateDate.length() == 0) {
            iv_2_title_text_img.setImageResource(R.drawable.enquete_title);
            iv_2_update_date_layout.setVisibility(View.GONE);
            iv_2_ok.setText(R.string.ques_ok);
        } else {
            iv_2_title_text_img.setImageResource(R.drawable.enquete_title_edit);
            iv_2_update_date.setText(updateDate);
            iv_2_ok.setText(R.string.ques_update);
        }

        iv_2_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionHelper helper = new QuestionHelper();
                String date = iv_2_date.getText().toString();
                String post = iv_2_post.getText().toString();
				TverPreference.getIuid();

                // All three checks run, and every error view is shown or hidden before any early
                // return, so the user sees all problems at once. For example, a four-character
                // birth value fails b1, and the postal input "1234567" passes b3 on length alone.
                boolean b1 = Utils.checkNotNull(date);
                b1 = b1 && date.length() == 6 && Utils.checkDateRules(date);
                boolean b2 = iv_2_male.isChecked() || iv_2_female.isChecked() || iv_2_none.isChecked() || iv_2_other.isChecked();
                boolean b3 = Utils.checkNotNull(post);
                b3 = b3 && post.length() == 7;
                // The area is derived before validation but is used only after it passes, when
                // saving outside the settings flow.
                String area = helper.checkPost(post);

                if (!b1) {
                    showQuesError1(true);
                } else {
                    showQuesError1(false);
                }
                if (!b2) {
                    showQuesError2(true);
                } else {
                    showQuesError2(false);
                }
                if (!b3) {
                    showQuesError3(true);
                } else {
                    showQuesError3(false);
                }
                // Maps the checked box back to the stored codes. Because the row handlers keep a
                // single box checked, only one branch applies. If no box is checked the value
                // stays -1, but b2 is then false and the handler returns first.
                int sex = -1;
                if (iv_2_male.isChecked()) {
                    sex = 1;
                }
                if (iv_2_female.isChecked()) {
                    sex = 2;
                }
                if (iv_2_other.isChecked()) {
                    sex = 9;
                }
                if (iv_2_none.isChecked()) {
                    sex = 0;
                }

                if (!b1 || !b2 || !b3) {
                    return;
                }

                // The area is stored locally only in the first-launch flow, not when the form is
                // opened from settings.
                if (!isFromSetting()) {
                    helper.saveArea(area);
                }

                // If fetchQuestionnaireDto has cached a 200 DTO, its fields are overwritten with
                // the new answers and the prefecture, city, site and iuid fields are nulled before
                // sending. Without a cached DTO nothing is sent: the tutorial ends at once, and
                // outside settings the play count is reset.
                if (TVerApplication.questionnaireDto != null) {
                    TVerApplication.questionnaireDto.birthYyyymm01 = date;
                    TVerApplication.questionnaireDto.postCode = post;
                    TVerApplication.questionnaireDto.genderCode = sex;
                    TVerApplication.questionnaireDto.prefName = null;
                    TVerApplication.questionnaireDto.prefCode = null;
                    TVerApplication.questionnaireDto.cityCode = null;
                    TVerApplication.questionnaireDto.cityName = null;
                    TVerApplication.questionnaireDto.siteName = null;
					TVerApplication.questionnaireDto.iuid = null;
                    sendQuestionnaire(TVerApplication.questionnaireDto);
                } else {
                    finishTutorial();
                    if (!isFromSetting()) {
                        TverPreference.resetVideoPlayCount();
                    }
                }
            }
        });

        iv_2_back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Opens the privacy policy in the in-app web screen, using the URL held in config storage.
        iv_2_intro.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(TVerSettingWebActivity.newInstance(QuestionnaireActivity.this,
                        TverConfigLocalStorageManager.getInstance(getApplicationContext()).getPrivacyPolicy(),
                        getString(R.string.setting_privacy), null, null, null, true));
            }
        });

        // The form is the only page added, so the pager holds one page.
        views.add(iv_2);

        viewPager.setAdapter(vpAdapter);
        viewPager.addOnPageChangeListener(this);

        // The fetch result arrives through a callback. Until that callback stores a DTO, submit
        // takes the branch that finishes without sending.
        fetchQuestionnaireDto();
    }

    private void fetchQuestionnaireDto() {
        // Skips the fetch when a DTO is already cached; the static field outlives this activity.
        if (TVerApplication.questionnaireDto != null) return;

        Integralcore.fetchQuestionnaireDto(TVerApplication.getContext(), new IntegralcoreFunction<QuestionnaireDto, QuestionnaireDto>() {
            @Override
            public QuestionnaireDto apply(QuestionnaireDto questionnaireDto) {
                // statusCode is checked for null first because comparing it with 200 unboxes it.
                // Only a 200 reply is cached, so any other reply leaves the field null.
                if (questionnaireDto != null && questionnaireDto.statusCode != null && questionnaireDto.statusCode == 200) {
                    TVerApplication.questionnaireDto = questionnaireDto;
                }
                return null;
            }
        });
    }

    private void sendQuestionnaire(QuestionnaireDto dto) {
        // All view work and finishTutorial inside this callback are posted with runOnUiThread, so
        // the callback does not need to run on the main thread.
        Integralcore.sendQuestionnaireDto(this, dto, new IntegralcoreFunction<QuestionnaireDto, QuestionnaireDto>() {
            @Override
            public QuestionnaireDto apply(QuestionnaireDto questionnaireDto) {
                // On 200, the answers come from the reply rather than the form. They replace
                // QuestionHelper's data and go to settings storage, and the update time is saved
                // as "yyyy-MM-dd HH:mm". initData later shows that time and uses it to choose edit
                // mode.
                if (questionnaireDto != null && questionnaireDto.statusCode != null && questionnaireDto.statusCode == 200) {
                    QuestionHelper.clearData();
                    SettingLocalStorageManager dataManager = SettingLocalStorageManager.getInstance(TVerApplication.getContext());
                    dataManager.saveQuestionnaireBirth(questionnaireDto.birthYyyymm01);
                    dataManager.saveQuestionnairePostCode(questionnaireDto.postCode);
                    dataManager.saveQuestionnairePrefCode(questionnaireDto.prefCode);
                    dataManager.saveQuestionnaireCityCode(questionnaireDto.cityCode);
                    dataManager.saveQuestionnaireGenderCode(questionnaireDto.genderCode);
                    dataManager.saveQuestionnaireIuid(questionnaireDto.iuid);
                    QuestionHelper.saveData(questionnaireDto.birthYyyymm01, questionnaireDto.postCode,
                            questionnaireDto.genderCode, questionnaireDto.iuid);
                    dataManager.saveQuestionnaireUpdateDate(DateUtil.getCurrentTime("yyyy-MM-dd HH:mm"));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finishTutorial();
                        }
                    });
                    // The watch status flag is saved only on the 200 path.
                    TverPreference.saveIntegralcoreWatchStatus(true);
                } else if (questionnaireDto != null && questionnaireDto.statusCode != null && questionnaireDto.statusCode == 400) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (questionnaireDto.errors.get(0).get("name").equals("birthYyyymm01")) {
                                iv_2_error1.setVisibility(View.VISIBLE);
                                iv_2_error1.setText(getString(R.string.ques_birth_error));
                            } else {
                                iv_2_error3.setVisibility(View.VISIBLE);
                                iv_2_error3.setText(getString(R.string.ques_email_error));
                            }
                        }
                    });
                } else {
                    // A null reply, a missing status or any other status still leaves the screen,
                    // but no answers are saved.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finishTutorial();
                        }
                    });
                }
                return null;
            }
        });
    }

    /**
     * Besides toggling error1, this resets error3 to the generic text, because a 400 reply may
     * have replaced it. It runs on every submit, before showQuesError3 decides visibility.
     */
    private void showQuesError1(boolean flag) {
        iv_2_error3.setText(getResources().getString(R.string.ques_error));
        if (flag) {
            // Likewise resets error1's text, which a 400 reply can set to the birth message.
            iv_2_error1.setText(getResources().getString(R.string.ques_error));
            iv_2_error1.setVisibility(View.VISIBLE);
        } else {
            iv_2_error1.setVisibility(View.GONE);
        }
    }
    private void showQuesError2(boolean flag) {
        if (flag) {
            iv_2_error2.setVisibility(View.VISIBLE);
        } else {
            iv_2_error2.setVisibility(View.GONE);
        }
    }
    private void showQuesError3(boolean flag) {
        if (flag) {
            iv_2_error3.setVisibility(View.VISIBLE);
        } else {
            iv_2_error3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // screen changed
        initLayout();

    }

    // screen changed
    private void initLayout() {
        // Sizes the guide scroll view and the bottom control from the tutorial2 drawable. span is
        // one sixtieth of the image width: for example, a picW of 1200 gives a span of 20, which
        // takes 40 px off the width and adds 20 to each margin.
        RelativeLayout.LayoutParams pageLayoutParams = (RelativeLayout.LayoutParams) tv_guide_sl.getLayoutParams();
        RelativeLayout.LayoutParams bottomLayoutParams = (RelativeLayout.LayoutParams) tv_start.getLayoutParams();

        // bottom controls height
        TutorialUtil.getControlHeight(tv_start);
        // guid_image height
        int picH = TutorialUtil.getDrawablePicHeight(this, R.drawable.tutorial2);

        // guide_image width
        float picW = TutorialUtil.getDrawablePicWidth(this, R.drawable.tutorial2);
        float span = picW / 60;

        // if picH > screenHeight
		if(picH > ScreenUtils.getScreenHeight(this)){
            // Image taller than the screen: the width is shrunk by percent, the height comes from
            // the full-screen view height, and the full-screen margins are used.
            float percent = TutorialUtil.getCompressViewPercent(picH, this);
            float margintop = TutorialUtil.getFullScreenScrollMarginTop(this);
            float marginbot = TutorialUtil.getFullScreenScrollMarginBottom(this);
            pageLayoutParams.width = (int) (picW * (1 - percent) * (1 - TutorialUtil.getPicWhitePrecent()) - 2 * span);
            pageLayoutParams.height = TutorialUtil.getFullScreenViewHeight(this);
            pageLayoutParams.topMargin = (int) (margintop + span);
            bottomLayoutParams.bottomMargin = (int) (marginbot + span);
        }else{
            // Otherwise the width and the margins measured from tv_background are enlarged by 1 +
            // percent. For example, a percent of 0.25 gives Big 1.25, so a top margin of 80
            // becomes 100 plus span.
            float percent = TutorialUtil.getCompressViewPrecentBig(picH, this);
            float Big =  1 + percent;
            float margintop = TutorialUtil.getScrollMarginTop(this, tv_background);
            float marginbot = TutorialUtil.getScrollMarginBottom(this, tv_background);
            pageLayoutParams.width = (int) (picW * Big * (1 - TutorialUtil.getPicWhitePrecent()) - 2 * span);
            pageLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            pageLayoutParams.topMargin = (int) (margintop * Big + span);
            bottomLayoutParams.bottomMargin = (int) (marginbot * Big + span);
        }

        tv_guide_sl.setLayoutParams(pageLayoutParams);
        tv_start.setLayoutParams(bottomLayoutParams);
    }

    /**
     * Pager and click callbacks required by the implemented interfaces; with a single page they do
     * nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {

    }

    private void finishTutorial() {
        // go to the main screen, forwarding a VIEW deep link if present
        Intent intent = new Intent(QuestionnaireActivity.this, MainTabActivity.class);
        Intent tutorialIntent = getIntent();
        if (tutorialIntent != null) {
            // The action and data are copied only for a VIEW intent that has data. The extras are
            // copied in every case.
            if (Intent.ACTION_VIEW.equals(tutorialIntent.getAction()) && tutorialIntent.getData() != null) {
                intent.setAction(tutorialIntent.getAction());
                intent.setData(tutorialIntent.getData());
            }
        }
        intent.putExtras(tutorialIntent);

        startActivity(intent);
        // Finishing here means back from the main screen does not return to the questionnaire.
        QuestionnaireActivity.this.finish();
    }

    @Override
    public void onRequestFinish(DataRequest request, DataResponse response) {
        // Reacts only to replies for this activity's add request. If pages is the question variant
        // array, the pager moves to item 2; otherwise the tutorial ends.
        if (request == myListDataAddRequest) {
            mProgressDialog.removeDialog();
            if (pages == CommonConst.SPLASH_PICS_WITH_QUESTION) {
                viewPager.setCurrentItem(2);
            } else {
                finishTutorial();
            }
        }
    }

    @Override
    public void onRequestError(DataRequest request) {
        // The error dialog appears for any failed request, but only a failure of the add request
        // dismisses the progress dialog and clears the reference.
        DebugLog.i(TAG, "On request error: " + request.toString());

        ErrorDialogUtil.showErrorDialog(getApplicationContext(), null);

        if (request == myListDataAddRequest) {
            mProgressDialog.removeDialog();
            myListDataAddRequest = null;
        }
    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        // An expired session is handled exactly like a plain request error.
        DebugLog.i(TAG, "On request error and session expired: " + request.toString());

        ErrorDialogUtil.showErrorDialog(getApplicationContext(), null);

        if (request == myListDataAddRequest) {
            mProgressDialog.removeDialog();
            myListDataAddRequest = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(int layoutType, Object object) {
        // Toggles the checked state of a talent or program and keeps the matching ID list in step.
        // The cast depends on layoutType, and other layout types are ignored.
        if (layoutType == TutorialMyListAdapter.GROUP_TALENT) {
            DefaultTalent talent = (DefaultTalent) object;
            if (talent.isChecked()) {
                talent.setChecked(false);
                personIdList.remove(talent.getId());
            } else {
                talent.setChecked(true);
                personIdList.add(talent.getId());
            }

        } else if (layoutType == TutorialMyListAdapter.GROUP_PROGRAM) {
            DefaultProgram program = (DefaultProgram) object;
            if (program.isChecked()) {
                program.setChecked(false);
                programIdList.remove(program.getId());
            } else {
                program.setChecked(true);
                programIdList.add(program.getId());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Locks phones to portrait; tablets keep their orientation.
     */
    private void setScreenOrientation() {
        if (!UIUtil.isTabletDevice()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Any non-null SHOW_QUES extra counts as opening from settings. Submit reads this to skip
     * saving the area and resetting the play count.
     */
    public boolean isFromSetting() {
        return getIntent() != null && getIntent().getStringExtra(SHOW_QUES) != null;
    }
}
