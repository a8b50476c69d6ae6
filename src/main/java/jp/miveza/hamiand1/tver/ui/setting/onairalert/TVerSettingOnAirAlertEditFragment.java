/*
 * Lets the user choose how many minutes before a program's start an on-air alert fires, then adds,
 * updates or deletes that alert through OnAirAlertDataManager. newInstance packs the program data
 * into arguments, and onCreate copies them into static fields. initView and initData then fill the
 * screen, and the save button runs saveOnAirAlert. That method writes the alert, re-registers
 * alerts on a background thread, logs analytics and goes back. The static fields outlive the
 * instance, and TVerSettingOnAirAlertListFragment reads them, including isShowDialog, after this
 * screen closes.
 */
package jp.miveza.hamiand1.tver.ui.setting.onairalert;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertAddRequest;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertDataManager;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertDeleteRequest;
import jp.co.calsazo.tver.basis.data.on_air_alert.OnAirAlertUpdateRequest;
import jp.co.calsazo.tver.basis.model.OnAirAlert;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tver.bean.SearchPickerEntity;
import jp.miveza.hamiand1.tver.ui.FragmentUtils;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.tver.ui.programdetailview.TVerProgramDetailFragment;
import jp.miveza.hamiand1.tver.ui.search.dialog.SearchPickerDialog;
import jp.miveza.hamiand1.tver.ui.top.TVerTopFragment;
import jp.miveza.hamiand1.tver.ui.top.TVerTopRootFragment;
import jp.miveza.hamiand1.tver.ui.top.live.TVerLiveRootFragment;
import jp.miveza.hamiand1.tver.ui.tvprogram.DateUtil;
import jp.miveza.hamiand1.tver.ui.tvprogram.fragment.TVerProgramFragment;
import jp.miveza.hamiand1.util.Utils;

public class TVerSettingOnAirAlertEditFragment extends AbsBaseFragment implements View.OnClickListener {
    /**
     * Picker rows built from timingLabels in onCreate; their order matches timings, so one picker
     * position indexes both lists.
     */
    public List<SearchPickerEntity> searchAlert;

    private ImageView back;
    private TextView tvHeader;
    private TextView tvTitle;
    private TextView tvNickname;
    private TextView tvDate;
    private TextView tvHour;
    private TextView tvtiming;
    private TextView tvSave;
    private TextView tvBottomText;
    /**
     * Holds the "list" argument; when it equals "list", saving updates or deletes an existing
     * alert instead of adding one.
     */
    private String isAdd;
    private LinearLayout ll_notify_time;
    /**
     * timingLabels and timings are parallel lists filled in onCreate: position 2 is "15分前" and 15
     * minutes.
     */
    private ArrayList<String> timingLabels;
    private List<Integer> timings;
    private static final int ON_AIR_ALERT_DEFAULT_TIMING=5;
    private static final int ON_AIR_ALERT_DEFAULT_TIMING_FOR_LIVE=0;
    private  int positionAlert=0;
    public static String programId;
    public static String href;
    public static String title;
    public static String subtitle;
    public static String nickname;
    public static String startTime;
    /**
     * Minutes before start; onCreate restricts it to 5, 10, 15 or 30.
     */
    public static int timing;
    public SearchPickerDialog.OnItemClickListener onItemClickListener;
    public static boolean isLIVE;
    /**
     * Set by saveOnAirAlert when the alert time had already passed; the list fragment shows a
     * notice for it on refresh and then clears it.
     */
    public static boolean isShowDialog;

