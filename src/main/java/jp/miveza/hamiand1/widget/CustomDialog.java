/*
 * Static helpers that build and show AlertDialogs wired to callback interfaces. The public show
 * methods fix the title, button labels and a dialog type, then hand off to one of two private
 * showDialog overloads. The seven-argument one makes a cancelable two-button dialog whose width
 * depends on tablet size and restyles REPLAY_DIALOG; the six-argument one makes a non-cancelable
 * dialog at 80% width. Their buttons dismiss the dialog first and call the listener 200 ms later
 * through a Handler. Sizing reads the screen through getScreenWidth and getScreenHeight, which
 * need an AppCompatActivity context, while showShareDialog builds a separate list of share targets
 * that calls ShareDetailUtils and logs analytics for some of them.
 */
package jp.miveza.hamiand1.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tools.ShareDetailUtils;

public class CustomDialog {

    /**
     * Values for the dialogType argument of the private showDialog methods: the six-argument one
     * treats RADIO_DIALOG as one-button and every other value as two-button, and the
     * seven-argument one restyles only REPLAY_DIALOG.
     */
    public static final int SELECT_DIALOG = 1;
    public static final int RADIO_DIALOG = 2;
    public static final int PLAY_DIALOG = 3;
    public static final int REPLAY_DIALOG = 4;

    /**
     * Callbacks for the showDialog family: confirm runs after the positive button and cancel after
     * the negative one, each 200 ms after the dialog is dismissed.
     */
    public interface DialogClickListener {
        void confirm();

        void cancel();
    }

    /**
     * Callbacks for showDialogReplay; dissmiss runs when the dialog is cancelled without a button,
     * such as by the back key.
     */
    public interface DialogAdvanceClickListener {
        void confirm();

        void cancel();

        void dissmiss();
    }

    /**
     * Goes through the seven-argument showDialog with a fixed title, a fixed positive label and
     * R.string.cancel as the negative label. The title argument goes into the message after a
     * heading line, not into the dialog title. Because that message already holds a newline, the
     * mid-line break is not applied, and RADIO_DIALOG gets no extra styling on that path.
     */
    public static void showOnAirAlertDialog(Context context, String title,
                                            final DialogClickListener dialogClickListener) {
        String content = context.getString(R.string.cancel);
        String txt = "★まもなく放送開始★\n" + title;
        showDialog(context, "TVer", "詳細", content, txt, dialogClickListener, RADIO_DIALOG);
    }

    /**
     * The dialog title is the R.string.pointMessage text and, with positif null, the only button
     * reads OK; the dialog cannot be closed without pressing it.
     */
    public static void showRadioDialog(Context context, String context_string,
                                       final DialogClickListener dialogClickListener) {
        String txt = context.getResources().getString(R.string.pointMessage);
        showDialog(context, txt, null, context_string, dialogClickListener, RADIO_DIALOG);
    }

    /**
     * The title argument becomes the label of the single button, while the dialog title is still
     * the R.string.pointMessage text.
     */
    public static void showRadioDialog(Context context, String title, String context_string,
                                       final DialogClickListener dialogClickListener) {
        String txt = context.getResources().getString(R.string.pointMessage);
        showDialog(context, txt, title, context_string, dialogClickListener, RADIO_DIALOG);
    }

    /**
     * txt is the dialog title and positiveText the button label, which becomes OK when null.
     */
    public static void showRadioDialog(Context context, String txt, String positiveText,
                                       String context_string, final DialogClickListener dialogClickListener) {
        showDialog(context, txt, positiveText, context_string, dialogClickListener, RADIO_DIALOG);
    }

    /**
     * A two-button dialog titled with the R.string.pointMessage text; its button labels come from
     * R.string.confirm and R.string.no.
     */
    public static void showSelectDialog(Context context, String context_string,
                                        final DialogClickListener dialogClickListener) {
        String txt = context.getResources().getString(R.string.pointMessage);
        showDialog(context, txt, null, context_string, dialogClickListener, SELECT_DIALOG);
    }


    /**
     * The same two buttons as above, with a title supplied by the caller.
     */
    public static void showSelectDialog(Context context, String title, String context_string,
                                        final DialogClickListener dialogClickListener) {
        showDialog(context, title, null, context_string, dialogClickListener, SELECT_DIALOG);
    }

