/*
 * Shares a fixed introductory message for the app with Gmail, LINE, Facebook or Twitter, opening
 * the store page when the target app is missing. Twitter and Facebook send a built-in address,
 * while LINE and email append the caller's shareTitle after the fixed text. The private ID
 * constants index sharePackages, so the array order must match them.
 */
package jp.miveza.hamiand1.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class ShareTabUtils {

    private static final int GMAIL_ID = 0;
    private static final int LINE_ID = 1;
    private static final int FACEBOOK_ID = 2;
    private static final int TWITTER_ID = 3;


    public static void shareTwitter(Activity context) {
        // Fixed text, a tag line and the built-in address, each ending in a newline; nothing from
        // the caller is included.
        String twetTitle = "TVer！民放キー局が連携した初めての公式テレビポータル！テレビ番組の視聴やテレビに関するニュースが無料で楽しめます\n"
                + "#TVer#\n" + "http://share-portal.example" + "\n";

        if (isShareAppInstall(TWITTER_ID, context)) {

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage(sharePackages[TWITTER_ID]);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, twetTitle);
            context.startActivity(intent);

        } else {
            shareAppDl(TWITTER_ID, context);
        }
    }

    public static void shareFaceBook(Activity context) {
        if (isShareAppInstall(FACEBOOK_ID, context)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage(sharePackages[FACEBOOK_ID]);
            intent.setType("text/plain");
            // Only the address is sent, with no descriptive text.
            String shareTitle = "http://share-portal.example";
            intent.putExtra(Intent.EXTRA_TEXT, shareTitle);
            context.startActivity(intent);
        } else {
            shareAppDl(FACEBOOK_ID, context);
        }
    }

    public static void shareLine(Activity context, String shareTitle) {

        String twetTitle = "TVer！民放キー局が連携した初めての公式テレビポータル！テレビ番組の視聴やテレビに関するニュースが無料で楽しめます\n"
                + "#TVer#\n" + shareTitle + "\n";

        if (appInstalled(context, "jp.naver.line.android")) {

            // Names LINE's chat-selection activity by explicit class, so the message goes straight
            // to choosing a chat instead of a general chooser.
            Intent lineIntent = new Intent(Intent.ACTION_SEND);
            lineIntent.setClassName("jp.naver.line.android", "jp.naver.line.android.activity.selectchat.SelectChatActivity");
            lineIntent.setType("text/plain");
            lineIntent.putExtra(Intent.EXTRA_TEXT, twetTitle);

            context.startActivity(lineIntent);

        } else {
            shareAppDl(LINE_ID, context);
        }

    }

    public static void shareEmail(Activity context, String shareTitle) {
        // Same body as shareLine, with shareTitle after the tag line; a null shareTitle is
        // concatenated as the text "null".
        String emailTitle = "TVer！民放キー局が連携した初めての公式テレビポータル！テレビ番組の視聴やテレビに関するニュースが無料で楽しめます\n"
                + "#TVer#\n" + shareTitle + "\n";

        if (isShareAppInstall(GMAIL_ID, context)) {
            // The mailto: URI without an address leaves the recipient to the user; the subject is
            // a fixed string.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.setPackage(sharePackages[GMAIL_ID]);
            String mailTitle = "メールの題名";
            intent.putExtra(Intent.EXTRA_SUBJECT, mailTitle);
            intent.putExtra(Intent.EXTRA_TEXT, emailTitle);
            context.startActivity(intent);
        } else {
            shareAppDl(GMAIL_ID, context);
        }
    }

    /**
     * Order must match GMAIL_ID through TWITTER_ID, which index it.
     */
    private static final String[] sharePackages = {"com.google.android.gm", "jp.naver.line.android", "com.facebook.katana", "com.twitter.android"};

    /**
     * Absence is detected by getApplicationInfo throwing NameNotFoundException.
     */
    private static Boolean isShareAppInstall(int num, Activity context) {
        PackageManager pm = context.getPackageManager();
        Boolean installed = false;
        try {
            pm.getApplicationInfo(sharePackages[num], PackageManager.GET_META_DATA);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }

        return installed;
    }

    private static void shareAppDl(int num, Activity context) {
        Uri uri = Uri.parse("market://details?id=" + sharePackages[num]);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Same check by explicit package name through getPackageInfo; shareLine uses it instead of
     * isShareAppInstall.
     */
    public static boolean appInstalled(Context context, String packageName) {
        final PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