    /**
     * Timing and isLive arrive as strings and are parsed here. A timing of "10" is stored as 10
     * and "abc" as 5. An isLive of "2" becomes 1 and "0" stays 0, while anything that does not
     * parse, null included, becomes 0.
     */
    public static TVerSettingOnAirAlertEditFragment newInstance(String programId,String title,String subtitle,String href, String nickname, String startTime, String timing,String isAdd,String isLive) {
        TVerSettingOnAirAlertEditFragment fragment = new TVerSettingOnAirAlertEditFragment();
        Bundle bundle = new Bundle();
        bundle.putString("on_air_alert_edit_program_id", programId);//id
        bundle.putString("on_air_edit_title", title);//title
        bundle.putString("on_air_edit_subtitle",subtitle);//subtitle
        bundle.putString("on_air_edit_href",href);//href
        bundle.putString("on_air_edit_nickname", nickname);
        bundle.putString("on_air_edit_start_time", startTime);
        bundle.putString("list", isAdd);
        try {
            bundle.putInt("on_air_edit_timing", Integer.parseInt(timing));
        }catch (NumberFormatException e){
            bundle.putInt("on_air_edit_timing", ON_AIR_ALERT_DEFAULT_TIMING);
        }
        try {
            if(Integer.parseInt(isLive)!=0){
                bundle.putInt("is_live", 1);
            }else{
                bundle.putInt("is_live", 0);
            }
        }catch (NumberFormatException e){
            bundle.putInt("is_live", 0);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets no arguments, so onCreate skips its bundle block and the static fields keep the values
     * left by the last instance that had arguments.
     */
    public static TVerSettingOnAirAlertEditFragment newInstance() {
        TVerSettingOnAirAlertEditFragment fragment = new TVerSettingOnAirAlertEditFragment();

        return fragment;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_on_air_alert_edit;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timingLabels = new ArrayList<>();
        timingLabels.add("5分前");
        timingLabels.add("10分前");
        timingLabels.add("15分前");
        timingLabels.add("30分前");
        searchAlert= SearchPickerEntity.createSearchAlert(timingLabels);
        timings=new ArrayList<>();
        timings.add(5);
        timings.add(10);
        timings.add(15);
        timings.add(30);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            programId = bundle.getString("on_air_alert_edit_program_id");
            title = bundle.getString("on_air_edit_title");
            nickname = bundle.getString("on_air_edit_nickname");
            startTime = bundle.getString("on_air_edit_start_time");
            isAdd=bundle.getString("list");
            // A timing outside the list falls back to the default, so indexOf below finds a match:
            // a stored 7 becomes 5 at position 0, and a stored 30 stays at position 3.
            if (bundle.containsKey("on_air_edit_timing")) {
                timing = bundle.getInt("on_air_edit_timing");
                if(!timings.contains(timing)){
                    timing=ON_AIR_ALERT_DEFAULT_TIMING;
                }
            } else {
                timing = ON_AIR_ALERT_DEFAULT_TIMING;
            }
            positionAlert=timings.indexOf(timing);
            // Subtitle and href are read only when the live flag is present; otherwise both are
            // reset to empty strings rather than left from an earlier instance.
            if(bundle.containsKey("is_live")){
                isLIVE=bundle.getInt("is_live") !=0;
                subtitle=bundle.containsKey("on_air_edit_subtitle") ?
                        bundle.getString("on_air_edit_subtitle") :
                        "";
                href=bundle.containsKey("on_air_edit_href") ?
                        bundle.getString("on_air_edit_href") :
                        "";
            }else{
                isLIVE=false;
                subtitle="";
                href="";
            }
        }
    }

    @Override
    protected void initView(View view) {
        back = (ImageView) view.findViewById(R.id.on_air_alert_edit_back);
        tvHeader=(TextView) view.findViewById(R.id.tv_header);
        tvSave=(TextView)view.findViewById(R.id.tv_save);
        tvTitle = (TextView) view.findViewById(R.id.tv_on_air_title);
        tvNickname = (TextView) view.findViewById(R.id.tv_nikename);
        tvDate = (TextView) view.findViewById(R.id.tv_date);
        tvHour = (TextView) view.findViewById(R.id.tv_hour);
        tvtiming = (TextView) view.findViewById(R.id.tv_timing);
        tvBottomText = (TextView) view.findViewById(R.id.tv_bottom_text);
        ll_notify_time = (LinearLayout) view.findViewById(R.id.ll_notify_time);
        back.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        ll_notify_time.setOnClickListener(this);
        // Called by the picker with the chosen row; the bounds check ignores positions past the
        // label list, and a valid one updates timing, positionAlert and the shown label together.
        onItemClickListener=new SearchPickerDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                if(timings!=null && position<timingLabels.size()){
                    timing=timings.get(position);
                    positionAlert=position;
                    updateTiming();
                }
            }
        };
    }

    @Override
    protected void initData() {
        tvTitle.setText(title);
        tvNickname.setText(nickname);
        tvDate.setText(DateUtil.pushDate(startTime));
        tvHour.setText(DateUtil.StringFormat(startTime));
        updateTiming();
        // Only the live case swaps the header and bottom text; other programs keep the layout's
        // defaults.
        if(isLIVE==true){
            tvHeader.setText(R.string.on_air_alert_title2);
            tvBottomText.setText(R.string.on_air_alert_bottom_live_text);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        //この画面ではキャストボタンを非表示にするよう、MainTabActivityに要求する
        if (getActivity() != null) {
            ((MainTabActivity) getActivity()).setCastButtonVisible(false,false);
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.on_air_alert_edit_back:
                getActivity().onBackPressed();
                break;
            case R.id.tv_save:
                saveOnAirAlert();
                break;
            case R.id.ll_notify_time:
                editTiming();
                break;
        }
    }

    /**
     * Builds an OnAirAlert from the static fields and decides from the time remaining whether to
     * store it.
     */
    private void saveOnAirAlert() {
        OnAirAlertDataManager manager = new OnAirAlertDataManager(getActivity().getApplicationContext());
        OnAirAlert response=new OnAirAlert(programId,title,nickname,startTime,timing);
        // Milliseconds from now until the alert should fire: start time minus timing minutes. With
        // a start of 20:00, timing 15 and a current time of 19:50, the alert time 19:45 has passed
        // and length is negative. The alert is then deleted when editing from the list, or not
        // added otherwise, and in both cases isShowDialog is set.
        long length = DateUtil.getTiemMillis(response.getStartTime()) - response.getTiming() * 60 * 1000 - System.currentTimeMillis();
        if("list".equals(isAdd)){
            if(length>0){
                isShowDialog=false;
                manager.request(new OnAirAlertUpdateRequest(response));
            }else {
                isShowDialog=true;
                manager.request(new OnAirAlertDeleteRequest(response));
            }
        }else{
            if(length>0){
                isShowDialog=false;
                manager.request(new OnAirAlertAddRequest(response));
            }else{
                isShowDialog=true;
            }
        }
        String action="放送開始アラート";//メッセージ
        // For live programs, asks the live tab and the program guide behind this screen to
        // refresh. Any exception from those calls is ignored so the save still completes.
        if(isLIVE){
            try {
                searchBackStackFragmentsForLIVE();
                searchBackStackFragmentsForProgramGuide();
            } catch (Exception e) {
            }
            action="同時配信開始アラート";//メッセージ
        }
        String label="";//programName,programsubtitle,放送日
        // Analytics label: title and subtitle, plus the long date and the displayed hour text when
        // a start time exists.
        if(TVerSettingOnAirAlertEditFragment.startTime==null || TVerSettingOnAirAlertEditFragment.startTime.length()==0){
            label=TVerSettingOnAirAlertEditFragment.title+" "+TVerSettingOnAirAlertEditFragment.subtitle;
        }else{
            label=TVerSettingOnAirAlertEditFragment.title+" "+TVerSettingOnAirAlertEditFragment.subtitle+" "+ DateUtil.pushLongDate(TVerSettingOnAirAlertEditFragment.startTime)+" "+tvHour.getText();
        }
        // The application context is taken before the thread starts and before onBackPressed,
        // after which this fragment may be detached and getActivity() can return null.
        final Context appContext = getActivity().getApplicationContext();
        new Thread(new Runnable() {//別スレッドでアラートを登録する
            @Override
            public void run() {
                Utils.registerOnAirAlert(appContext);
            }
        }).start();

        GoogleAnalyticsEvent.getInstance().analyticsEvent(getActivity(), action, "登録", label);//GA

        FirebaseAnalyticsEvent.getInstance().analyticsEvent(getActivity(), FirebaseAnalyticsEvent.CHANNELDETAIL_UNDELIVER_ALERT_CLICK,action, "登録", label,FirebaseAnalyticsEvent.getInstance().createScreenNameText(href));
        //画面戻る
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        // Takes the fragment just below this one in the activity's manager; if it is a program
        // detail screen, it is flagged as having an edited alert before this screen is popped.
        Fragment backToProgramDetailFragment = fragments.get(fragments.size() - 2);
        if(backToProgramDetailFragment instanceof TVerProgramDetailFragment){
            ((TVerProgramDetailFragment) backToProgramDetailFragment).setFlagAirAlertEdited();
        }
        getActivity().onBackPressed();
    }

    /**
     * Opens the picker on the current position; the choice comes back through onItemClickListener.
     */
    private void editTiming() {
        SearchPickerDialog dialog=SearchPickerDialog.newInstance(onItemClickListener,positionAlert,"",searchAlert);
        dialog.show(getChildFragmentManager());
    }

    /**
     * Rebuilds the label from the number, so 15 gives "15分前", matching the wording of
     * timingLabels.
     */
    private void updateTiming() {
        tvtiming.setText(timing + "分前");
    }
    /**
     * Walks three levels of child managers, from TVerTopRootFragment to TVerTopFragment to
     * TVerLiveRootFragment, and calls onUpdate on the first live root inside each top fragment;
     * break leaves only the innermost loop.
     */
    private void searchBackStackFragmentsForLIVE() {
        if (getFragmentManager() == null) {
            return;
        }
        List<Fragment> mFragmentManagers = getFragmentManager().getFragments();
        for (Fragment fragment : mFragmentManagers) {
            if (fragment instanceof TVerTopRootFragment) {
                List<Fragment> fragmentsChild =  fragment.getChildFragmentManager().getFragments();
                for (Fragment fragmentChild : fragmentsChild) {
                    if (fragmentChild instanceof TVerTopFragment) {
                        List<Fragment> fragmentsChildChild = fragmentChild.getChildFragmentManager().getFragments();
                        for (Fragment item : fragmentsChildChild) {
                            if (item instanceof TVerLiveRootFragment) {
                                ((TVerLiveRootFragment)item).onUpdate();
                                break;
                            }
                        }
                    }
                }

            }
        }
    }
    /**
     * Re-runs onResume on the program guide when FragmentUtils.getSecondTopFragment returns it,
     * while this screen is still on top.
     */
    private void searchBackStackFragmentsForProgramGuide() {
        if (getFragmentManager() == null) {
            return;
        }
        Fragment secondTopFragment = FragmentUtils.getSecondTopFragment(getFragmentManager());
        if (secondTopFragment instanceof TVerProgramFragment) {
            secondTopFragment.onResume();
        }
    }
}
