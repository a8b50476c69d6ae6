/*
 * A settings screen with a radio group for video quality and an optional one for subtitles. The
 * options and starting choice come from SelectableSetting objects placed in the arguments by
 * newInstance. Each change of selection is sent to the target fragment through
 * PlayerSettingsEventListener.onSelect, as a category code and a zero-based index. The close icon
 * calls onClose and then pops the back stack. The checked indexes are saved in onSaveInstanceState
 * and written back into defaultIndex when the view is rebuilt, so the choice survives recreation.
 */
package jp.co.zenneno.videoplayerlib.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.util.ArrayList;

import jp.co.zenneno.videoplayerlib.R;

/**
 * 設定画面
 */
public class PlayerSettingsFragment extends Fragment {

    /**
     * These are passed as catCode to onSelect so the listener can tell which group changed.
     */
    public static final int CAT_CODE_QUALITY = 0;
    public static final int CAT_CODE_SUBTITLE = 1;
    private static final String BUNDLE_KEY_SUBTITLE = "bundle_key_subtitle";
    private static final String BUNDLE_KEY_QUALITY = "bundle_key_quality";
    private static final String STATE_SUBTITLE_INDEX = "state_subtitle_index";
    private static final String STATE_QUALITY_INDEX = "state_quality_index";
    /**
     * This is null when no subtitle setting was supplied. In that case subtitleRadioGroup is never
     * assigned.
     */
    private SelectableSetting subtitle = null;
    private SelectableSetting quality = null;
    private RadioGroup qualityRadioGroup = null;
    private RadioGroup subtitleRadioGroup = null;

    /**
     * Called to have the fragment instantiate its user interface view.
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_player_settings, container, false);
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)} has returned.
     * {@inheritDoc}
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final PlayerSettingsFragment _this = this;

        final ImageView closeIconImageView = view.findViewById(R.id.close_image);
        closeIconImageView.setOnClickListener(v -> {
            Fragment targetFragment = _this.getTargetFragment();
            // instanceof is false for a null target, so a missing or unrelated target fragment
            // gets no callbacks.
            if (targetFragment instanceof PlayerSettingsEventListener) {
                ((PlayerSettingsEventListener) targetFragment).onClose();
            }
            // The back stack is popped after onClose, so the listener hears about the close before
            // the fragment is removed.
            if (_this.getFragmentManager() != null) {
                _this.getFragmentManager().popBackStack();
            }
        });

        // Both setups read getArguments(), so the fragment has to be created through newInstance.
        initQualityRadioButtons(view, savedInstanceState);
        initSubtitleRadioButtons(view, savedInstanceState);
    }

    /**
     * Called to ask the fragment to save its current dynamic state,
     * so it can later be reconstructed in a new instance of its process is restarted.
     * {@inheritDoc}
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // getSelectedIndex gives -1 when nothing is checked. On restore, -1 keeps the original
        // defaultIndex.
        int qualityIndex = getSelectedIndex(qualityRadioGroup);
        outState.putInt(STATE_QUALITY_INDEX, qualityIndex);

        // The subtitle index is saved only when a subtitle setting exists, because only then was
        // subtitleRadioGroup built.
        if (subtitle != null) {
            int subtitleIndex = getSelectedIndex(subtitleRadioGroup);
            outState.putInt(STATE_SUBTITLE_INDEX, subtitleIndex);
        }
    }

    /**
     * RadioGroup内で選択されているRadioButtonのインデックスを取得する
     *
     * @param radioGroup radioGroup
     * @return 選択されているRadioButtonのインデックス。何も選択されていない場合は-1。
     */
    private int getSelectedIndex(RadioGroup radioGroup) {
        // When nothing is checked, getCheckedRadioButtonId is -1, findViewById finds no view, and
        // indexOfChild returns -1.
        View selectedOptionRadioButton = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        return radioGroup.indexOfChild(selectedOptionRadioButton);
    }