    /**
     * positif is forwarded, but the two-button branch labels its buttons from resources, so it
     * does not change the dialog.
     */
    public static void showSelectDialog(Context context, String title, String positif,
                                        String context_string, final DialogClickListener dialogClickListener) {
        showDialog(context, title, positif, context_string, dialogClickListener, SELECT_DIALOG);
    }


    /**
     * Uses the seven-argument path with caller labels for both buttons and default styling.
     */
    public static void showPlayDialog(Context context, String title, String positif,
                                      String negative, String context_string, final DialogClickListener dialogClickListener) {
        showDialog(context, title, positif, negative, context_string, dialogClickListener, PLAY_DIALOG);
    }

    /**
     * Same as showPlayDialog, but the dialog is restyled: a blue rounded OK button, and a centered
     * message and buttons three quarters of the dialog width.
     */
    public static void showReplayDialog(Context context, String title, String positif,
                                        String negative, String context_string, final DialogClickListener dialogClickListener) {
        showDialog(context, title, positif, negative, context_string, dialogClickListener, REPLAY_DIALOG);
    }

    /**
     * Builds a cancelable two-button dialog, sizes its window and, for REPLAY_DIALOG, restyles it.
     * title and messageContent must be non-null; an empty string leaves that part unset. context
     * must be an AppCompatActivity because the width helpers cast it.
     */
    private static void showDialog(Context context, String title, String positif,
                                   String negative, String messageContent, final DialogClickListener dialogClickListener,
                                   int dialogType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if (!title.equals("")) {
            builder.setTitle(title);
        }
        if (!messageContent.equals("")) {
            String split = messageContent;
            // Break long single-line messages roughly in the middle
            if (split.length() >= 9 && !split.contains("\n")) {
                StringBuilder sb = new StringBuilder(split);
                // Example: a 10-character line gets the break at index 6 (10 / 2 + 1), giving
                // lines of 6 and 4 characters; a 9-character line splits 5 and 4.
                sb.insert(sb.length() / 2 + 1, "\n");
                split = sb.toString();
            }
            builder.setMessage(split);
        }
        // The dialog is cancelable, yet the cancel listener below only logs, so closing it with
        // the back key calls neither confirm nor cancel.
        builder.setCancelable(true);
        builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed first, and the callback is posted on a new Handler bound
                // to the clicking thread's looper, so it runs 200 ms later, after onClick has
                // returned.
                dialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogClickListener.cancel();
                    }
                }, 200);
            }
        });
        builder.setPositiveButton(positif, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogClickListener.confirm();
                    }
                }, 200);
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                Log.w("TEMMMM", "here");
            }
        });

        AlertDialog dialog = builder.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Tablets, meaning large screens and up, get 40% of the reference side and phones get 80%.
        boolean isTablet = isTabletDevice(context);
        if (isTablet) {
            // In landscape the height is used.
            // Integer division comes first: 1080 px → 108 * 8 = 864 on a phone; 1600 px → 160 * 4
            // = 640 on a tablet.
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                params.width = getScreenHeight(context) / 10 * 4;
            else
                params.width = getScreenWidth(context) / 10 * 4;
        } else {
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                params.width = getScreenHeight(context) / 10 * 8;
            else
                params.width = getScreenWidth(context) / 10 * 8;
        }

        // Saved for the REPLAY_DIALOG layout below, which makes the message and buttons three
        // quarters of this width.
        int maxTitleWidth = params.width;
        window.setAttributes(params);

        // This must run after show(), since getButton returns null until the dialog is created.
        // All three views share one LayoutParams object. Example: a dialog width of 864 gives 864
        // / 4 * 3 = 648 px.
        if (dialogType == REPLAY_DIALOG) {
            TextView message = (TextView) dialog.findViewById(android.R.id.message);
            Button cancelButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(8);
            gd.setColor(ContextCompat.getColor(context, R.color.dark_sky_blue));

            okButton.setBackground(gd);
            okButton.setTextColor(ContextCompat.getColor(context, R.color.white));

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(maxTitleWidth / 4 * 3, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            message.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            message.setLayoutParams(layoutParams);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            okButton.setLayoutParams(layoutParams);
            cancelButton.setLayoutParams(layoutParams);
            message.setPadding(okButton.getPaddingLeft(),0,okButton.getPaddingRight(),okButton.getPaddingBottom());

        }
    }

    /**
     * Builds a non-cancelable dialog at 80% width; title and context_string must be non-null, and
     * an empty one is left unset. positif defaults to OK when null.
     */
    private static void showDialog(Context context, String title, String positif,
                                   String context_string, final DialogClickListener dialogClickListener,
                                   int dialogType) {
        if (positif == null)
            positif = "OK";
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (!title.equals(""))
            builder.setTitle(title);
        if (!context_string.equals(""))
            builder.setMessage(context_string);
        // With cancel disabled, the back key does nothing and every close goes through a button
        // and its callback.
        builder.setCancelable(false);
        // RADIO_DIALOG gets only the positive button; any other type gets confirm and no buttons
        // labelled from resources, ignoring positif.
        if (dialogType == RADIO_DIALOG) {
            builder.setPositiveButton(positif, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialogClickListener.confirm();
                        }
                    }, 200);
                }
            });
        } else {
            builder.setPositiveButton(
                    context.getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialogClickListener.confirm();
                                }
                            }, 200);
                        }
                    });
            builder.setNegativeButton(
                    context.getResources().getString(R.string.no), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialogClickListener.cancel();
                                }
                            }, 200);
                        }
                    });
        }

        Window window;
        // Any exception from show() ends the call, with no sizing and no callback.
        try {
            AlertDialog dialog = builder.show();

            window = dialog.getWindow();
        } catch (Exception e) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        // There is no tablet check on this path: the width is 80% of the height in landscape or of
        // the width in portrait, so a 1080 px side gives 864.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = getScreenHeight(context) / 10 * 8;
        } else {
            params.width = getScreenWidth(context) / 10 * 8;
        }
        window.setAttributes(params);

    }

    /**
     * Same layout as a REPLAY_DIALOG, but cancelling is controlled by the caller, and a cancel
     * without a button reaches dissmiss. title and context_string must be non-null.
     */
    public static void showDialogReplay(Context context, String title, String positif,
                                        String negative, String context_string,
                                        final DialogAdvanceClickListener dialogAdvanceClickListener, boolean isCancleable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        if (!title.equals(""))
            builder.setTitle(title);
        if (!context_string.equals("")) {
            String split = context_string;
            // Break long single-line messages roughly in the middle
            if (split.length() >= 9 && !split.contains("\n")) {
                StringBuilder sb = new StringBuilder(split);
                sb.insert(sb.length() / 2 + 1, "\n");
                split = sb.toString();
            }
            builder.setMessage(split);
        }
        // When true, the back key cancels the dialog and the cancel listener below runs; when
        // false, only the buttons close it.
        builder.setCancelable(isCancleable);
        builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogAdvanceClickListener.cancel();
                    }
                }, 200);
            }
        });
        builder.setPositiveButton(positif, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogAdvanceClickListener.confirm();
                    }
                }, 200);
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
                // dissmiss is posted 200 ms later like the button callbacks, so it never runs
                // inside the cancel event itself.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialogAdvanceClickListener.dissmiss();
                    }
                }, 200);
            }
        });

        AlertDialog dialog = builder.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        boolean isTablet = isTabletDevice(context);
        if (isTablet) {
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                params.width = getScreenHeight(context) / 10 * 4;
            else
                params.width = getScreenWidth(context) / 10 * 4;
        } else {
            if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                params.width = getScreenHeight(context) / 10 * 8;
            else
                params.width = getScreenWidth(context) / 10 * 8;
        }

        int maxTitleWidth = params.width;
        window.setAttributes(params);

        // Unlike showDialog, this styling runs on every call, not only for REPLAY_DIALOG.
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        Button cancelButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);

        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(8);
        gd.setColor(ContextCompat.getColor(context, R.color.dark_sky_blue));

        okButton.setBackground(gd);
        okButton.setTextColor(ContextCompat.getColor(context, R.color.white));

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(maxTitleWidth / 4 * 3, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        message.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        message.setLayoutParams(layoutParams);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        okButton.setLayoutParams(layoutParams);
        cancelButton.setLayoutParams(layoutParams);
        message.setPadding(okButton.getPaddingLeft(),0,okButton.getPaddingRight(),okButton.getPaddingBottom());
    }

    public static void showDialogReplay(Context context, String title, String positive,
                                        String negative, String context_string,
                                        final DialogAdvanceClickListener dialogAdvanceClickListener) {
        // Defaults to a cancelable dialog.
        showDialogReplay(context, title, positive, negative, context_string, dialogAdvanceClickListener, true);
    }

    /**
     * Casts the context to AppCompatActivity, so any other Context throws ClassCastException; the
     * result is the default display's width in pixels.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((AppCompatActivity) context).getWindowManager().
                getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * Same cast rule as getScreenWidth; returns the default display's height in pixels.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((AppCompatActivity) context).getWindowManager().
                getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * Masks out the size bits of screenLayout. The size constants rise with screen size, so large
     * and xlarge both count as a tablet.
     */
    public static boolean isTabletDevice(Context activityContext) {

        return (activityContext.getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK) >=
                Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * A list dialog of four share targets, where choice index 0 to 3 follows the order of items.
     * Each choice calls the matching ShareDetailUtils method with the same media details. Only the
     * first two choices also log events, to both Google Analytics and Firebase, with a label built
     * from title and bange.
     */
    public static void showShareDialog(final Activity activity, final Context context,
                                       final String title, final String bange, final String mediaTitle,
                                       final String mediaUrl, final String mediaTag, String imgUrl,
                                       final String releaseDate) {
        final CharSequence[] items = new String[]{
                context.getString(R.string.bc_alert_item_facebook),
                context.getString(R.string.bc_alert_item_twitter),
                context.getString(R.string.bc_alert_item_line),
                context.getString(R.string.bc_alert_item_email)};

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.bc_alert_title_share));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        ShareDetailUtils.shareFaceBook(activity, title, bange, mediaTitle, mediaUrl, mediaTag, imgUrl, releaseDate, "topic_facebook");
                        GoogleAnalyticsEvent.getInstance().analyticsEvent(activity,
                                "シェア",
                                "番組詳細シェア",
                                title + " " + bange,
                                mediaUrl);
                        FirebaseAnalyticsEvent.getInstance().analyticsEvent(activity,
                                FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_SHARE_CLICK,
                                "シェア",
                                "番組詳細シェア",
                                "fb_" + title + " " + bange,
                                mediaUrl);
                        break;
                    case 1:
                        ShareDetailUtils.shareTwitter(activity, title, bange, mediaTitle, mediaUrl, mediaTag, releaseDate);
                        GoogleAnalyticsEvent.getInstance().analyticsEvent(activity,
                                "シェア",
                                "番組詳細シェア",
                                "tw_" + title + " " + bange,
                                mediaUrl);
                        FirebaseAnalyticsEvent.getInstance().analyticsEvent(activity,
                                FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_SHARE_CLICK,
                                "シェア",
                                "番組詳細シェア",
                                "tw_" + title + " " + bange,
                                mediaUrl);
                        break;
                    case 2:
                        ShareDetailUtils.shareLine(activity, title, bange, mediaTitle, mediaUrl, mediaTag, imgUrl, releaseDate, "share_line");
                        break;
                    case 3:
                        ShareDetailUtils.shareEmail(activity, title, bange, mediaTitle, mediaUrl, mediaTag, imgUrl, releaseDate);
                        break;
                }
            }
        });

        // The neutral button cancels rather than dismisses, so it goes through the same cancel
        // listener as the back key.
        builder.setNeutralButton(context.getString(R.string.bc_alert_item_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.cancel();
            }
        });


        builder.show();
    }

    public static void showShareDialog(final Activity activity, final Context context,
                                       final String title, final String bange, final String mediaTitle,
                                       final String mediaUrl, final String mediaTag, String imgUrl) {
        // Delegates with an empty releaseDate.
        showShareDialog(activity, context, title, bange, mediaTitle, mediaUrl, mediaTag, imgUrl, "");
    }
}
