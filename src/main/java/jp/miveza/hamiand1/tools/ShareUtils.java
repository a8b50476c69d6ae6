/*
 * Shares programme details as plain text with Gmail, LINE, Facebook or Twitter, opening the store
 * page for a missing app, and saves bitmaps as JPEG files in an app folder on external storage
 * registered through MediaStore. Each text joins the non-null arguments one per line with no
 * character stripping, and Facebook receives only the URL. The private ID constants index
 * sharePackages, and LINE is reached through PACKAGE_NAME and CLASS_NAME.
 */
package jp.miveza.hamiand1.tools;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ShareUtils {

    private static final int GMAIL_ID = 0;
    private static final int LINE_ID = 1;
    private static final int FACEBOOK_ID = 2;
    private static final int TWITTER_ID = 3;


    public static void shareTwitter(Activity context, String dramaTitle, String programInfo, String shareUrl) {

        // Null pieces are skipped but empty strings still add a blank line; the tag line is always
        // present. Example: title "A", null programInfo and url "u" give "A\n", the tag line, then
        // "u\n".
        String twetTitle = "";
        if (dramaTitle != null) {
            twetTitle = dramaTitle + "\n";
        }
        if (programInfo != null) {
            twetTitle = twetTitle + programInfo + "\n";
        }
        twetTitle = twetTitle + "#TVer" + "\n";
        if (shareUrl != null){
            twetTitle = twetTitle + shareUrl +"\n";
        }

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

    public static void shareFaceBook(Activity context, String dramaTitle, String personName, String shareUrl, String recoInfo) {
        if (isShareAppInstall(FACEBOOK_ID, context)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage(sharePackages[FACEBOOK_ID]);
            intent.setType("text/plain");
            // Only shareUrl is sent; when it is null the intent starts with no EXTRA_TEXT.
            if (shareUrl != null){
                intent.putExtra(Intent.EXTRA_TEXT, shareUrl);
            }
            context.startActivity(intent);
        } else {
            shareAppDl(FACEBOOK_ID, context);
        }
    }

    public static void shareLine(Activity context, String dramaTitle, String recoInfo, String shareUrl) {

        // Unlike the Twitter text, no tag line is added; the non-null pieces are joined one per
        // line.
        String twetTitle = "";
        if (dramaTitle != null) {
            twetTitle = dramaTitle + "\n";
        }
        if (recoInfo != null) {
            twetTitle = twetTitle + recoInfo + "\n";
        }
        if (shareUrl != null) {
            twetTitle = twetTitle + shareUrl + "\n";
        }

        if (appInstalled(context, PACKAGE_NAME)) {

            Intent lineIntent = new Intent(Intent.ACTION_SEND);
            // Explicit component inside the LINE app, so the text opens in its chat picker rather
            // than a general chooser.
            lineIntent.setClassName(PACKAGE_NAME, CLASS_NAME);
            lineIntent.setType("text/plain");
            lineIntent.putExtra(Intent.EXTRA_TEXT, twetTitle);

            context.startActivity(lineIntent);

        } else {
            shareAppDl(LINE_ID, context);
        }

    }

    public static void shareEmail(Activity context,String dramaTitle, String recoInfo, String shareUrl) {
        // Body built the same way as shareLine's; the subject is a fixed string and the bare
        // mailto: URI leaves the recipient empty.
        String emailTitle = "";
        if (dramaTitle != null) {
            emailTitle = dramaTitle + "\n";
        }
        if (recoInfo != null) {
            emailTitle = emailTitle + recoInfo + "\n";
        }
        if (shareUrl != null) {
            emailTitle = emailTitle+shareUrl +"\n";
        }

        if (isShareAppInstall(GMAIL_ID, context)) {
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
     * Order must match the ID constants, which index it.
     */
    private static final String[] sharePackages = {"com.google.android.gm", "jp.naver.line.android", "com.facebook.katana", "com.twitter.android"};

    /**
     * getApplicationInfo throws NameNotFoundException when the package is absent, giving false.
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
     * Compile-time constants, so shareLine can use them above their declaration; being public,
     * callers can target the same activity.
     */
    public static final String PACKAGE_NAME = "jp.naver.line.android";
    public static final String CLASS_NAME = "jp.naver.line.android.activity.selectchat.SelectChatActivity";

    public static boolean appInstalled(Context context, String packageName) {
        final PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static final String TAG = "ImageManager";
    private static final Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private final static String APPLICATION_NAME = "PATOM";
    /**
     * Evaluated once at class load: external storage root plus APPLICATION_NAME.
     */
    private final static String PATH = Environment.getExternalStorageDirectory().toString() + '/' + APPLICATION_NAME;

    public static Uri addImageAsApplication(ContentResolver resolver, Bitmap bitmap) {
        // One timestamp gives DATE_TAKEN and the file name, which also serves as title; two saves
        // in the same second collide and the second returns null.
        long dateTaken = System.currentTimeMillis();
        String filename = createName(dateTaken) + ".jpg";
        return addImageAsApplication(resolver, filename, dateTaken, PATH, filename, bitmap, null);
    }

    /**
     * kk is the 1 to 24 hour; the pattern has no colons or slashes, so the result is a plain file
     * name.
     */
    private static String createName(long dateTaken) {
        return DateFormat.format("yyyy-MM-dd_kk.mm.ss", dateTaken).toString();
    }

    /**
     * Writes source as JPEG at quality 75, or jpegData raw when source is null, then inserts a
     * MediaStore image row for the file; returns null on IOException or when the file already
     * exists.
     */
    public static Uri addImageAsApplication(ContentResolver resolver, String title, long date, String directory, String filename, Bitmap source, byte[] jpegData) {
        OutputStream outputStream = null;
        String filePath = directory + '/' + filename;
        try {
            File dir = new File(directory);
            if (!dir.exists()) {
                dir.mkdirs();
                Log.d(TAG, dir.toString() + " create");
            }
            File file = new File(directory, filename);
            // createNewFile returns false for an existing file, so nothing is overwritten.
            if (file.createNewFile()) {
                outputStream = new FileOutputStream(file);
                // One of source or jpegData must be non-null; with both null, write throws a
                // NullPointerException that neither catch handles.
                if (source != null) {
                    source.compress(Bitmap.CompressFormat.JPEG, 75, outputStream);
                } else {
                    outputStream.write(jpegData);
                }
            } else {
                return null;
            }
        } catch (FileNotFoundException ex) {
            Log.w(TAG, ex);
            return null;
        } catch (IOException ex) {
            Log.w(TAG, ex);
            return null;
        } finally {
            // Errors from close are swallowed so they cannot replace the method's own result.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable t) {
                }
            }
        }
        // Reached only after a successful write; DATA carries the absolute path so the row points
        // at the new file, and the insert result is returned as is.
        ContentValues values = new ContentValues(7);
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.Media.DATE_TAKEN, date);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATA, filePath);
        return resolver.insert(IMAGE_URI, values);
    }
}
