/*
 * Shows a survey dialog asking for a birth date, sex and a postal code, prefilled from
 * TverPreference. Tapping OK validates each field and shows or hides its own error text. When all
 * three pass, it hands the values and the stored iuid to the host activity, which onAttach casts
 * to QuestionResultListener. It then updates the watch status and resets the play count. The host
 * can push a server-side message back through setErrorMessageUI. The window width is reapplied on
 * every start and configuration change, and only the first start uses the entrance animation.
 */
package jp.miveza.hamiand1.tver.ui.tutorial;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.setting.TVerSettingWebActivity;
import jp.miveza.hamiand1.util.QuestionHelper;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.Utils;
import jp.miveza.hamiand1.util.preference.TverPreference;

public class QuestionFragmentDialog extends DialogFragment {

  private final static String TAG = "QuestionFragmentDialog";
  private TextView iv_2_intro;
  private TextView iv_2_error1;
  private TextView iv_2_error2;
  private TextView iv_2_error3;
  private TextView iv_2_ok;
  private EditText iv_2_date;
  private EditText iv_2_post;
  private CheckBox iv_2_male;
  private CheckBox iv_2_female;
  /**
   * Stays false until the first onStart, so fitScreen animates only the first appearance; later
   * starts reuse the no-animation style.
   */
  private boolean isStart;

  Dialog dialog;
  QuestionResultListener listener;

  public static QuestionFragmentDialog newInstance() {
    Bundle args = new Bundle();
    QuestionFragmentDialog fragment = new QuestionFragmentDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The host activity must implement QuestionResultListener, otherwise this cast throws
    // ClassCastException when the fragment is attached.
    listener = (QuestionResultListener) context;
  }

  public QuestionFragmentDialog() {
    // Required empty public constructor
    isStart = false;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View v = LayoutInflater.from(getActivity()).inflate(R.layout.guide_question_for_dialog, container, false);
    bindView(v);
    return v;
  }

  @Override
  public void onStart() {
    super.onStart();
    if (!isStart) {
      fitScreen(true);
    } else {
      fitScreen(false);
    }
    isStart = true;
  }

  private void fitScreen(boolean alphaAnim) {
    // The Dialog is fetched once and cached for later starts and configuration changes.
    if (dialog == null) {
      dialog = getDialog();
    }
    DisplayMetrics dm = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
    if (alphaAnim) {
      dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnim;
    } else {
      dialog.getWindow().getAttributes().windowAnimations = R.style.dialogNoAnim;
    }
    // Width comes from UIUtil.getWindowWigth; the height is left at whatever the window attributes
    // currently hold.
    dialog.getWindow().setLayout(UIUtil.getWindowWigth(), (int) dialog.getWindow().getAttributes().height);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    fitScreen(false);
  }

