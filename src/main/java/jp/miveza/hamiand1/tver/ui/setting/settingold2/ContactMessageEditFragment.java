/*
 * Edits one free-text field of a contact form and stores it when the user leaves the screen.
 * newInstance packs two label texts, a type code and the starting text into the arguments.
 * initData copies them into the two labels and the edit box. The onBackPress override then runs
 * saveData, which writes the box's text to the SettingLocalStorageManager slot chosen by the type
 * code.
 */
package jp.miveza.hamiand1.tver.ui.setting.settingold2;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsBaseFragment;

public class ContactMessageEditFragment extends AbsBaseFragment {
    /**
     * Filled in initView, so it is null until that runs; initData and saveData both read it.
     */
    EditText consult_quest;
    TextView textView_up, textView_down;
    /**
     * Type code read from the arguments in initData: "1", "2" and "3" pick a storage slot in
     * saveData, and any other value saves nothing.
     */
    private String type = "";

    public static ContactMessageEditFragment newInstance(String textUp, String textDown, String type, String textEdit) {
        ContactMessageEditFragment f = new ContactMessageEditFragment();
        Bundle args = new Bundle();
        args.putString("TEXT_UP", textUp);
        args.putString("TEXT_DOWN", textDown);
        args.putString("TYPE", type);
        args.putString("TEXT_EDIT", textEdit);
        f.setArguments(args);
        return f;
    }

    @Override
    protected void initView(View view) {
        textView_up = (TextView) view.findViewById(R.id.text_up);
        textView_down = (TextView) view.findViewById(R.id.text_down);
        consult_quest = (EditText) view.findViewById(R.id.consult_quest);
        view.findViewById(R.id.setting_bt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        String textUp = args.getString("TEXT_UP");
        String textDown = args.getString("TEXT_DOWN");
        String textEdit = args.getString("TEXT_EDIT");
        textView_up.setText(textUp);
        textView_down.setText(textDown);
        consult_quest.setText(textEdit);
        // Puts the cursor after the existing text, e.g. after the fifth character for a
        // five-character string, so typing appends; newInstance must be given a non-null textEdit
        // for this length call.
        consult_quest.setSelection(textEdit.length());
        type = args.getString("TYPE");
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_msg;
    }

        @Override
    public boolean onBackPress() {
        // Saves before delegating to the base handling, so the text is stored before the screen is
        // left.
        saveData();
        return super.onBackPress();
    }

    /**
     * Maps the type code to one of three storage methods; an emptied box is stored as null rather
     * than as an empty string, for every slot alike.
     */
    private void saveData() {
        String editText = consult_quest.getText().toString();
        SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(getContext().getApplicationContext());
        if (type.equals("1")) {
            if (editText.isEmpty()) {
                settingLocalStorageManager.saveTVNameOfContact(null);
            } else {
                settingLocalStorageManager.saveTVNameOfContact(editText);
            }

        } else if (type.equals("2")) {
            if (editText.isEmpty()) {
                settingLocalStorageManager.saveDeviceNameOfContact(null);
            } else {
                settingLocalStorageManager.saveDeviceNameOfContact(editText);
            }
        } else if (type.equals("3")) {
            if (editText.isEmpty()) {
                settingLocalStorageManager.saveContentOfContact(null);
            } else {
                settingLocalStorageManager.saveContentOfContact(editText);
            }
        }
    }
}