    /**
     * 画質設定のRadioButtonを初期化する
     *
     * @param view               PlayerSettingsFragmentのView
     * @param savedInstanceState savedInstanceState
     */
    private void initQualityRadioButtons(View view, Bundle savedInstanceState) {
        // 画質設定
        SelectableSetting quality = (SelectableSetting) getArguments().getSerializable(BUNDLE_KEY_QUALITY);
        this.quality = quality;

        if (savedInstanceState != null) {
            // A missing key also gives -1. Only a real saved index replaces the defaultIndex that
            // came from the arguments.
            int index = savedInstanceState.getInt(STATE_QUALITY_INDEX, -1);
            if (index != -1) {
                quality.defaultIndex = index;
            }
        }

        qualityRadioGroup = view.findViewById(R.id.quality_radio_group);
        // Only the button whose position equals defaultIndex is checked. For example, options
        // ["Auto","High"] with defaultIndex 1 checks "High". An index outside the list leaves
        // every button unchecked.
        for (int i = 0; i < quality.options.size(); i++) {
            addRadioButton(qualityRadioGroup, quality.options.get(i), i == quality.defaultIndex);
        }

        final PlayerSettingsFragment _this = this;
        // The listener is attached after the buttons are added, so the initial setChecked calls in
        // addRadioButton do not report a selection.
        qualityRadioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            View radioButton = radioGroup.findViewById(id);
            // The index is the button's position among the group's children. It matches the
            // options index when the group holds only the buttons added above, in list order.
            int checkedIndex = radioGroup.indexOfChild(radioButton);
            _this.notifySelected(CAT_CODE_QUALITY, checkedIndex);
        });
    }

    /**
     * 字幕設定のRadioButtonを初期化する
     *
     * @param view               PlayerSettingsFragmentのView
     * @param savedInstanceState savedInstanceState
     */
    private void initSubtitleRadioButtons(View view, Bundle savedInstanceState) {
        // 字幕設定
        SelectableSetting subtitle = (SelectableSetting) getArguments().getSerializable(BUNDLE_KEY_SUBTITLE);
        this.subtitle = subtitle;

        if (savedInstanceState != null) {
            int index = savedInstanceState.getInt(STATE_SUBTITLE_INDEX, -1);
            if (index != -1) {
                subtitle.defaultIndex = index;
            }
        }

        if (subtitle == null) {
            // 字幕がない場合
            Group subtitleGroup = view.findViewById(R.id.subtitle_setting_group);

            // INVISIBLE hides the subtitle section but keeps its layout space, unlike GONE.
            subtitleGroup.setVisibility(View.INVISIBLE);
        } else {
            // 字幕がある場合
            subtitleRadioGroup = view.findViewById(R.id.subtitles_radio_group);
            for (int i = 0; i < subtitle.options.size(); i++) {
                addRadioButton(subtitleRadioGroup, subtitle.options.get(i), i == subtitle.defaultIndex);
            }

            final PlayerSettingsFragment _this = this;
            // Same pattern as for quality: attached after building, and reporting
            // CAT_CODE_SUBTITLE.
            subtitleRadioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
                View radioButton = radioGroup.findViewById(id);
                int checkedIndex = radioGroup.indexOfChild(radioButton);
                _this.notifySelected(CAT_CODE_SUBTITLE, checkedIndex);
            });
        }
    }

    /**
     * RadioGroupにRadioButtonを追加する
     *
     * @param group   画質設定か字幕設定か
     * @param label   ボタンのラベル文字列
     * @param checked このボタンがcheckedかどうか
     */
    private void addRadioButton(RadioGroup group, String label, boolean checked) {
        RadioButton radioButton = new RadioButton(getActivity());
        // RadioGroup tracks the checked button by view id, so each generated button needs its own
        // id.
        radioButton.setId(View.generateViewId());
        radioButton.setText(label);
        radioButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.bc_player_settings_text_color));
        // getDimension already returns pixels, so the size is set in pixel units and not scaled
        // again.
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size));
        radioButton.setButtonDrawable(R.drawable.bc_radio);

        int paddingLeft = getResources().getDimensionPixelSize(R.dimen.player_settings_radio_button_padding_drawable);
        radioButton.setPadding(paddingLeft, 0, 0, 0);

        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(getResources().getDimensionPixelSize(R.dimen.player_settings_radio_button_margin_end));

        // The button is added before it is checked. A checked change on a button inside the group
        // lets the group record it and uncheck the others.
        group.addView(radioButton, params);
        radioButton.setChecked(checked);
    }

    /**
     * @param catCode 設定のカテゴリ（画質か字幕か）を表すコード
     * @param index   選択の位置（0から始まる）
     */
    private void notifySelected(int catCode, int index) {
        // The same null-safe instanceof check as the close handler. Events are dropped when the
        // target does not implement the listener.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment instanceof PlayerSettingsEventListener) {
            ((PlayerSettingsEventListener) targetFragment).onSelect(catCode, index);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * インスタンスを生成する
     *
     * @param quality        画質設定
     * @param subtitle       字幕設定
     * @param targetFragment ダイアログ等の呼び出し元のFragmentを渡す
     * @return インスタンス
     */
    public static PlayerSettingsFragment newInstance(SelectableSetting quality, SelectableSetting subtitle, Fragment targetFragment) {
        // Quality is required, but subtitle may be null. A null subtitle hides the subtitle
        // section.
        if (quality == null) throw new IllegalArgumentException("argument:quality is null");
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_KEY_QUALITY, quality);
        args.putSerializable(BUNDLE_KEY_SUBTITLE, subtitle);
        PlayerSettingsFragment fragment = new PlayerSettingsFragment();
        fragment.setArguments(args);
        // The target fragment is where onSelect and onClose are delivered. The request code 0 is
        // not read in this class.
        fragment.setTargetFragment(targetFragment, 0);
        return fragment;
    }

    public interface PlayerSettingsEventListener {
        void onSelect(int catCode, int selectedIndex);

        /**
         * 画質設定Viewの閉じるボタンが選択された時のイベント
         */
        void onClose();
    }

    /**
     * This must be Serializable to go into the arguments Bundle. Its private fields are read and
     * changed directly by the enclosing fragment.
     */
    public static class SelectableSetting implements Serializable {
        // 複数選択肢の行のText
        private ArrayList<String> options;
        // 初期状態で選択された行
        private int defaultIndex;

        public SelectableSetting(ArrayList<String> options, int defaultIndex) {
            this.options = options;
            this.defaultIndex = defaultIndex;
        }
    }

}