  private void bindView(View v) {
    iv_2_date = (EditText) v.findViewById(R.id.ques_date);
    iv_2_post = (EditText) v.findViewById(R.id.ques_post);
    iv_2_male = (CheckBox) v.findViewById(R.id.ques_male);
    iv_2_female = (CheckBox) v.findViewById(R.id.ques_female);
    iv_2_intro = (TextView) v.findViewById(R.id.ques_intro);
    iv_2_error1 = (TextView) v.findViewById(R.id.ques_error1);
    iv_2_error2 = (TextView) v.findViewById(R.id.ques_error2);
    iv_2_error3 = (TextView) v.findViewById(R.id.ques_error3);
    iv_2_ok = (TextView) v.findViewById(R.id.ques_ok);
    iv_2_date.setText(TverPreference.getQuesDate());
    int sex = TverPreference.getQuesSex();
    // Stored sex uses 1 for male and 2 for female; any other value leaves both boxes unchecked.
    if (sex == 1) {
      iv_2_male.setChecked(true);
    } else if (sex == 2) {
      iv_2_female.setChecked(true);
    }
    iv_2_post.setText(TverPreference.getQuesPost());
    // The row layouts act as a radio pair: tapping a row checks its box and clears the other.
    v.findViewById(R.id.ques_male_layout).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        iv_2_male.setChecked(true);
        iv_2_female.setChecked(false);
      }
    });
    v.findViewById(R.id.ques_female_layout).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        iv_2_male.setChecked(false);
        iv_2_female.setChecked(true);
      }
    });
    // The boxes themselves ignore taps, so their state changes only through the two row listeners
    // above, which keep at most one checked.
    iv_2_male.setClickable(false);
    iv_2_female.setClickable(false);
    iv_2_ok.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        new QuestionHelper();
        String date = iv_2_date.getText().toString();
        String post = iv_2_post.getText().toString();
        String iuid = TverPreference.getIuid();
        boolean isMale;
        boolean isFemale;
        boolean isValidDate = false;
        // The date passes only if Utils.checkNotNull accepts it, it has exactly 6 characters, and
        // Utils.checkDateRules accepts it.
        if (Utils.checkNotNull(date) && date.length() == 6 && Utils.checkDateRules(date)) {
          isValidDate = true;
        }
        // Both flags get the same value: true when either box is checked, false when neither is.
        if (iv_2_male.isChecked() || iv_2_female.isChecked()) {
          isMale =  true;
          isFemale = true;
        } else {
          isMale = false;
          isFemale = false;
        }
        boolean isValidPost = false;
        // The postal code is checked only for exactly 7 characters; its characters are not
        // inspected here.
        if (Utils.checkNotNull(post) && post.length() == 7) {
          isValidPost = true;
        }
        // Every tap sets all three error views, so an error from an earlier attempt disappears
        // once its field is corrected.
        if (!isValidDate) {
          showQuesError1(true);
        } else {
          showQuesError1(false);
        }
        if (!isMale && !isFemale) {
          showQuesError2(true);
        } else {
          showQuesError2(false);
        }
        if (!isValidPost) {
          showQuesError3(true);
        } else {
          showQuesError3(false);
        }
        // Male gives 1 and female gives 2, with female taking precedence; -1 means neither, but
        // that case cannot reach onResult because the check below requires a box to be checked.
        int sex = iv_2_male.isChecked() ? 1 : -1;
        sex = iv_2_female.isChecked() ? 2 : sex;
        // Nothing is sent or saved unless all three fields pass. The dialog does not dismiss
        // itself here; closing it is left to the host.
        if (isValidDate && (isMale || isFemale) && isValidPost) {
          if (listener != null) {
            listener.onResult(date, sex, post, iuid);
          }
          TverPreference.saveIntegralcoreWatchStatus(true);
          TverPreference.resetVideoPlayCount();
        }
      }
    });
    iv_2_intro.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Opens the privacy policy URL held by TverConfigLocalStorageManager in
        // TVerSettingWebActivity, titled with the setting_privacy string.
        startActivity(TVerSettingWebActivity.newInstance(getContext(), TverConfigLocalStorageManager.getInstance(getActivity().getApplicationContext()).getPrivacyPolicy(),
            getString(R.string.setting_privacy), null, null, null, true));
      }
    });
  }

  private void showQuesError1(boolean isShow) {
    // Resets the postal error to the generic text, so a message set earlier by setErrorMessageUI
    // does not linger into a new validation round.
    iv_2_error3.setText(getResources().getString(R.string.ques_error));
    if (isShow) {
      // The text is rewritten because setErrorMessageUI may have replaced it with the birth-date
      // message.
      iv_2_error1.setText(getResources().getString(R.string.ques_error));
      iv_2_error1.setVisibility(View.VISIBLE);
    } else {
      iv_2_error1.setVisibility(View.GONE);
    }
  }

  private void showQuesError2(boolean isShow) {
    if (isShow) {
      iv_2_error2.setVisibility(View.VISIBLE);
    } else {
      iv_2_error2.setVisibility(View.GONE);
    }
  }

  private void showQuesError3(boolean isShow) {
    if (isShow) {
      iv_2_error3.setVisibility(View.VISIBLE);
    } else {
      iv_2_error3.setVisibility(View.GONE);
    }
  }

  /**
   * A message equal to ques_birth_error is shown under the date field, and any other message under
   * the postal code field. A null msg throws NullPointerException at the equals call.
   */
  public void setErrorMessageUI(String msg) {
    if (msg.equals(getString(R.string.ques_birth_error))) {
      iv_2_error1.setVisibility(View.VISIBLE);
      iv_2_error1.setText(msg);
    } else {
      iv_2_error3.setVisibility(View.VISIBLE);
      iv_2_error3.setText(msg);
    }
  }

  public interface QuestionResultListener {
    /**
     * Called only after every field validates, so sex is 1 or 2 and zipCode is 7 characters long.
     */
    void onResult(String date, int sex, String zipCode, String iuid);
  }

}
