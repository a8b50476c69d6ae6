/*
 * Base for list fragments. It reads its source, type and position from the fragment arguments and
 * captures the host as a FragmentEventListener when the host implements it. It also measures the
 * screen, so subclasses can size video areas to a 16:9 ratio. onAttach runs before onCreate,
 * onCreate runs before onViewCreated, and the adapter is built in onViewCreated, so arguments and
 * screen size are both ready before initAdapter runs. The listener reference is dropped again in
 * onDestroy.
 */
package jp.miveza.hamiand1.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Display;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import jp.miveza.hamiand1.listener.FragmentEventListener;
import jp.miveza.hamiand1.util.UIUtil;

public abstract class AbsBaseListFragment extends AbsBaseFragment {

    /**
     * Argument keys that callers put into the fragment's Bundle and that onCreate reads back.
     */
    public static String ITEM_FR = "item_from";
    public static String ITEM_TY = "item_type";
    public static String ITEM_PO = "item_position";

    /**
     * These defaults hold only when the fragment has no arguments. If arguments exist but lack a
     * key, getString gives null and getInt gives 0.
     */
    private String ITEM_FROM = "";
    private int ITEM_TYPE =0;
    private int ITEM_POSITION = 0;

    public FragmentEventListener eventListener;
    public int mScreenWidth = 0;
    public int mScreenHeight  = 0;

    // データなし表示用
    public RelativeLayout fragment_no_data;

    protected abstract void initAdapter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 取得activity
        if(context instanceof FragmentEventListener) {
            eventListener = (FragmentEventListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            ITEM_FROM = getArguments().getString(ITEM_FR);
            ITEM_TYPE = getArguments().getInt(ITEM_TY);
            ITEM_POSITION = getArguments().getInt(ITEM_PO);
        }
        // This depends on getActivity(), so it must run while attached. onCreate comes after
        // onAttach, so that holds here.
        getSizeScreen();


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The adapter is built before the parent's onViewCreated runs, so at that point the view
        // exists but the parent has not yet processed it.
        initAdapter();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the host reference here stops a destroyed fragment from sending events to its
        // activity.
        eventListener = null;
    }

    @Override
    public void showFragment(Fragment fragment) {

    }
    public int getItemType(){
        return ITEM_TYPE;
    }
    public int getItemPosition(){
        return ITEM_POSITION;
    }

    public String getItemFrom() {
        return ITEM_FROM;
    }

    protected void showNoDataFragment(View fragment_no_data) {
        fragment_no_data.setVisibility(View.VISIBLE);
    }

    /**
     * A null view is accepted and ignored, so callers can pass a layout that has no "no data"
     * area.
     */
    protected void hideNoDataFragment(View fragment_no_data) {
        if(fragment_no_data!=null)
            fragment_no_data.setVisibility(View.GONE);
    }

    /**
     * Width is the shorter side and height the longer one, so both values stay the same whatever
     * the rotation. For example, 1920x1200 gives width 1200 and height 1920, or 1264 and 1856 on a
     * tablet in landscape.
     */
    private void getSizeScreen() {

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        mScreenWidth = Math.min(point.x, point.y);
        mScreenHeight = Math.max(point.x, point.y);

        if(UIUtil.isTabletDevice() && UIUtil.isLandscape()){
            mScreenWidth = mScreenWidth + 64;
            mScreenHeight = mScreenHeight - 64;
        }
    }

    @Override
    public int getHigthOfVideo() {
        // The multiplication happens first: a width of 1080 gives 1080 * 9 = 9720, then 9720 / 16 =
        // 607.
        return mScreenWidth * 9 / 16;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Reads the system auto-rotate setting, which is 0 when it is absent, so only an explicit 1
     * returns true.
     */
    public boolean checkSettingRotation(Activity a){
        // 获取自动旋转设置：
        //返回1表示自动旋转已开启。
        int flag = Settings.System.getInt(a.getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0);
        return flag == 1;
    }
}
