/*
 * Popup with up to eight marker check boxes that filter a program table, keeping each marker's
 * checked state in local storage under the marker's text. The constructor inflates the layout,
 * sizes the window for the current orientation, and gathers the eight check boxes and eight labels
 * in matching index order. A marker list must be set through setMarker or setMarkers before any
 * box is clicked, because each click looks up the marker at that box's index. A click then updates
 * the in-memory selection and saves or removes that marker's text in storage. showPopupWindow
 * anchors the popup at the bottom-left, above the bottom navigation and the virtual bar, and
 * onConfigurationChanged resizes it and shows it again.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.tvprogram.convertmodel.TverOldMarker;
import jp.miveza.hamiand1.util.UIUtil;

/**
 * TVer番組表View用 マーカーフィルタ PopupWindow
 * 表示する markerList、選択状態の markerList は
 * setMarkers(List<TverOldMarker> markers, List<TverOldMarker> selectedMarkers)で設定
 * markerLabels でマーカータグを表示
 * setRectWithOrientation(int orientation)で
 * 横と縦画面のポップアップウィンドウのサイズを調整
 */
public class MarkerPopupWindow extends PopupWindow {
    //コンテキスト
    private Context context;
    //Form View
    private View contentView;
    /**
     * The view with id marker_button; clicking it dismisses the popup.
     */
    private TextView markerText;
    //マーカータグのリスト
    private ArrayList<TextView> markerLabels;
    //表示するマーカーのリスト
    private List<TverOldMarker> markers;
    //選択状態のリスト
    private ArrayList<TverOldMarker> selectedMarkers = null;
    //CheckBoxリスト
    private ArrayList<CheckBox> checkBoxes;
    //マーカーボタンのクリックリスナ
    private View.OnClickListener markerButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Only the marker_button id reacts; a click from any other view does nothing.
            switch (view.getId()) {
                //ポップアップを閉じる
                case R.id.marker_button:
                    dismiss();
                    break;
            }
        }
    };
    //チェックボックスクリックリスナー
    private View.OnClickListener checkBoxClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CheckBox checkedTextView = null;
            TverOldMarker selectedMarker = null;
            //マーカーチェック項目を選択し、保存する
            switch (view.getId()) {
                // Box cb_N maps to markers index N-1, so the list needs at least N entries before
                // that box is clicked.
                case R.id.cb_1:
                    checkedTextView = (CheckBox) view;
                    selectedMarker = markers.get(0);
                    break;
                case R.id.cb_2:
                    checkedTextView = (CheckBox) view;
                    selectedMarker = markers.get(1);
                    break;
                case R.id.cb_3:
                    checkedTextView = (CheckBox) view;
                    selectedMarker = markers.get(2);
                    break;
                case R.id.cb_4:
                    checkedTextView = (CheckBox) view;
                    selectedMarker = markers.get(3);
                    break;
                case R.id.cb_5:
                    checkedTextView = (CheckBox) view;
                    selectedMarker = markers.get(4);
                    break;
                case R.id.cb_6:
                    checkedTextView = (CheckBox) view;
                    selectedMarker = markers.get(5);
                    break;
                case R.id.cb_7:
                    checkedTextView = (CheckBox) view;
                    selectedMarker = markers.get(6);
                    break;
                case R.id.cb_8:
                    checkedTextView = (CheckBox) view;
                    selectedMarker = markers.get(7);
                    break;
            }
            // An id not in the switch leaves both values null, and nothing changes.
            if (checkedTextView != null && selectedMarker != null) {
                //選択状態の場合、リストに追加し、ローカルストレージに保存
                if (checkedTextView.isChecked()) {
                    // ArrayList.add does not check for duplicates. Storage is keyed by the marker
                    // text.
                    selectedMarkers.add(selectedMarker);
                    SettingLocalStorageManager.getInstance(context).saveProgramSelectedMarker(selectedMarker.getText());//get text key
                } else
                    //選択解除状態の場合、リストから外し、ローカルストレージから削除
                {
                    // remove(Object) drops the first element equal to the marker and leaves the
                    // list unchanged if none matches. The storage entry is removed either way.
                    selectedMarkers.remove(selectedMarker);
                    SettingLocalStorageManager.getInstance(context).removeProgramSelectedMarker(selectedMarker.getText());
                }
            }
        }

    };
    //コンポーネント
    private CheckBox cb1;
    private CheckBox cb2;
    private CheckBox cb3;
    private CheckBox cb4;
    private CheckBox cb5;
    private CheckBox cb6;
    private CheckBox cb7;
    private CheckBox cb8;
    //コンポーネントの親コンポーネント
    private View parent;

    /***********************main　*********************************/
    //コンストラクション
    public MarkerPopupWindow(Context context) {
        //オリエンテーションを取得
        Configuration configuration = context.getResources().getConfiguration();
        //コンテキスト
        this.context = context;
        //フォーマットの設定
        contentView = LayoutInflater.from(context).inflate(R.layout.table_marker_popwindow, null);
        /**** 設定 ******************************************/
        //設定コンポーネント
        setContentView(contentView);
        // フォーカス・外部フォーカスの取得
        setFocusable(true);
        // Together with focus and the background drawable set below, this lets a touch outside the
        // popup dismiss it.
        setOutsideTouchable(true);

        //背景色を着ける  ColorDrawable：色
        ColorDrawable storke = new ColorDrawable(0x0000000);
        //PopupWindow の背景色を設定
        setBackgroundDrawable(storke);
        //横画面と縦画面に合わせてサイズを設定
        setRectWithOrientation(configuration.orientation);
        //CheckBoxの作成
        checkBoxes = new ArrayList<>();
        // Boxes are added in cb_1 to cb_8 order, so checkBoxes index i lines up with markers index
        // i in the click listener and with markerLabels index i.
        cb1 = (CheckBox) contentView.findViewById(R.id.cb_1);
        cb1.setOnClickListener(checkBoxClickListener);
        checkBoxes.add(cb1);
        cb2 = (CheckBox) contentView.findViewById(R.id.cb_2);
        cb2.setOnClickListener(checkBoxClickListener);
        checkBoxes.add(cb2);
        cb3 = (CheckBox) contentView.findViewById(R.id.cb_3);
        cb3.setOnClickListener(checkBoxClickListener);
        checkBoxes.add(cb3);
        cb4 = (CheckBox) contentView.findViewById(R.id.cb_4);
        cb4.setOnClickListener(checkBoxClickListener);
        checkBoxes.add(cb4);
        cb5 = (CheckBox) contentView.findViewById(R.id.cb_5);
        cb5.setOnClickListener(checkBoxClickListener);
        checkBoxes.add(cb5);
        cb6 = (CheckBox) contentView.findViewById(R.id.cb_6);
        cb6.setOnClickListener(checkBoxClickListener);
        checkBoxes.add(cb6);
        cb7 = (CheckBox) contentView.findViewById(R.id.cb_7);
        cb7.setOnClickListener(checkBoxClickListener);
        checkBoxes.add(cb7);
        cb8 = (CheckBox) contentView.findViewById(R.id.cb_8);
        cb8.setOnClickListener(checkBoxClickListener);
        checkBoxes.add(cb8);
        markerText = (TextView) contentView.findViewById(R.id.marker_button);
        markerText.setOnClickListener(markerButtonClickListener);
        //マーカータグを追加
        markerLabels = new ArrayList<>();
        // Labels use the same index order as checkBoxes, and updateCeckBoxItems pairs them by that
        // index.
        markerLabels.add((TextView) contentView.findViewById(R.id.tv_1));
        markerLabels.add((TextView) contentView.findViewById(R.id.tv_2));
        markerLabels.add((TextView) contentView.findViewById(R.id.tv_3));
        markerLabels.add((TextView) contentView.findViewById(R.id.tv_4));
        markerLabels.add((TextView) contentView.findViewById(R.id.tv_5));
        markerLabels.add((TextView) contentView.findViewById(R.id.tv_6));
        markerLabels.add((TextView) contentView.findViewById(R.id.tv_7));
        markerLabels.add((TextView) contentView.findViewById(R.id.tv_8));
        // setMarkers adds to this list.
        selectedMarkers = new ArrayList<>();
    }

    /**
     * 表示するマーカーのリストを設定
     */
    public void setMarker(List<TverOldMarker> markers) {
        // Stores the caller's list reference without copying it; the list must not be null when
        // updateCeckBoxItems runs.
        this.markers = markers;
        updateCeckBoxItems();
    }

    /**
     * 選択状態のマーカーリスト selectedMarker に追加
     */
    public void setMarkers(List<TverOldMarker> markers, List<TverOldMarker> selectedMarkers) {
        // Removing the incoming items first keeps them from appearing twice, while earlier
        // selections missing from the new list stay. Example: current [A,B] and incoming [B,C]
        // become [A] and then [A,B,C]. The incoming list must be non-null, because removeAll and
        // addAll throw NullPointerException on null.
        if (this.selectedMarkers != null) {
            this.selectedMarkers.removeAll(selectedMarkers);
        } else {
            this.selectedMarkers = new ArrayList<>();
        }
        this.selectedMarkers.addAll(selectedMarkers);
        setMarker(markers);
    }

    /**
     * リスト取得
     */
    public List<TverOldMarker> getSelectedMarkers() {
        // Returns the live internal list, not a copy, so callers share the same list that the
        // click listener edits.
        return selectedMarkers;
    }

    /**CheckBox コンポーネントの表示を更新*/
    private void updateCeckBoxItems() {
        //マーカータグの数だけ表示を更新
        for (int i = 0; i < markerLabels.size(); i++) {
            if (i < markers.size()) {
                markerLabels.get(i).setText(markers.get(i).getText());
                markerLabels.get(i).setVisibility(View.VISIBLE);
                checkBoxes.get(i).setVisibility(View.VISIBLE);
                // The checked state is read from local storage by marker text, not from
                // selectedMarkers.
                checkBoxes.get(i).setChecked(isSelectedMarker(markers.get(i)));
            } else {
                markerLabels.get(i).setVisibility(View.GONE);
                checkBoxes.get(i).setVisibility(View.GONE);
            }
        }
    }
    //選択状態のチェク
    private boolean isSelectedMarker(TverOldMarker marker) {
        return SettingLocalStorageManager.getInstance(context).getProgramSelectedMarker(marker.getText());
    }
    /**ポップアップウィンドウの表示*/
    public void showPopupWindow(View parent) {
        // Shows at the default height, with no extra upward offset.
        showPopupWindow(parent, 0);
    }
    //位置も指定して表示
    public void showPopupWindow(View parent, int y) {
        // Remembered so that onConfigurationChanged can show the popup again against the same
        // anchor.
        this.parent = parent;
        // If the popup is already showing, nothing happens, so a new y is not applied to a visible
        // popup.
        if (!this.isShowing()) {
            Drawable upDrawale = ResourcesCompat.getDrawable(context.getResources(), R.drawable.programview_marker_suspend_btn, null);
            // With BOTTOM gravity, y counts up from the bottom edge. Example: navigation 56px,
            // virtual bar 48px and y 10 put the popup 114px above the bottom.
            showAtLocation(parent, Gravity.BOTTOM | Gravity.LEFT, 0, context.getResources().getDimensionPixelSize(R.dimen.bottom_navigation_height) + getVirtualBarHeight() + y);
        }
    }
    //オリエンテーション変更の対応
    public void onConfigurationChanged(Configuration newConfig) {
        // Dismissing before resizing and showing again afterwards lays a visible popup out at the
        // new size; a hidden popup is only resized.
        boolean wasShowing = isShowing();
        if (wasShowing) {
            dismiss();
        }
        setRectWithOrientation(newConfig.orientation);
        if (wasShowing) {
            // Shows again with y 0, so an offset from an earlier showPopupWindow(parent, y) is not
            // kept.
            showPopupWindow(parent);
        }
    }
/***********************Function　*********************************/
    // PopupWindowのサイズを画面の向きに合わせて調整
    private void setRectWithOrientation(int orientation) {
        // Portrait uses the full window width, and landscape uses fixed dimension resources. Any
        // other orientation value leaves the size as it was. update() applies the size to a popup
        // that is showing.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setWidth(UIUtil.getWindowWigth(context));
            setHeight(context.getResources().getDimensionPixelSize(R.dimen.popup_height_portrait));
            update();
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setWidth(context.getResources().getDimensionPixelSize(R.dimen.popup_width_landscape));
            setHeight(context.getResources().getDimensionPixelSize(R.dimen.popup_height_landscape));
            update();
        }
    }
    //仮想ナビゲーションバーの高さを取得
    private int getVirtualBarHeight() {
        // The bar height is the full display height from getRealMetrics, called through
        // reflection, minus the usable height that getHeight reports. Example: 1920 real and 1794
        // reported give 126. On any exception the stack trace is printed and 0 is returned.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        int virtualBarHeight = 0;
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, dm);
            virtualBarHeight = dm.heightPixels - windowManager.getDefaultDisplay().getHeight();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return virtualBarHeight;
    }
}
