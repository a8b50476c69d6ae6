/*
 * Runs the first-launch tutorial as a ViewPager of up to five pages: an intro image, a my-list
 * picker for talents and programs, a terms-of-use WebView, an interest picker and a profile
 * questionnaire. onCreate chooses the page set, initView wires the arrows, initData builds one
 * view per entry of pages, and initPoint sets the page dots. The fields position, currentIndex and
 * the selected-id lists are shared between the click handlers and onPageSelected. Choices are
 * saved to TverPreference or sent through MyListDataManager and Integralcore, and finishTutorial
 * opens MainTabActivity and closes this screen.
 */
package jp.miveza.hamiand1.tver.ui.tutorial;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;

import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.base.DataRequest;
import jp.co.calsazo.tver.basis.base.DataResponse;
import jp.co.calsazo.tver.basis.data.DataManagerListener;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.DefaultMyListDataGetRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.DefaultMyListDataGetResponse;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataAddRequest;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataManager;
import jp.co.calsazo.tver.basis.data.api.v3.mylist.MyListDataResponse;
import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Person;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.config.DefaultInterest;
import jp.co.calsazo.tver.basis.model.config.DefaultProgram;
import jp.co.calsazo.tver.basis.model.config.DefaultTalent;
import jp.co.zenneno.videoplayerlib.util.DateUtil;
import jp.co.renrevia.integralcore.Integralcore;
import jp.co.renrevia.integralcore.dtos.QuestionnaireDto;
import jp.co.renrevia.integralcore.interfaces.IntegralcoreFunction;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.PortraitBaseActivity;
import jp.miveza.hamiand1.constants.CommonConst;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.setting.TVerSettingWebActivity;
import jp.miveza.hamiand1.util.QuestionHelper;
import jp.miveza.hamiand1.util.ScreenUtils;
import jp.miveza.hamiand1.util.TutorialUtil;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.Utils;
import jp.miveza.hamiand1.util.preference.TverPreference;
import jp.miveza.hamiand1.widget.CustomScrollView;
import jp.miveza.hamiand1.widget.TutorialViewPager;

/**
 * チュートリアル画面。
 */
