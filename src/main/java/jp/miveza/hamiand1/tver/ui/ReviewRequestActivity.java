/*
 * Shows a rate-this-app prompt as its own activity, with two buttons. OK opens this app's store
 * page with the intent from createIntentForGooglePlay and then closes. Cancel records the
 * dismissal in OldTverPreferences and then closes. The prompt box is sized by initLayout to
 * two-thirds of a screen dimension, which depends on the current orientation.
 */
package jp.miveza.hamiand1.tver.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import jp.co.calsazo.tver.basis.old.OldTverPreferences;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.widget.CustomDialog;

public class ReviewRequestActivity extends AppCompatActivity {

  TextView tvOK;
  TextView tvCancel;
  LinearLayout layout;

  private final static String GOOGLE_PLAY = "https://play.google.com/store/apps/details?id=";
  private final static String GOOGLE_PLAY_PACKAGE_NAME = "com.android.vending";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Only devices flagged by R.bool.isPad follow the user's rotation setting; other devices keep
    // the orientation declared elsewhere.
    if (getResources().getBoolean(R.bool.isPad)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    setContentView(R.layout.rate_dialog);

    tvOK = (TextView) findViewById(R.id.ok);
    tvCancel = (TextView) findViewById(R.id.cancel);
    this.layout = (LinearLayout) findViewById(R.id.parent);
    //setting layout
    initLayout(getResources().getConfiguration().orientation);

    tvOK.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View arg0) {
        startActivity(ReviewRequestActivity.createIntentForGooglePlay(ReviewRequestActivity.this));
        finish();
      }
    });

    tvCancel.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View arg0) {
        // Only the Cancel path writes to preferences; OK starts the store and closes without
        // recording anything.
        OldTverPreferences.setPlayCount(getApplicationContext(), true);
        finish();
      }
    });
  }


  //setting layout
  private void initLayout(int orientation) {
    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // Landscape sizes from screen height and portrait from screen width; the division runs before
    // the multiply, e.g. 1000 / 3 * 2 = 333 * 2 = 666 px.
    if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
      linearParams.width = CustomDialog.getScreenHeight(this) / 3 * 2;
      layout.setLayoutParams(linearParams);
    } else {
      linearParams.width = CustomDialog.getScreenWidth(this) / 3 * 2;
    }
    layout.setLayoutParams(linearParams);
  }


  /**
   * The https URL can be opened by any ACTION_VIEW handler; setPackage pins it to the store app
   * only when the lookup finds that app installed, otherwise Android picks a handler such as a
   * browser.
   */
  static Intent createIntentForGooglePlay(Context context) {
    final String packageName = context.getPackageName();
    Intent intent = new Intent(Intent.ACTION_VIEW, getGooglePlay(packageName));
    if (isPackageExists(context, GOOGLE_PLAY_PACKAGE_NAME)) {
      intent.setPackage(GOOGLE_PLAY_PACKAGE_NAME);
    }
    return intent;
  }

  /**
   * Google Play のページの URI を取得する。
   */
  static Uri getGooglePlay(String packageName) {
    // A null package name yields a null Uri; createIntentForGooglePlay always passes the app's own
    // package name.
    if (packageName == null) {
      return null;
    }
    return Uri.parse(GOOGLE_PLAY + packageName);
  }


  /**
   * Walks every installed application returned with flags 0 and stops at the first exact,
   * case-sensitive package name match.
   */
  static boolean isPackageExists(Context context, String targetPackage) {
    List<ApplicationInfo> packages;
    PackageManager pm;

    pm = context.getPackageManager();
    packages = pm.getInstalledApplications(0);
    for (ApplicationInfo packageInfo : packages) {
      if (packageInfo.packageName.equals(targetPackage)) {
        return true;
      }
    }
    return false;
  }

}
