/*
 * Turns programme, person or topic details into share text and sends it to Gmail, LINE, Facebook
 * or Twitter, opening the store page of a target app that is not installed. It also writes bitmaps
 * as JPEG files into an app folder on external storage and registers them in MediaStore. The
 * Twitter, LINE and email methods build their text with getShareMessage, while the Facebook method
 * passes recoInfomation through unchanged. The private ID constants index sharePackages, so their
 * values and the array order have to stay matched.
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

public class ShareDetailUtils {

    /**
     * Indexes 0 to 3 into sharePackages; isShareAppInstall and shareAppDl rely on the array
     * listing Gmail, LINE, Facebook and Twitter in exactly this order.
     */
    private static final int GMAIL_ID = 0;
    private static final int LINE_ID = 1;
    private static final int FACEBOOK_ID = 2;
    private static final int TWITTER_ID = 3;

    /**
     * Compared against shareType in getShareMessage to pick a layout; any other value yields a
     * message holding only recoInfomation.
     */
    public static final String SHARE_TYPE_PLAY = "play_share";
    public static final String SHARE_TYPE_PERSION = "persion_share";
    public static final String SHARE_TYPE_TOPIC = "topic_share";
    public static final String SHARE_TYPE_DETAIL = "detail_share";
    public static final String FIFA_SHARE_TYPE = "fifa_share";

    /**
     * Passed as isLine; only SHARE_TYPE_LINE is tested, and it drops the hashtag line when
     * movieInfo is non-empty.
     */
    public static final String SHARE_TYPE_LINE = "share_line";
    public static final String SHARE_TYPE_FACEBOOK = "topic_facebook";

    public static void shareTwitter(Activity context, String title, String personName, String recoInfo,
                                    String recoInfomation, String movieInfo, String shareType) {

        // Arguments map by position onto getShareMessage, so personName fills broadcastingData,
        // recoInfomation becomes the trailing cutInfo and movieInfo becomes lysKey; an empty
        // isLine keeps the hashtags.
        String twetTitle = getShareMessage(shareType, title, personName, recoInfo, recoInfomation, movieInfo, "");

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

    public static void shareFaceBook(Activity context, String title, String personName, String recoInfo,
                                     String recoInfomation, String movieInfo, String urlStr, String shareType,
                                     String isLine) {
        // Sends recoInfomation verbatim without getShareMessage; when it is null the intent still
        // starts, with no EXTRA_TEXT.
        if (isShareAppInstall(FACEBOOK_ID, context)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setPackage(sharePackages[FACEBOOK_ID]);
            intent.setType("text/plain");
            if (recoInfomation != null) {
                intent.putExtra(Intent.EXTRA_TEXT, recoInfomation);
            }
            context.startActivity(intent);
        } else {
            shareAppDl(FACEBOOK_ID, context);
        }
    }

    public static void shareLine(Activity context, String title, String personName, String recoInfo,
                                 String recoInfomation, String movieInfo, String urlStr, String shareType, String isLine) {

        // isLine is forwarded, so SHARE_TYPE_LINE removes hashtags whenever movieInfo is
        // non-empty; with an empty movieInfo the hashtag line is still added.
        String shareTitle = getShareMessage(shareType, title, personName, recoInfo, recoInfomation, movieInfo, isLine);
        if (appInstalled(context, "jp.naver.line.android")) {

            Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
            // The whole message travels inside the URI; Uri.encode percent-escapes newlines,
            // spaces, slashes and non-ASCII text so the multi-line message stays one path segment.
            Uri uri = Uri.parse("line://msg/text/" + Uri.encode(shareTitle));
            intent.setData(uri);
            context.startActivity(intent);

        } else {
            shareAppDl(LINE_ID, context);
        }

    }

    public static void shareEmail(Activity context, String title, String personName, String recoInfo,
                                  String recoInfomation, String movieInfo, String urlStr, String shareType) {
        String shareTitle = getShareMessage(shareType, title, personName, recoInfo, recoInfomation, movieInfo, "");
        if (isShareAppInstall(GMAIL_ID, context)) {
            // A bare mailto: URI leaves the recipient for the user; setPackage limits handling to
            // Gmail, and the subject is a fixed string, not taken from the arguments.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.setPackage(sharePackages[GMAIL_ID]);
            String mailTitle = "メールの題名";
            intent.putExtra(Intent.EXTRA_SUBJECT, mailTitle);
            intent.putExtra(Intent.EXTRA_TEXT, shareTitle);
            context.startActivity(intent);
        } else {
            shareAppDl(GMAIL_ID, context);
        }
    }

    private static final String[] sharePackages = {"com.google.android.gm", "jp.naver.line.android", "com.facebook.katana", "com.twitter.android"};

    /**
     * getApplicationInfo throws NameNotFoundException for an absent package, which becomes false.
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
     * Same test by explicit package name through getPackageInfo; shareLine uses it in place of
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

    private static final String TAG = "ImageManager";
    private static final Uri IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private final static String APPLICATION_NAME = "PATOM";
    /**
     * Computed once at class load as the external storage root plus APPLICATION_NAME, so every
     * image saved through the short overload lands in this one folder.
     */
    private final static String PATH = Environment.getExternalStorageDirectory().toString() + '/' + APPLICATION_NAME;

    public static Uri addImageAsApplication(ContentResolver resolver, Bitmap bitmap) {
        // The timestamp gives DATE_TAKEN and, formatted, both the title and the file name; two
        // saves within one second produce the same name, so createNewFile fails for the second and
        // it returns null.
        long dateTaken = System.currentTimeMillis();
        String filename = createName(dateTaken) + ".jpg";
        return addImageAsApplication(resolver, filename, dateTaken, PATH, filename, bitmap, null);
    }

    private static String createName(long dateTaken) {
        // kk is the 1 to 24 hour of day; the pattern contains no colons or slashes, so the result
        // is usable as a plain file name.
        return DateFormat.format("yyyy-MM-dd_kk.mm.ss", dateTaken).toString();
    }

    /**
     * Writes source as JPEG at quality 75, or the raw jpegData when source is null, then inserts a
     * MediaStore row. Returns null on any IOException or when the file already exists, otherwise
     * whatever insert returns.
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
            // createNewFile returns false for an existing file, so an existing image is never
            // overwritten.
            if (file.createNewFile()) {
                outputStream = new FileOutputStream(file);
                // One of source or jpegData must be non-null: with both null, write throws a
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
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable t) {
                }
            }
        }
        // Reached only after the file was written and closed; DATA holds the absolute path built
        // above so the new row points at that file.
        ContentValues values = new ContentValues(7);
        values.put(MediaStore.Images.Media.TITLE, title);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
        values.put(MediaStore.Images.Media.DATE_TAKEN, date);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATA, filePath);
        return resolver.insert(IMAGE_URI, values);
    }

    // Builds the share text for the given share type; hashtags are left out for LINE shares that carry a key.
    private static String getShareMessage(String shareType, String dramaTitle, String broadcastingData, String cutLabel,
                                          String cutInfo, String lysKey, String isLine) {
        String shareStr = "";
        // Detail and play layout: title line, broadcastingData line, then either the key line with
        // optional hashtags or a hashtag line naming the title.
        if (SHARE_TYPE_DETAIL.equals(shareType) || SHARE_TYPE_PLAY.equals(shareType)) {
            String titleStr = "";
            if (dramaTitle != null && !dramaTitle.equals("")) {
                titleStr = dramaTitle + "\n";
            }
            if (broadcastingData != null && !broadcastingData.equals("")) {
                titleStr = titleStr + broadcastingData + "\n";
            }

            // Example: title "A B", empty broadcastingData, key "x.y" and empty isLine give "A
            // B\nx.y\n" plus a tag line ending "#AB"; the stripping below turns the key into "xy".
            if (lysKey != null && !lysKey.equals("")) {
                shareStr = titleStr + lysKey + "\n";
                if (!SHARE_TYPE_LINE.equals(isLine)) {
                    if (dramaTitle != null) {
                        if (FIFA_SHARE_TYPE.equals(shareType)) {
                            shareStr += "#TVer #FIFAワールドカップ\n";
                        } else {
                            shareStr += "#TVer #" + dramaTitle.replace(" ", "") + "\n";
                        }
                    }
                }
            } else {
                // Without a key the hashtag line is added even for LINE shares; a null title
                // leaves only the fixed tag.
                shareStr = titleStr + "#TVer" + (dramaTitle != null ? " #" + dramaTitle.replace(" ", "") : "") + "\n";
            }
        } else if (SHARE_TYPE_PERSION.equals(shareType)) {
            // Person layout: no newline follows dramaTitle, so title "A" and broadcastingData "B"
            // become "AB\n".
            String personStr = "";
            if (dramaTitle != null) {
                personStr = dramaTitle;
            }
            if (broadcastingData != null && !broadcastingData.equals("")) {
                personStr = personStr + broadcastingData + "\n";
            }
            if (lysKey != null && !lysKey.equals("")) {
                shareStr = personStr + lysKey + "\n";
                if (!SHARE_TYPE_LINE.equals(isLine)) {
                    if (dramaTitle != null) {
                        if (FIFA_SHARE_TYPE.equals(shareType)) {
                            shareStr += "#TVer #FIFAワールドカップ\n";
                        } else {
                            shareStr += "#TVer #" + dramaTitle.replace(" ", "") + "\n";
                        }
                    }
                }
            } else {
                shareStr = personStr + "#TVer" + (dramaTitle != null ? " #" + dramaTitle.replace(" ", "") : "") + "\n";
            }
        } else if (SHARE_TYPE_TOPIC.equals(shareType)) {
            // Topic layout adds cutLabel as a third line and, when a key is present, appends only
            // the fixed tag without a title hashtag.
            String personStr = "";
            if (dramaTitle != null) {
                personStr = dramaTitle + "\n";
            }
            if (broadcastingData != null && !broadcastingData.equals("")) {
                personStr = personStr + broadcastingData + "\n";
            }
            if (cutLabel != null && !cutLabel.equals("")) {
                personStr = personStr + cutLabel + "\n";
            }
            if (lysKey != null && !lysKey.equals("")) {
                shareStr = personStr + lysKey + "\n";
                if (!SHARE_TYPE_LINE.equals(isLine)) {
                    shareStr += "#TVer\n";
                }
            } else {
                shareStr = personStr + "#TVer" + (dramaTitle != null ? " #" + dramaTitle.replace(" ", "") : "") + "\n";
            }
        }

        // Removes ASCII and full-width hyphens and dots from everything assembled so far, key
        // included; cutInfo is appended afterwards and keeps its own hyphens and dots.
        shareStr = shareStr.replace("-", "");
        shareStr = shareStr.replace("－", "");
        shareStr = shareStr.replace(".", "");
        shareStr = shareStr.replace("．", "");

        if (cutInfo != null && !cutInfo.equals("")) {
            shareStr = shareStr + cutInfo + "\n";
        }

        return shareStr;
    }
}
