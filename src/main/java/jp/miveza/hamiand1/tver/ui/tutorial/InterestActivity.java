/*
 * Tutorial screen where the user picks interests from the default list in config storage, shown in
 * a ListView through a TutorialInterestAdapter. Tapping start collects the ids of checked items.
 * If at least one is checked, it saves them, sets an analytics user property, marks the step as
 * shown and moves on to MainTabActivity, carrying over a deep link from the launching intent.
 * Another text opens the privacy policy page.
 */
package jp.miveza.hamiand1.tver.ui.tutorial;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.config.DefaultInterest;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.PortraitBaseActivity;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.setting.TVerSettingWebActivity;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.preference.TverPreference;
import jp.miveza.hamiand1.widget.CustomScrollView;

public class InterestActivity extends PortraitBaseActivity {
    private static final String TAG = InterestActivity.class.getSimpleName();
    public static final String SHOW_QUES = "ques";
    private CustomScrollView tv_guide_sl;
    private TextView tv_start;
    private TutorialInterestAdapter interestAdapter;

    /**
     * Refilled from the adapter on each tap of start.
     */
    List<String> interestIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        setScreenOrientation();

        setContentView(R.layout.activity_interest);
        initData();
    }

    private void initData() {
        ArrayList<DefaultInterest> list = new ArrayList<>();
        list.addAll(tverConfigLocalStorageManager.getDefaultInterest());

        tv_guide_sl = findViewById(R.id.guide_sl);
        tv_start = findViewById(R.id.iv_start);
        TextView quesIntro = findViewById(R.id.ques_intro);
        ListView listView = findViewById(R.id.guide_list1);
        interestAdapter = new TutorialInterestAdapter(this);
        interestAdapter.setData(list);
        listView.setAdapter(interestAdapter);
        tv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so that repeated taps do not add the same ids twice.
                interestIdList.clear();
                List<DefaultInterest> defaultInterests = interestAdapter.getDefaultInterests();
                for (int i = 0; i < defaultInterests.size(); i++) {
                    if (defaultInterests.get(i).isChecked()) {
                        interestIdList.add(defaultInterests.get(i).getId());
                    }
                }
                // With nothing checked the tap does nothing and the user stays on this screen.
                if (interestIdList.size() > 0) {
                    TverPreference.saveInterestIds(interestIdList);
                    FirebaseAnalyticsEvent.getInstance().setUserPropertyInterest(interestIdList);
                    TverPreference.saveInterestShow(true);
                    finishTutorial();
                }
            }
        });
        quesIntro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the privacy policy URL from config storage in the in-app web screen,
                // titled with the setting_privacy string.
                startActivity(TVerSettingWebActivity.newInstance(InterestActivity.this,
                        TverConfigLocalStorageManager.getInstance(getApplicationContext()).getPrivacyPolicy(),
                        getString(R.string.setting_privacy), null, null, null, true));
            }
        });
    }

    private void finishTutorial() {
        Intent intent = new Intent(InterestActivity.this, MainTabActivity.class);
        //インテントを取得する
        Intent receivedIntent = getIntent();
        //インテントに保存されたデータを取得する
        if (receivedIntent != null
                && "android.intent.action.VIEW".equals(receivedIntent.getAction())
                && receivedIntent.getData() != null) {
            // Action and URI are forwarded only for a VIEW intent that carries data, such as a
            // link that opened the app, so MainTabActivity gets the same link.
            intent.setAction(receivedIntent.getAction());
            intent.setData(receivedIntent.getData());
        }
        // Extras are copied on every launch, not only for VIEW intents.
        intent.putExtras(receivedIntent);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so going back from the main screen
        // does not return to the tutorial.
        finish();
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
    protected void onPause() {
        super.onPause();

    }

    private void setScreenOrientation() {
        // Tablets keep their current orientation, and other devices are locked to portrait.
        if (!UIUtil.isTabletDevice()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

}
