/*
 * Builds a contact form that collects a topic and a question and, for bug reports, a program name,
 * device, connection type and provider, then hands the composed message to the system share
 * chooser as an email. Choices made on other screens come back through SettingLocalStorageManager,
 * and refreshFragment copies them into the views on every onResume. The connection type is chosen
 * in a TimingPickerDialogFragment and returned through onItemSelected. checkInput is the one gate
 * that enables or dims the send link and sets the changed flag, and it runs after every edit,
 * refresh and pick. initView must bind the views before initData or refreshFragment read them.
 */
package jp.miveza.hamiand1.tver.ui.setting.settingold2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;
import jp.miveza.hamiand1.tver.ui.setting.onairalert.TimingPickerDialogFragment;
import jp.miveza.hamiand1.util.IntenetUtil;
import jp.miveza.hamiand1.util.Utils;
import jp.miveza.hamiand1.widget.CustomDialog;

public class TVerSettingContactUsFragment extends AbsBaseFragment implements TimingPickerDialogFragment.OnItemSelectedListener, View.OnClickListener {
    private EditText consult_quest;
    private Intent intent;
    private TextView consult_select_text3, number_select_text, device_select_text, line_select_text,
            tv_device, tv_system, tv_app_name, tv_version, tv_net,
            text_top, text_bottom, conect_select_text;
    private ImageView img_top_head;
    private TextView consult_to_email;
    /**
     * Connection-type labels shown in the picker, filled in onCreate; onItemSelected indexes into
     * this list, so its order fixes what each picker position means.
     */
    private ArrayList<String> options;
    private ScrollView root_view;
    private LinearLayout layout_bug;
    /**
     * text holds the last composed mail body; text_connect is the connection label put in the
     * bug-report mail and stays "" until a pick is made; text_select mirrors the stored topic and
     * drives the bug-report branches.
     */
    private String text, text_connect = "", text_select = "";
    private LinearLayout llParent, llScrollContent;
    /**
     * False only while the question is empty and the topic still shows the placeholder; checkInput
     * recomputes it after each edit or refresh, and the first initData reads it before clearing
     * stored picks.
     */
    private boolean changed = false;
    /**
     * Becomes true after the first initData on this instance, so later runs keep stored picks.
     */
    private boolean dataInitialized = false;

