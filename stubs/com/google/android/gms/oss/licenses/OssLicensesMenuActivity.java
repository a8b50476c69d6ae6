// Stand-in for the open-source licences screen (com.google.android.gms:play-services-oss-licenses),
// which the registry doesn't serve. It opens an empty screen under the title the app sets; the
// licence list is made by a build plugin that isn't used here.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class OssLicensesMenuActivity extends AppCompatActivity {
    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
    }
}