public class TutorialActivity extends PortraitBaseActivity implements
        OnClickListener, OnPageChangeListener,TutorialMyListAdapter.OnItemClickListener,DataManagerListener{


    private static final String TAG = TutorialActivity.class.getSimpleName();
	private TutorialPagerAdapter vpAdapter;
	private TutorialViewPager viewPager;
	private ArrayList<View> views;

	/**
	 * Entries of the CommonConst page array chosen in onCreate. Only entry 0 is used as an image
	 * resource; the length sets the loop count in initData, the number of dots and the bounds
	 * checks on page indexes.
	 */
	private int[] pages;

	/**
	 * Page dots taken from the children of R.id.ll. A dot with enabled set to false is the
	 * selected one.
	 */
	private ImageView[] points;
	/**
	 * Index of the dot shown as selected; setCurDot keeps it in step with the pager.
	 */
	private int currentIndex;

	private ImageView iv_prev;
	private ImageView iv_next;
	private LinearLayout ll_back;
	private ImageView iv_0;
	private View iv_1;
	private View iv_2;
	private EditText iv_2_date;
	private EditText iv_2_post;
	private CheckBox iv_2_male;
	private CheckBox iv_2_female;
	private CheckBox iv_2_other;
	private CheckBox iv_2_none;
	private TextView iv_2_ok;
	private TextView iv_2_intro;
	private View iv_terms;
	private TextView iv_2_error1;
	private TextView iv_2_error2;
	private TextView iv_2_error3;

	/**
	 * IDs of the talents and programs picked on the my-list page, in tap order. onItemClick adds
	 * and removes them, and the start button sends them in one MyListDataAddRequest.
	 */
	List<String> personIdList = new ArrayList<>();
	List<String> programIdList = new ArrayList<>();
	List<String> interestIdList = new ArrayList<>();

	private MyListDataManager myListDataManager;
	/**
	 * Kept so the request callbacks can tell, by identity, whether a finished or failed request is
	 * this screen's add request.
	 */
	private MyListDataAddRequest myListDataAddRequest;

	private CustomScrollView tv_guide_sl;
	private TextView tv_start;
	private RelativeLayout rl_background;
	private ImageView tv_background;
	private TutorialInterestAdapter adp;

	/**
	 * Intent extra key. Any non-null string under this key makes isFromSetting return true, even
	 * an empty one.
	 */
	public static final String SHOW_QUES = "ques";

	/**
	 * Current page index. The arrow handlers change it, and onPageSelected and onClick overwrite
	 * it with the pager's real page.
	 */
	private int position=0;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		/*
		 * FLAG_SECUREをセットして、キャプチャを無効にする.
		 */
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

		// Orientation is set before setContentView, so the portrait lock applies before the layout
		// is inflated.
		setScreenOrientation();
		setContentView(R.layout.activity_new_feature_tutorial_one);

        myListDataManager = new MyListDataManager(getApplicationContext());
        myListDataManager.addDataManagerListener(this);

        //設定画面から開いた場合、またはインテグラルコア未連携の場合は問診画面を含める
        if (isFromSetting()) {
            // When opened from settings the questionnaire is always included. Otherwise it is
            // included only while the Integralcore watch status is false; sendQuestionnaire sets
            // that status to true after a successful send.
            pages = CommonConst.SPLASH_PICS_WITH_QUESTION;

        } else {
            if(TverPreference.getIntegralcoreWatchStatus()){
                pages = CommonConst.SPLASH_PICS;
            }
            else {
                pages = CommonConst.SPLASH_PICS_WITH_QUESTION;
            }
        }

        // Order matters: initView creates views, vpAdapter and viewPager, and initData fills views
        // and attaches the adapter. initPoint reads pages, so all three need pages to be set
        // first.
        initView();
		initData();
		initPoint();

		// position is still 0 here, so the Repro screen event always names page 0 at start.
		Repro.track("【画面】チュートリアル"+position);

		// The first page is reported here because onPageSelected does not fire for the page that
		// is already showing when the adapter is attached.
		GoogleAnalyticsEvent.getInstance().analyticsEvent(activity,
				"チュートリアル表示", "ページ: 1", null, "チュートリアル");
		FirebaseAnalyticsEvent.getInstance().analyticsEvent(activity,"", "チュートリアル表示", "ページ: 1",null, "チュートリアル");
	}

	/**
	 * 初期化選択項目
	 */
	private void initPoint() {

		// The dots are children of an existing layout, not views built here, so the layout must
		// hold at least as many children as pages has entries.
		LinearLayout ll = (LinearLayout) findViewById(R.id.ll);

		if(TverPreference.getIntegralcoreWatchStatus()){
			points = new ImageView[pages.length];
		}
		else {
			points = new ImageView[pages.length];
		}

		// Each dot gets its index as a tag. That is the Integer page index that onClick reads
		// back.
		for (int i = 0; i < points.length; i++) {
			points[i] = (ImageView) ll.getChildAt(i);
			points[i].setEnabled(true);
			points[i].setTag(i);
		}

		// From settings the last dot is hidden, because the terms page is left out and one fewer
		// page exists.
		if (isFromSetting()) {
			points[points.length-1].setVisibility(View.GONE);
		}

		// Dot 0 starts selected to match the pager's first page.
		currentIndex = 0;
		points[currentIndex].setEnabled(false);

			if (points.length < 5) {
				ll.getChildAt(4).setVisibility(View.GONE);
			}
	}


	/**
	 * 初期化画面
	 */
	private void initView() {

		// views is handed to vpAdapter at the next step and only filled later by initData, so the
		// adapter shares this list and does not get a copy of it.
		views = new ArrayList<>();

		ll_back = (LinearLayout) findViewById(R.id.setting_bt_back);
		iv_prev = (ImageView) findViewById(R.id.iv_prev);
		iv_next = (ImageView) findViewById(R.id.iv_next);
		viewPager = (TutorialViewPager) findViewById(R.id.viewpager);

		vpAdapter = new TutorialPagerAdapter(views);

		/*
		 * 前へボタンにOnClickイベントを設定.
		 */
		iv_prev.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			// The field is changed before setCurView. setCurView ignores indexes outside 0 to
			// pages.length - 1, and onPageSelected then overwrites the field with the page
			// actually shown.
			if(position >0){
				position--;
				setCurView(position);
			}
			}
		});

		/*
		 * 次へボタンにOnClickイベントを設定.
		 */
		iv_next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			if(position<views.size()){
					// Index 2 from settings and 3 otherwise is the interest page, because initData
					// adds no terms page when opened from settings. Moving on from it needs at
					// least one interest: with none checked the tap does nothing, and otherwise
					// the IDs are saved before the page changes.
					if(position == (isFromSetting() ? 2 : 3)) {
							getIdInterest();
							if(interestIdList.size()==0){
								return;
							}
							TverPreference.saveInterestIds(interestIdList);
							TverPreference.saveInterestShow(true);
							FirebaseAnalyticsEvent.getInstance().setUserPropertyInterest(interestIdList);
					}
					position++;
				setCurView(position);
			}
			}
		});

		// On first launch the back button is hidden, so the user cannot close the tutorial from
		// the header.
		if (settingLocalStorageManager.getIsFirstLaunch()) {
			ll_back.setVisibility(View.GONE);
		}

		ll_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

        // The root layout takes focus at start, so no child view holds focus when the screen first
        // appears.
        RelativeLayout l = (RelativeLayout)findViewById(R.id.common_root);
        l.setFocusable(true);
        l.setFocusableInTouchMode(true);
        l.requestFocus();
	}

	/**
	 * 初期化データ
	 */
	private void initData() {

		// The switch builds pages by position, so a page's index in views depends on which earlier
		// cases added a view. Indexes 0 to 4 have cases; any higher index adds nothing.
		for (int i = 0; i < pages.length; i++) {
			switch (i) {

				case 0:
					iv_0 = new ImageView(this);
					iv_0.setImageResource(pages[i]);
					iv_0.setContentDescription(TVerApplication.getContext().getResources().getString(R.string.page1_next));
					views.add(iv_0);
					iv_0.setFocusable(true);
					iv_0.setFocusableInTouchMode(true);
					iv_0.requestFocus();

					break;
				case 1:
					iv_1 = LayoutInflater.from(this).inflate(R.layout.guide_6, null, false);
					iv_1.setContentDescription(TVerApplication.getContext().getResources().getString(R.string.page6_next));
					tv_background = (ImageView) iv_1.findViewById(R.id.guide_background);
					tv_guide_sl = (CustomScrollView) iv_1.findViewById(R.id.guide_sl);
					tv_start = (TextView) iv_1.findViewById(R.id.iv_start);
					ListView lv = (ListView) iv_1.findViewById(R.id.guide_list1);
					ListView lv2 = (ListView) iv_1.findViewById(R.id.guide_list2);

					TutorialMyListAdapter adapter = new TutorialMyListAdapter<>(this, TutorialMyListAdapter.GROUP_TALENT);

					TutorialMyListAdapter adapter2 =new TutorialMyListAdapter<>(this, TutorialMyListAdapter.GROUP_PROGRAM);

					// This request returns its response directly, not through a listener, so the
					// default talents and programs are loaded while the page is being built.
					DefaultMyListDataGetResponse res = myListDataManager.request(new DefaultMyListDataGetRequest());

					adapter.setData(res.getDefaultTalents());
					adapter2.setData(res.getDefaultPrograms());
					adapter.setOnItemClickListener(this);
					lv.setAdapter(adapter);

					adapter2.setOnItemClickListener(this);
					lv2.setAdapter(adapter2);

					views.add(iv_1);

					// tv_start and tv_guide_sl are reassigned in case 3, so after the loop they
					// point at the interest page's views and not this page's.
					tv_start.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {

								// With nothing selected, no request is sent and the pager jumps
								// straight to the interest page. Otherwise the progress dialog stays up until
								// onRequestFinish or an error callback removes it.
								if(programIdList.size()==0&&personIdList.size()==0){
									viewPager.setCurrentItem(isFromSetting() ? 2 : 3);
								}
								else {
									mProgressDialog.showDialog();
									myListDataAddRequest = new MyListDataAddRequest(programIdList, personIdList);
									myListDataManager.request(myListDataAddRequest);
								}
							}
					});

					break;

				case 2:
					if (!isFromSetting()) {
							// The terms page is built only for the normal flow. From settings it
							// is left out, which moves the later pages down by one index.
							iv_terms = LayoutInflater.from(this).inflate(R.layout.guide_terms_of_use, null, false);

							WebView wv = (WebView) iv_terms.findViewById(R.id.web_view_tutorial_terms);

							// The page loads the user-policy URL held in the local config storage.
							wv.loadUrl(tverConfigLocalStorageManager.getUserPolicy());

							views.add(iv_terms);
					}
					break;


				case 3:

					// The default interests are copied into a new list before they are given to
					// the adapter.
					ArrayList<DefaultInterest> interestList = new ArrayList<>();
					interestList.addAll(tverConfigLocalStorageManager.getDefaultInterest());
					View view;
						view = LayoutInflater.from(this).inflate(R.layout.guide_7, null, false);
						tv_guide_sl = (CustomScrollView) view.findViewById(R.id.guide_sl);
						tv_start = (TextView) view.findViewById(R.id.iv_start);
						TextView tv_policy= (TextView) view.findViewById(R.id.ques_intro);
						tv_policy.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								startActivity(TVerSettingWebActivity.newInstance(
										TutorialActivity.this,
										TverConfigLocalStorageManager.getInstance(getApplicationContext()).getPrivacyPolicy(),
										getString(R.string.setting_privacy),
										null,
										null,
										null,
										true));
							}
						});


					ListView lv_interest = (ListView) view.findViewById(R.id.guide_list1);

                    // adp is stored in a field so getIdInterest can later read which interests are
                    // checked.
                    adp = new TutorialInterestAdapter(this);
                    adp.setData(interestList);
                    // Each change in checked state is passed to the pager through setChecked(b).
                    adp.setCheckedListChanged(new TutorialInterestAdapter.ICheckedListChanged() {
                        @Override
                        public void onListChecked(boolean b) {
                            viewPager.setChecked(b);
                        }
                    });
                    lv_interest.setAdapter(adp);

					views.add(view);

					// With no interest checked the tap does nothing. Otherwise the IDs are saved,
					// then the questionnaire page is shown or the tutorial ends. The check on
					// pages is by reference, which works because pages is always assigned one of
					// the two CommonConst arrays.
					tv_start.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {

							getIdInterest();
							if(interestIdList.size()> 0){
                                TverPreference.saveInterestIds(interestIdList);
                                FirebaseAnalyticsEvent.getInstance().setUserPropertyInterest(interestIdList);
                                TverPreference.saveInterestShow(true);
                                if(pages == CommonConst.SPLASH_PICS_WITH_QUESTION){
                                    viewPager.setCurrentItem(4);
                                } else {
                                    finishTutorial();
                                }

							}
						}
					});

					break;

				case 4:

					// Questionnaire form, built only when pages has a fifth entry.
					views.add(formQuesView());

					break;


			}

		}

		// The adapter is attached only after views is full, and the listener is added afterwards,
		// so building the pages does not trigger onPageSelected. The questionnaire data fetch
		// starts at the end of this method.
		viewPager.setAdapter(vpAdapter);
		viewPager.addOnPageChangeListener(this);

		//問診データを取得
        fetchQuestionnaireDto();
	}

	/**
	 * Rebuilds interestIdList from the adapter's checked items, in adapter order. If the interest
	 * page was never built, adp is null and the list keeps its previous contents.
	 */
	private void getIdInterest(){
		if(adp!= null){
			interestIdList.clear();
			List<DefaultInterest> list = adp.getDefaultInterests();
			for(int i=0;i<list.size();i++){
				if(list.get(i).isChecked()){
					interestIdList.add(list.get(i).getId());
				}
			}
		}
	}


    /**
     * Fetches the questionnaire data once per process and caches it in
     * TVerApplication.questionnaireDto. Only a response with status 200 is cached, so after any
     * failure the field stays null and the questionnaire's OK button ends the tutorial without
     * sending.
     */
    private void fetchQuestionnaireDto() {
        if(TVerApplication.questionnaireDto !=null){
            return;
        }

        Integralcore.fetchQuestionnaireDto(TVerApplication.getContext(), new IntegralcoreFunction<QuestionnaireDto, QuestionnaireDto>() {
            @Override
            public QuestionnaireDto apply(QuestionnaireDto questionnaireDto) {
                if(questionnaireDto!= null){
                    if(questionnaireDto.statusCode != null){
                        // The status is checked as a nullable Integer, after a null check, so a
                        // missing statusCode is never unboxed.
                        if(questionnaireDto.statusCode == 200){
                            TVerApplication.questionnaireDto = questionnaireDto;
                        }
                    }
                }

                return null;
            }
        });
    }

	/**
	 * 回答フォームデータ送信
	 */
	private void sendQuestionnaire(QuestionnaireDto questionnaireDto) {

        // The callback's result is ignored, and the callback returns null. Every change to views
        // and every call to finishTutorial is posted with runOnUiThread, so that work runs on the
        // main thread whichever thread the callback arrives on.
        Integralcore.sendQuestionnaireDto(this,questionnaireDto, new IntegralcoreFunction<QuestionnaireDto, QuestionnaireDto>() {
            @Override
            public QuestionnaireDto apply(final QuestionnaireDto responseObj) {

                // On status 200 the server's answers replace the local ones. That includes
                // prefCode, cityCode and iuid, which the OK handler set to null before sending.
                if(responseObj != null && responseObj.statusCode != null && responseObj.statusCode == 200){
                    QuestionHelper.clearData();

                    // The saved values and the update timestamp, in yyyy-MM-dd HH:mm format, are
                    // stored in settings storage.
                    SettingLocalStorageManager manager = SettingLocalStorageManager.getInstance(TVerApplication.getContext());
                    manager.saveQuestionnaireBirth(responseObj.birthYyyymm01);
                    manager.saveQuestionnairePostCode(responseObj.postCode);
                    manager.saveQuestionnairePrefCode(responseObj.prefCode);
                    manager.saveQuestionnaireCityCode(responseObj.cityCode);
                    manager.saveQuestionnaireGenderCode(responseObj.genderCode);
                    manager.saveQuestionnaireIuid(responseObj.iuid);

                    QuestionHelper.saveData(responseObj.birthYyyymm01,responseObj.postCode, responseObj.genderCode,responseObj.iuid);

                    //送信した日時を保存
                    manager.saveQuestionnaireUpdateDate(DateUtil.getCurrentTime("yyyy-MM-dd HH:mm"));

                    // The tutorial is closed as soon as the send succeeds.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finishTutorial();
                        }
                    });

                    // After this flag is set, later launches that are not from settings use
                    // SPLASH_PICS and skip the questionnaire.
                    TverPreference.saveIntegralcoreWatchStatus(true);

                }
                else if(responseObj != null && responseObj.statusCode != null && responseObj.statusCode == 400){

                    // On status 400 the user stays on the form. When the first error names
                    // birthYyyymm01, the date error is shown; any other error shows the email
                    // message in the postcode error slot.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //400の場合メッセージを表示する
                            if (responseObj.errors.get(0).get("name").equals("birthYyyymm01")) {
                                iv_2_error1.setVisibility(View.VISIBLE);
                                iv_2_error1.setText(getString(R.string.ques_birth_error));
                            } else {
                                iv_2_error3.setVisibility(View.VISIBLE);
                                iv_2_error3.setText(getString(R.string.ques_email_error));
                            }
                        }
                    });

                } else {
                    // A null response or any other status still ends the tutorial, so an
                    // unreachable server does not leave the user stuck on the form.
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
	 * Inflates the questionnaire, fills it from saved answers and wires the OK button that checks
	 * the input and sends it. The fields named iv_2_ are assigned here, and sendQuestionnaire and
	 * showQuesError1 use them afterwards.
	 */
	private View formQuesView() {

		View it;

		it = LayoutInflater.from(this).inflate(R.layout.guide_question, null, false);

		iv_2_date = (EditText) it.findViewById(R.id.ques_date);
		iv_2_post = (EditText) it.findViewById(R.id.ques_post);
		iv_2_male = (CheckBox) it.findViewById(R.id.ques_male);
		iv_2_female = (CheckBox) it.findViewById(R.id.ques_female);
		iv_2_other = (CheckBox) it.findViewById(R.id.ques_other) ;
		iv_2_none = (CheckBox) it.findViewById(R.id.ques_none) ;
		iv_2_intro = (TextView) it.findViewById(R.id.ques_intro);

		iv_2_error1 = (TextView) it.findViewById(R.id.ques_error1);
		iv_2_error2 = (TextView) it.findViewById(R.id.ques_error2);
		iv_2_error3 = (TextView) it.findViewById(R.id.ques_error3);
		iv_2_ok = (TextView) it.findViewById(R.id.ques_ok);

		// Saved answers are shown again, so reopening the form from settings shows the last
		// entered values.
		iv_2_date.setText(TverPreference.getQuesDate());

		// The saved sex code uses the same values as the gender code below: 1, 2, 9 or 0. Any
		// other value leaves every box unchecked.
		int sex = TverPreference.getQuesSex();
		if (sex == 1) {
			iv_2_male.setChecked(true);
		} else if (sex == 2) {
			iv_2_female.setChecked(true);
		} else if (sex == 0) {
			iv_2_none.setChecked(true);
		}else if(sex == 9){
			iv_2_other.setChecked(true);
		}

		iv_2_post.setText(TverPreference.getQuesPost());

		// Each row layout checks its own box and clears the other three, which keeps the four
		// boxes mutually exclusive.
		it.findViewById(R.id.ques_male_layout).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				iv_2_male.setChecked(true);
				iv_2_female.setChecked(false);
                iv_2_other.setChecked(false);
				iv_2_none.setChecked(false);
			}
		});

		it.findViewById(R.id.ques_female_layout).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				iv_2_male.setChecked(false);
				iv_2_female.setChecked(true);
				iv_2_other.setChecked(false);
				iv_2_none.setChecked(false);
			}
		});

		it.findViewById(R.id.ques_other_layout).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				iv_2_male.setChecked(false);
				iv_2_female.setChecked(false);
				iv_2_other.setChecked(true);
				iv_2_none.setChecked(false);

			}
		});

		it.findViewById(R.id.ques_none_layout).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				iv_2_male.setChecked(false);
				iv_2_female.setChecked(false);
				iv_2_other.setChecked(false);
				iv_2_none.setChecked(true);
			}
		});

		// The boxes are not clickable on their own, so every tap goes through the row handlers
		// above and the exclusive rule holds.
		iv_2_male.setClickable(false);
		iv_2_female.setClickable(false);
		iv_2_other.setClickable(false);
		iv_2_none.setClickable(false);

		iv_2_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				QuestionHelper helper = new QuestionHelper();

				String dateStr = iv_2_date.getText().toString();
				String postStr = iv_2_post.getText().toString();
				TverPreference.getIuid();

				// All three checks run and all three error labels are updated on each tap, so
				// several errors can show at once. For example, date 199004 has six characters and
				// still has to pass Utils.checkDateRules, and postcode 1000001 passes because it
				// has seven characters.
				boolean validDate=false;
				boolean validSex = false;
				boolean validPost=false;

				/*
				 * 年月バリデーション
				 */
				if(Utils.checkNotNull(dateStr) && dateStr.length() == 6 && Utils.checkDateRules(dateStr)){
					validDate = true;
				}

				/*
				 * 性別バリデーション
				 */
				if(iv_2_male.isChecked() || iv_2_female.isChecked() || iv_2_none.isChecked()||iv_2_other.isChecked()){
					validSex = true;
				}

				/*
				 * 郵便番号バリデーション
				 */
				if(Utils.checkNotNull(postStr) && postStr.length()==7){
					validPost = true;
				}

				// The prefecture code is looked up even when the input is invalid, but it is only
				// used after all three checks pass.
				String prefCode = helper.checkPost(postStr);

				//バリデーションエラーの表示
				if(!validDate){
					showQuesError1(true);
				}
				else {
					showQuesError1(false);
				}

				if(!validSex){
					showQuesError2(true);
				}
				else {
					showQuesError2(false);
				}

				if(!validPost){
					showQuesError3(true);
				}
				else {
					showQuesError3(false);
				}

				// 性別コード: 1=男性, 2=女性, 9=その他, 0=回答しない, -1=未選択
				int gender;
				// The row handlers leave at most one box checked, so the code of that box wins.
				// With none checked the code stays -1, but validSex is then false and nothing is
				// sent.
				if (iv_2_male.isChecked()) gender = 1;
				else gender = -1;
				if (iv_2_female.isChecked()) gender = 2;
				if (iv_2_other.isChecked()) gender = 9;
				if (iv_2_none.isChecked()) gender = 0;

				// Outside settings the area is saved from the postcode before sending.
				if(validDate && validSex && validPost) {

                   if(!isFromSetting()) helper.saveArea(prefCode);

                    // The cached DTO is changed in place and sent. Without a cached DTO, no send
                    // happens: the tutorial ends at once, and the video play count is reset
                    // outside settings.
                    if(TVerApplication.questionnaireDto !=null){
                        TVerApplication.questionnaireDto.birthYyyymm01 = dateStr;
                        TVerApplication.questionnaireDto.postCode = postStr;
                        TVerApplication.questionnaireDto.genderCode = gender;
                        // The derived location, site name and iuid fields are set to null before
                        // the send. On success sendQuestionnaire stores the codes and iuid that
                        // the server returns.
                        TVerApplication.questionnaireDto.prefName = null;
                        TVerApplication.questionnaireDto.prefCode = null;
                        TVerApplication.questionnaireDto.cityCode = null;
                        TVerApplication.questionnaireDto.cityName = null;
                        TVerApplication.questionnaireDto.siteName = null;
                        TVerApplication.questionnaireDto.iuid = null;
                        sendQuestionnaire(TVerApplication.questionnaireDto);
                    } else {
                        finishTutorial();
                        if(!isFromSetting()) TverPreference.resetVideoPlayCount();
                    }
				}

			}
		});

		iv_2_intro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(TVerSettingWebActivity.newInstance(
								TutorialActivity.this,
                                TverConfigLocalStorageManager.getInstance(getApplicationContext()).getPrivacyPolicy(),
								getString(R.string.setting_privacy),
								null,
								null,
								null,
								true));
			}
		});

		iv_2 = it;


		return iv_2;
	}



	/**
	 * 問診フォーム表示日付バリデーションエラー
	 */
	private void showQuesError1(boolean show){
		// The postcode error label is set back to the generic text here, replacing the email
		// message that a 400 response in sendQuestionnaire may have put there.
		iv_2_error3.setText(getResources().getString(R.string.ques_error));
		if(show){
			iv_2_error1.setText(getResources().getString(R.string.ques_error));
			iv_2_error1.setVisibility(View.VISIBLE);
		}
		else {
			iv_2_error1.setVisibility(View.GONE);
		}
	}

	/**
	 * 問診フォーム性別バリデーションエラー
	 */
    private void showQuesError2(boolean show){
		if(show){
			iv_2_error2.setVisibility(View.VISIBLE);
		}
		else {
			iv_2_error2.setVisibility(View.GONE);
		}
    }

	/**
	 * 問診フォーム郵便番号バリデーションエラー
	 */
	private void showQuesError3(boolean show){
		if(show){
			iv_2_error3.setVisibility(View.VISIBLE);
		}
		else {
			iv_2_error3.setVisibility(View.GONE);
		}
	}

	public void onConfigurationChanged(android.content.res.Configuration newConfig) {

		super.onConfigurationChanged(newConfig);

	};

	/**
	 * レイアウト初期化
	 *
	 */
	private void initLayout() {

		// Sizes the guide scroll view and start button from the size of the tutorial2 drawable.
		// tv_guide_sl and tv_start hold the views last assigned in initData, which are the
		// interest page's views once that page is built.
		LayoutParams layoutParamsGuideSl = (LayoutParams) tv_guide_sl.getLayoutParams();
		LayoutParams layoutParamsGuideIv = (LayoutParams) tv_start.getLayoutParams();

		TutorialUtil.getControlHeight(tv_start);

		int originalDrawableHeight = TutorialUtil.getDrawablePicHeight(this, R.drawable.tutorial2);
		float originalDrawableWidth = TutorialUtil.getDrawablePicWidth(this, R.drawable.tutorial2);
		// The frame margin is one sixtieth of the drawable width; for a width of 1080 that is 18
		// px per side.
		float guideBackgroundMargin = originalDrawableWidth / 60;

		// A drawable taller than the screen is shrunk by compressPrecent and uses the full-screen
		// height. Otherwise it is enlarged by compressPrecent, and the height matches the parent.
		if (originalDrawableHeight > ScreenUtils.getScreenHeight(this)) {
			float compressPrecent = TutorialUtil.getCompressViewPercent(originalDrawableHeight, this);
			float marginTopPrecent = TutorialUtil.getFullScreenScrollMarginTop(this);
			float marginBottomPrecent = TutorialUtil.getFullScreenScrollMarginBottom(this);

			// Example: width 1080, compression 0.1 and white share 0.05 give 1080 × 0.9 × 0.95 −
			// 36 = 887.4, truncated to 887 px.
			int newWidth = (int) ( originalDrawableWidth * (1 - compressPrecent) * (1 - TutorialUtil.getPicWhitePrecent()) - 2 * guideBackgroundMargin);
			int newHeight = TutorialUtil.getFullScreenViewHeight(this);
			int newTopMargin = (int) (marginTopPrecent + guideBackgroundMargin);
			int newBottomMargin = (int) (marginBottomPrecent + guideBackgroundMargin);

			layoutParamsGuideSl.width = newWidth;
			layoutParamsGuideSl.height = newHeight;
			layoutParamsGuideSl.topMargin = newTopMargin;
			layoutParamsGuideIv.bottomMargin = (int) newBottomMargin;

		} else {
			float compressPrecent = TutorialUtil.getCompressViewPrecentBig(originalDrawableHeight, this);
			float marginTopPrecent = TutorialUtil.getScrollMarginTop(this, tv_background);
			float marginBottomPrecent = TutorialUtil.getScrollMarginBottom(this, tv_background);

			// Same formula with (1 + compressPrecent); the top and bottom margins are scaled by
			// the same factor before the frame margin is added.
			int newWidth = (int) ( originalDrawableWidth * (1 + compressPrecent) * (1 -  TutorialUtil.getPicWhitePrecent()) - 2 * guideBackgroundMargin);
			int newHeight = LayoutParams.MATCH_PARENT;
			int newTopMargin = (int) (marginTopPrecent * (1 + compressPrecent) + guideBackgroundMargin);
			int newBottomMargin = (int) (marginBottomPrecent * (1 + compressPrecent)+ guideBackgroundMargin);

			layoutParamsGuideSl.width = newWidth;
			layoutParamsGuideSl.height = newHeight;
			layoutParamsGuideSl.topMargin = newTopMargin;
			layoutParamsGuideIv.bottomMargin = (int) (newBottomMargin);
		}


		tv_guide_sl.setLayoutParams(layoutParamsGuideSl);
		tv_start.setLayoutParams(layoutParamsGuideIv);

	}

	/**
	 * 選択中
	 */
	@Override
	public void onPageSelected(int arg0) {

		// Runs for each page change, whether from swipes, arrows or setCurrentItem. It moves the
		// dot, tells the pager the index, gives focus on the first two pages and updates the
		// arrows. It then records position and sends analytics.
		setCurDot(arg0);
		viewPager.setPagingNumber(arg0);

			switch (arg0) {
			case 0:
				iv_0.setFocusable(true);
				iv_0.setFocusableInTouchMode(true);
				iv_0.requestFocus();
				break;
			case 1:
				iv_1.setFocusable(true);
				iv_1.setFocusableInTouchMode(true);
				iv_1.requestFocus();
				break;
				// Reaching the questionnaire page saves the checked interests as well, so a swipe
				// past the interest page still stores them. Unlike the next arrow, it does not
				// stop when none are checked.
				case 4:
					getIdInterest();
					if(interestIdList.size()> 0) {
						TverPreference.saveInterestIds(interestIdList);
                        TverPreference.saveInterestShow(true);
						FirebaseAnalyticsEvent.getInstance().setUserPropertyInterest(interestIdList);
					}
				break;
		}

		// The back arrow is hidden on the first page and the next arrow on the last index of
		// pages.
		if (arg0 == 0) {
			iv_prev.setVisibility(View.INVISIBLE);
		} else {
			iv_prev.setVisibility(View.VISIBLE);
		}

		if (arg0 == pages.length - 1) {
			iv_next.setVisibility(View.INVISIBLE);
		} else {
			iv_next.setVisibility(View.VISIBLE);
		}

		// From settings the terms page is missing, so the questionnaire sits at pages.length - 2
		// and the next arrow is hidden there too.
		if (isFromSetting()&& arg0 == pages.length -2) {
			iv_next.setVisibility(View.INVISIBLE);
		}

		this.position =arg0;
		GoogleAnalyticsEvent.getInstance().analyticsEvent(activity,
		"チュートリアル表示", "ページ: "+(arg0+1), null);

		// Separate Adjust events are sent for the first page and the second page; other pages send
		// only the Google Analytics event.
		if ((arg0 + 1) == 1) {

			// AdjustSdk計測「チュートリアル画面1枚目」
			AdjustEvent adjustEvent1 = new AdjustEvent("yesk7z");
			adjustEvent1.addCallbackParameter("uuid",
					Utils.getUUID());
			adjustEvent1.addCallbackParameter(
					"a_tutorial_first", "1枚目のチュートリアル表示");
			adjustEvent1.addPartnerParameter("a_tutorial_first", "1枚目のチュートリアル表示");
			Adjust.trackEvent(adjustEvent1);

		} else if ((arg0 + 1) == 2) {


			// AdjustSdk計測「チュートリアル画面2枚目」
			AdjustEvent adjustEvent2 = new AdjustEvent("yvgs29");
			adjustEvent2.addCallbackParameter("uuid",
					Utils.getUUID());
			adjustEvent2.addCallbackParameter(
					"a_tutorial_second",
					"2枚目のチュートリアル表示");
			adjustEvent2.addPartnerParameter("a_tutorial_second",
					"2枚目のチュートリアル表示");
			Adjust.trackEvent(adjustEvent2);

		}


	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	/**
	 * index位置のドットを選択状態にする
	 */
	private void setCurDot(int positon) {
		// Indexes outside pages and the dot already selected are ignored, so currentIndex always
		// points at a real dot.
		if (positon < 0 || positon > pages.length - 1 || currentIndex == positon) {
			return;
		}

		// The new dot is disabled to show it as selected, and the previous dot is enabled again.
		points[positon].setEnabled(false);
		points[currentIndex].setEnabled(true);

		currentIndex = positon;
	}

	/**
	 * @param v
	 *            触った対象を取得
	 */
	public void onClick(View v) {

		// The view's tag must hold an Integer page index, as initPoint sets on the dots. A view
		// without such a tag throws here.
		int position = (Integer) v.getTag();
		this.position =position;
		setCurView(position);
	}

	/**
	 * ポジションを設定する
	 *
	 * @param position
	 */
	private void setCurView(int position) {

		// Bounds are checked against pages.length, and indexes outside it leave the pager as it
		// is.
		if (position < 0 || position >= pages.length) {
			return;
		}

		viewPager.setCurrentItem(position);
	}


	/**
	 * チュートリアル画面を終了
	 */
	private void finishTutorial() {
		// Opens the main tabs and closes the tutorial, so back does not return to it.
		Intent intent_back = new Intent(TutorialActivity.this,
				MainTabActivity.class);
		Intent it = getIntent();
		// A VIEW intent with data has its action and URI copied, so the main screen receives the
		// link that started this activity.
		if (it != null
				&& Intent.ACTION_VIEW.equals(it.getAction())
				&& it.getData() != null) {

			// アクションを継承
			intent_back.setAction(it.getAction());
			// データを継承
			intent_back.setData(it.getData());
		}
		// All extras of the launching intent are passed on as well, including SHOW_QUES when it is
		// present.
		intent_back.putExtras(it);
		startActivity(intent_back);
		finish();
	}

	@Override
	public void onRequestFinish(DataRequest request, DataResponse response) {
		// Only this screen's add request is handled, matched by identity. Any other finished
		// request is ignored.
		if(request == myListDataAddRequest){
			mProgressDialog.removeDialog();

            // When the questionnaire page is included, the pager moves to the interest page without sending
            // the Adjust event. Otherwise the event carries one set of parameters per returned
            // program and person.
            if (pages == CommonConst.SPLASH_PICS_WITH_QUESTION) {
                viewPager.setCurrentItem(isFromSetting() ? 2 : 3);
            } else {
                // This branch runs only when pages is SPLASH_PICS, which happens only outside
                // settings, so index 3 below is the interest page.
                if(response !=null && response instanceof MyListDataResponse) {
                    MyListDataResponse responseTmp = (MyListDataResponse) response;

                    AdjustEvent adjustEventOpen = new AdjustEvent("cf14fc");
                    if (responseTmp.getPrograms() != null && responseTmp.getPrograms().size() > 0) {
                        for (Program program : responseTmp.getPrograms()) {
                            adjustEventOpen.addCallbackParameter("uuid", Utils.getUUID());
                            adjustEventOpen.addCallbackParameter("genre_id", "");
                            adjustEventOpen.addPartnerParameter("genre_id", "");
                            adjustEventOpen.addCallbackParameter("genre_name", "");
                            adjustEventOpen.addPartnerParameter("genre_name", "");

                        }
                    }
                    if (responseTmp.getPersons() != null && responseTmp.getPersons().size() > 0) {
                        for (Person person : responseTmp.getPersons()) {
                            adjustEventOpen.addCallbackParameter("uuid", Utils.getUUID());
                            adjustEventOpen.addCallbackParameter("talent_id", person.getPersonId());
                            adjustEventOpen.addPartnerParameter("talent_id", person.getPersonId());
                            adjustEventOpen.addCallbackParameter("talent_name", person.getName());
                            adjustEventOpen.addPartnerParameter("talent_name", person.getName());

                        }
                    }
                    Adjust.trackEvent(adjustEventOpen);

                }
                viewPager.setCurrentItem(3);
            }

		}
    }

    @Override
    public void onRequestError(DataRequest request) {
        DebugLog.i(TAG, "On request error: " + request.toString());
        ErrorDialogUtil.showErrorDialog(getApplicationContext(), null);

        // The error dialog appears for any failed request, but only the add request removes the
        // progress dialog. Clearing the field means a later callback for that request no longer
        // matches.
        if(request == myListDataAddRequest){
			mProgressDialog.removeDialog();

			myListDataAddRequest = null;
		}

    }

    @Override
    public void onRequestErrorAndSessionExpire(DataRequest request) {
        DebugLog.i(TAG, "On request error and session expired: " + request.toString());
        ErrorDialogUtil.showErrorDialog(getApplicationContext(), null);

        if(request == myListDataAddRequest){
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
	public void onItemClick(int group, Object t) {
		// Each tap toggles the item's checked flag and adds its ID to, or removes it from, the
		// matching list. The group value decides whether the item is cast to DefaultTalent or
		// DefaultProgram.
		if(group == TutorialMyListAdapter.GROUP_TALENT) {
			if (((DefaultTalent) t).isChecked()) {
				((DefaultTalent)t).setChecked(false);
				// remove(Object) removes the first matching ID string; the add branch only runs
				// while the item is unchecked, so an ID is not added twice for the same item.
				personIdList.remove(((DefaultTalent)t).getId());
			} else {
				((DefaultTalent)t).setChecked(true);
				personIdList.add(((DefaultTalent)t).getId());
			}
		}
		else if(group == TutorialMyListAdapter.GROUP_PROGRAM){
			if (((DefaultProgram)t).isChecked()) {
				((DefaultProgram)t).setChecked(false);
				programIdList.remove(((DefaultProgram)t).getId());
			} else {
				((DefaultProgram)t).setChecked(true);
				programIdList.add(((DefaultProgram)t).getId());
			}
		}
	}

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * タブレット以外の端末では画面の向きを縦に固定する。
     */
    private void setScreenOrientation() {
        if (!UIUtil.isTabletDevice()){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

	/**
	 * The result depends only on the launching intent, so it stays the same for the whole life of
	 * the activity. onCreate, initData and the page handlers rely on this to keep the page indexes
	 * consistent.
	 */
	public boolean isFromSetting (){
		if (getIntent() != null && getIntent().getStringExtra(SHOW_QUES) != null) {
			return true;
		}
		return false;
	}

}