    /**
     * Attaches an empty argument Bundle, so the fragment is configured only from stored settings
     * and its own fields.
     */
    public static TVerSettingContactUsFragment newInstance() {
        TVerSettingContactUsFragment fragment = new TVerSettingContactUsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The FAQ span in initData covers offsets 11 to 18 of this text, which is the bracketed phrase
     * よくあるご質問 (from よ at index 11 up to, but not including, the closing bracket at 18). Any edit
     * before or inside that phrase shifts the link.
     */
    private String stringTop = "※お問い合わせの前に「よくあるご質問」をご確認ください。";
    /**
     * The privacy span uses the fixed offsets 263 to 266 of this text. Shortening the text so its
     * length drops below 266 makes setSpan throw IndexOutOfBoundsException.
     */
    private String stringBottom = "※皆様からいただいたご意見・ご感想・お問い合わせは、" +
            "必ず目を通しておりますが、個別に返信・対応をお約束するものではございません。\n\n" +
            "※お問い合わせの回答は、土日・祝日・年末年始を除く、平日（10時～18時）に順次行っておりますが、" +
            "内容によっては数日かかることがございますので、予めご了承ください。\n\n" +
            "※個人情報のお取扱いについて\n" +
            "いただいた個人情報（メールアドレス）は、お問合わせへの返信以外には使用いたしません。" +
            "同意いただいた上で、お問い合わせください。\n" +
            "本サービスの個人情報保護方針および、個人情報のお取り扱いについては、こちらよりご確認いただけます。";
    /**
     * Initialize view
     */

    @Override
    protected void initView(View view) {
        img_top_head = view.findViewById(R.id.top_head_contactus);
        tv_device = view.findViewById(R.id.tv_device);
        tv_system = view.findViewById(R.id.tv_system);
        tv_app_name = view.findViewById(R.id.tv_app_name);
        tv_version = view.findViewById(R.id.tv_version);
        tv_net = view.findViewById(R.id.tv_net);
        consult_select_text3 = view.findViewById(R.id.consult_select_text);
        number_select_text = view.findViewById(R.id.number_select_text);
        device_select_text = view.findViewById(R.id.device_select_text);
        conect_select_text = view.findViewById(R.id.conect_select_text);
        line_select_text = view.findViewById(R.id.line_select_text);
        consult_to_email = view.findViewById(R.id.consult_to_email);
        text_top = view.findViewById(R.id.text_top);
        text_bottom = view.findViewById(R.id.text_bottom);
        consult_quest = view.findViewById(R.id.consult_quest);
        root_view = view.findViewById(R.id.root_view);
        layout_bug = view.findViewById(R.id.layout_bug);
        llParent = view.findViewById(R.id.ll_parent);
        llScrollContent = view.findViewById(R.id.ll_scroll_content);

        // Every selector row and the header share this fragment as their listener, and onClick
        // tells them apart by view id.
        img_top_head.setOnClickListener(this);
        view.findViewById(R.id.consult_select).setOnClickListener(this);
        view.findViewById(R.id.number_select).setOnClickListener(this);
        view.findViewById(R.id.device_select).setOnClickListener(this);
        view.findViewById(R.id.conect_select).setOnClickListener(this);
        view.findViewById(R.id.line_select).setOnClickListener(this);
    }

    /**
     * 显示界面的时候刷新数据
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshFragment();
    }

    /**
     * 接続回線の選択肢を用意する
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picker dialog and onItemSelected both rely on this list existing, so it is built
        // here rather than in initData.
        options = new ArrayList<>();
        options.clear();
        options.add("光");
        options.add("ADSL");
        options.add("ケーブルＴＶ");
        options.add("企業内ＬＡＮ");
        options.add("携帯各社の通信回線");
        options.add("モバイルルーター");
    }

    /**
     * Last picked connection index, passed back to the picker so it reopens on the previous
     * choice; it starts at 0, the first option.
     */
    public int looper_position = 0;


    /**
     * init data
     */
    @Override
    protected void initData() {
        /**
         * スパン
         */
        ClickableSpan spanFaq = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                toFAQ();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.BLACK);
            }
        };
        /**
         * setup link
         */
        setClickableSpanForTextView(text_top, spanFaq, stringTop, 11, 18);
        // Keeps a draft's stored selections if initData runs again on this instance.
        if (!changed && !dataInitialized) {
            /**
             * save select topic def
             */
            SettingLocalStorageManager.getInstance(getContext()).saveSelectedTopicOfContact(null);
            SettingLocalStorageManager.getInstance(getContext()).saveTVNameOfContact(null);
        }
        dataInitialized = true;
        // The device model and OS release are shown here and also appended to the mail body, so
        // the user sees what will be sent.
        tv_device.setText(android.os.Build.MODEL);
        tv_system.setText(android.os.Build.VERSION.RELEASE);
        String netName = IntenetUtil.getNetType(getActivity());
        final TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // A null or empty SIM operator name is reported as "None", so the Carrier line in the mail
        // is never blank.
        String carrierName = tm.getSimOperatorName();
        if (carrierName == null || carrierName.length() <= 0) {
            carrierName = "None";
        }

        tv_app_name.setText(Utils.getApplicationName(getActivity()));
        tv_version.setText(Utils.getVersionName(getActivity()));
        tv_net.setText(netName);
        // Hides the keyboard on any touch of the scroll root. The exception handler covers a null
        // current focus. Returning the hide result consumes the touch only when a keyboard was
        // actually dismissed.
        root_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                boolean res = false;
                try {
                    res = imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
                } catch (Exception e) {
                }
                return res;
            }
        });

        consult_quest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-validates on every keystroke, so the send link is enabled or dimmed as soon
                // as the question becomes non-empty or empty.
                checkInput();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        consult_to_email.setTextColor(Color.parseColor("#004080"));
        final String appVersion = Utils.getVersionName(getActivity());
        final String finalCarrierName = carrierName;
        consult_to_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                // A bug report mails the program, device, connection, provider and question fields
                // plus diagnostics. Any other topic mails only the question and diagnostics.
                // Example: with topic バグ報告 and no connection picked, the connection section is
                // empty because text_connect is still "".
                if (text_select.equals("バグ報告")) {
                    text = "番組名:\n" + number_select_text.getText().toString() + "\n\n"
                            + "端末（機種名):\n" + device_select_text.getText().toString()
                            + "\n\n"
                            + "インターネット接続回線:\n" + text_connect
                            + "\n\n"
                            + "プロバイダー・通信業者:\n" + line_select_text.getText().toString()
                            + "\n\n"
                            + "問い合わせ内容:\n" + consult_quest.getText().toString()
                            + "\n\n"
                            + "Device:\n" + android.os.Build.MODEL
                            + "\n\n"
                            + "OS:\nAndroid " + Build.VERSION.RELEASE
                            + "\n\n"
                            + "App Version:\n" + appVersion
                            + "\n\n"
                            + "NetWork:\n" + netName
                            + "\n\n"
                            + "Carrier:\n" + finalCarrierName;
                } else {
                    text = "問い合わせ内容:\n" + consult_quest.getText().toString() + "\n\n"
                            + "Device:\n" + android.os.Build.MODEL + "\n\n"
                            + "OS:\nAndroid " + Build.VERSION.RELEASE + "\n\n"
                            + "App Version:\n" + appVersion + "\n\n"
                            + "NetWork:\n" + netName + "\n\n"
                            + "Carrier:\n" + finalCarrierName;
                }
                // The recipient comes from the config store and the subject is the visible topic
                // text. Because ACTION_SEND goes through a chooser, the user picks the mail app.
                String mailSender = tverConfigLocalStorageManager.getContactEmailTo();
                String[] addresses = {mailSender};
                String subject = consult_select_text3.getText().toString();

                Intent i = new Intent(Intent.ACTION_SEND);
                i.putExtra(Intent.EXTRA_EMAIL, addresses);
                i.putExtra(Intent.EXTRA_SUBJECT, subject);
                i.putExtra(Intent.EXTRA_TEXT, text);
                i.setType("text/html");
                getActivity().startActivity(Intent.createChooser(i, "Send mail"));
            }
        });
        ClickableSpan spanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                toPrivacy();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.BLACK);
            }
        };
        // The privacy link text is set after the mail handler, using the same helper and styling
        // as the FAQ link.
        setClickableSpanForTextView(text_bottom, spanPrivacy, stringBottom, 263, 266);
        consult_quest.setOnTouchListener(new View.OnTouchListener() {
            // Setting on Touch Listener for handling the touch inside ScrollView
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Keep the ScrollView from intercepting touch events.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking with ACTION_MASK removes the pointer-index bits, so multi-touch up
                // events still compare as ACTION_UP.
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        // Allow ScrollView to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Handle EditText touch events.
                return false;
            }
        });
        // Focusing the question field puts the cursor there when the form opens.
        consult_quest.requestFocus();
    }


    /**
     * refresh fragment data
     */
    @Override
    public void refreshFragment() {
        // Stored values take precedence over what the views show. When no topic is stored,
        // text_select keeps its earlier value while the label shows the placeholder.
        String selectedTopicOfContact = settingLocalStorageManager.getSelectedTopicOfContact();
        if (selectedTopicOfContact != null) {
            text_select = selectedTopicOfContact;
            consult_select_text3.setText(selectedTopicOfContact);
            // The bug-report block is shown only for that topic, so the extra required fields are
            // validated only when visible.
            if (selectedTopicOfContact.equals("バグ報告")){
                layout_bug.setVisibility(View.VISIBLE);
                checkInput();
            }else {
                layout_bug.setVisibility(View.GONE);
            }
        } else {
            consult_select_text3.setText("*必須項目");
        }

        // A stored program name replaces the placeholder. The placeholder is later stripped in
        // checkInput and mapped to an empty prefill in onClick.
        String tV_name = settingLocalStorageManager.getTVNameOfContact();
        if (tV_name != null) {
            number_select_text.setText(tV_name);
            checkInput();
        } else {
            number_select_text.setText("*必須項目");
        }
        // Device and provider are optional, so a missing value shows as "" rather than the
        // required-field marker.
        String device_name = settingLocalStorageManager.getDeviceNameOfContact();
        if (device_name != null) {
            device_select_text.setText(device_name);
        } else {
            device_select_text.setText("");
        }
        String content = settingLocalStorageManager.getContentOfContact();
        if (content != null) {
            line_select_text.setText(content);
        } else {
            line_select_text.setText("");
        }
        // The connection choice is not read from storage. The label keeps its text across
        // refreshes and gets the placeholder only while it is empty.
        if (conect_select_text.getText().toString().isEmpty()) {
            conect_select_text.setText("*必須項目");
        }
        checkInput();
    }

    /**
     * For a bug report, the program name and connection type (with the placeholder removed) and
     * the question must all be non-empty. Otherwise, the question must be non-empty and a real
     * topic chosen. When the check fails, the send link is made unclickable and drawn at 20%
     * alpha. Example: program "*必須項目" becomes "" here, so sending stays disabled.
     */
    private void checkInput() {
        if (text_select.equals("バグ報告")) {
            String number = number_select_text.getText().toString();
            String net = conect_select_text.getText().toString();
            String one = null;
            String two = null;
            if (number.contains("*必須項目")) {
                one = number.replace("*必須項目", "");
            } else {
                one = number;
            }

            if (net.contains("*必須項目")) {
                two = net.replace("*必須項目", "");
            } else {
                two = net;
            }
            if (!one.isEmpty() && !two.isEmpty() && !consult_quest.getText().toString().isEmpty()) {
                consult_to_email.setClickable(true);
                consult_to_email.setAlpha(1);
            } else {
                consult_to_email.setClickable(false);
                consult_to_email.setAlpha(0.2f);
            }
        } else {

            String consult = consult_select_text3.getText().toString();
            if (!consult_quest.getText().toString().isEmpty() && !consult.isEmpty() && !consult.equals("*必須項目")) {
                consult_to_email.setClickable(true);
                consult_to_email.setAlpha(1);
            } else {
                consult_to_email.setClickable(false);
                consult_to_email.setAlpha(0.2f);
            }
        }
        if (consult_quest.getText().toString().isEmpty() && consult_select_text3.getText().toString().equals("*必須項目")) {
            changed = false;
        } else {
            changed = true;
        }
    }

    /**
     * ClickableSpanを設置する
     */
    private void setClickableSpanForTextView(TextView textView, ClickableSpan clickableSpan, String text, int start, int end) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        //フォーカス可能に変更
        textView.setFocusable(true);
        textView.setClickable(true);
        textView.setLongClickable(false);
    }

    /**
     * on click
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_head_contactus:
                // The discard dialog appears only when a question was typed or a topic chosen, the
                // same test that sets changed. Confirming goes back and closes the keyboard, and
                // cancelling leaves the form as it is.
                if (!consult_quest.getText().toString().isEmpty() || !consult_select_text3.getText().toString().equals("*必須項目")) {
                    CustomDialog.showPlayDialog(getActivity(), "", "終了", "キャンセル", "書きかけの項目があります。お問い合わせの作成を終了しますか？", new CustomDialog.DialogClickListener() {
                        @Override
                        public void confirm() {
                            getActivity().onBackPressed();
                            closeKeyboard();
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                } else {
                    getActivity().onBackPressed();
                    closeKeyboard();
                }
                break;
            case R.id.consult_select:

                // The current topic is passed so the selection screen can start from it.
                toContactTopicSelection(text_select);
                break;
            case R.id.number_select:
                // The placeholder is never used as the prefill. The editor opens empty until a
                // real program name exists.
                if (number_select_text.getText().toString().equals("*必須項目")) {
                    toContactMessageEdit("番組名", "", "1", "");
                } else {
                    toContactMessageEdit("番組名", "", "1", number_select_text.getText().toString());
                }
                break;
            case R.id.device_select:
                toContactMessageEdit("端末（機種名)", "", "2", device_select_text.getText().toString());
                break;
            case R.id.conect_select:
                // Opens the picker on the last chosen index instead of the first option.
                editTiming(looper_position);
                break;
            case R.id.line_select:
                toContactMessageEdit("プロバイダー・通信業者", "スマートフォン・タブレットであれば、\ndocomo、au、ソフトバンクなど。\nケーブルTVであれば、J:COM、イッツコムなど。\n光やADSLであれば、ocn、nifty、BIGLOBEなど。", "3", line_select_text.getText().toString());

                break;
        }
    }

    /**
     * show timing picker dialog
     *
     * @param i selected position
     */
    private void editTiming(int i) {
        // The picker is shown with the child fragment manager and this fragment as its listener,
        // so results come back through onItemSelected.
        TimingPickerDialogFragment.newInstance(this, options, i).show(getChildFragmentManager());
    }

    /**
     * on item selected
     */
    @Override
    public void onItemSelected(int selectedItem) {
        // The index is used directly on options, so it must be within the list's range of 0 to 5.
        looper_position = selectedItem;
        conect_select_text.setText(options.get(selectedItem));
        checkInput();
        // text_connect is assigned after checkInput, which is harmless because checkInput reads
        // the label, not this field.
        text_connect = options.get(selectedItem);
        // Index 4 (携帯各社の通信回線) is spelled out in the mail body as a smartphone or tablet on a
        // carrier line, while the label keeps the short form.
        if (selectedItem == 4) {
            text_connect = "スマートフォン・タブレット（携帯各社の通信回線）";
        }
    }

    /**
     * set layout
     */
    @Override
    protected int setLayout() {
        return R.layout.fragment_contact_us;
    }
}
