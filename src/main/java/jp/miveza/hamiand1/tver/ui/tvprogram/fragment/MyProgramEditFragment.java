/*
 * Shows the my-program edit screen, with a back bar, a child RecyclerListFragment placed in the
 * fl_content frame, and two add buttons that navigate by posting scheme URLs. The terrestrial
 * button goes to area selection first, because terrestrial networks are fetched per area code. The
 * BS button opens the network setting screen directly with no query; without an area code that
 * screen loads the BS list and shows the BS title. The cast button is hidden on each resume.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import jp.co.calsazo.tver.basis.debug.DebugLog;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.tver.manager.SchemeManager;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;

public class MyProgramEditFragment extends AbsBaseFragment {
    private static final String TAG = MyProgramEditFragment.class.getSimpleName();

    //Layout
    private LinearLayout topBarBackLayout;
    // リスト表示用のフレームレイアウト
    private FrameLayout frameLayout;
    // 地上波追加ボタン
    private Button dttvAddButton;
    // BS追加ボタン
    private Button bsAddButton;
    // ボタン格納用レイアウト
    private LinearLayout addButtonsLinearLayout;

    //get view
    private View rootView;

    @Override
    protected int setLayout() {
        return R.layout.fragment_myprogram_edit;
    }

    @Override
    protected void initView(View view) {
        rootView = view;
        topBarBackLayout = (LinearLayout) rootView.findViewById(R.id.setting_bt_back);
        frameLayout = (FrameLayout) rootView.findViewById(R.id.fl_content);
        dttvAddButton = (Button) rootView.findViewById(R.id.btn_add_cn);
        bsAddButton = (Button) rootView.findViewById(R.id.btn_add_bs);
        addButtonsLinearLayout = (LinearLayout) rootView.findViewById(R.id.ll_btn_parent);

        topBarBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != getActivity()) {
                    getActivity().onBackPressed();
                }
            }
        });

        dttvAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // No query is attached here; the area screen adds the chosen area's code and name
                // when it moves on to network setting.
                String areaSelectUrl = SchemeManager.getInstance().makeUrl("myprogram_area_setting");
                postEvent(areaSelectUrl);
            }
        });

        bsAddButton.setOnClickListener(new View.OnClickListener() {

            // No area code is passed, so the target screen falls back to the BS network request
            // and the BS title.
            @Override
            public void onClick(View view) {
                // ボタンをタップしたら登録内容選択画面に推移する
                String networkSetting = SchemeManager.getInstance().makeUrl("myprogram_network_setting");
                postEvent(networkSetting);
            }
        });

        // Each call of initView adds one more RecyclerListFragment to fl_content through the child
        // fragment manager.
        initListFragment();
    }

    @Override
    protected void initData() {

    }

    public static MyProgramEditFragment newInstance() {
        return new MyProgramEditFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        //キャストボタンを隠す
        DebugLog.d(TAG, "onResume");
        // The cast assumes the host is MainTabActivity.
        if (null != getActivity()) {
            ((MainTabActivity) getActivity()).setCastButtonVisible(false, false);
        }
    }

    @Override
    public void onPause() {
        DebugLog.d(TAG, "onPause");
        super.onPause();
    }

    private void initListFragment () {
        RecyclerListFragment fragment = new RecyclerListFragment();
        // commit only schedules the transaction, so the child list is not yet attached when
        // initView returns.
        getChildFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commit();
    }
}
