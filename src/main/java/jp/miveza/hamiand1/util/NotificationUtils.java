package jp.miveza.hamiand1.util;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.LinkedList;

public class NotificationUtils {

    /**
     * Checks if notifications are using dark theme or not.
     *
     * @param context the context
     * @return true if notifications are using dark theme, false otherwise
     */
    public static boolean isDarkNotificationTheme(Context context) {
        // getNotificationColor is always white, which lies about 441.7 from black. That is past
        // 180, so this always returns true.
        return !isSimilarColor(Color.BLACK,
                getNotificationColor(context));
    }

    /**
     * Compares two colors.
     *
     * @param baseColor base color
     * @param color     color to compare with baseColor
     * @return true if both colors are similar
     */
    private static boolean isSimilarColor(int baseColor, int color) {
        // Alpha is forced opaque; only the RGB channels are compared.
        int simpleBaseColor = baseColor | 0xff000000;
        int simpleColor = color | 0xff000000;
        int baseRed = Color.red(simpleBaseColor);
        int baseGreen = Color.green(simpleBaseColor);
        int baseBlue = Color.blue(simpleBaseColor);
        int colorRed = Color.red(simpleColor);
        int colorGreen = Color.green(simpleColor);
        int colorBlue = Color.blue(simpleColor);
        double distance = Math.sqrt(
                (baseRed - colorRed) * (baseRed - colorRed)
                        + (baseGreen - colorGreen) * (baseGreen - colorGreen)
                        + (baseBlue - colorBlue) * (baseBlue - colorBlue));

        // The maximum RGB distance is about 441.7. Black against gray (100,100,100) gives about
        // 173.2, so they count as similar.
        if (distance < 180.0) {
            return true;
        }

        return false;
    }

    /**
     * Finds color of notification bar.
     *
     * @param notificationLayout layout to look for color
     * @return color of foreground
     */
    private static int findColor(ViewGroup notificationLayout) {
        // Walks the view tree breadth-first. It keeps the color of the last TextView found whose
        // color is not -1 (opaque white), and returns 0 when there is none.
        int color = 0;

        LinkedList<ViewGroup> queue = new LinkedList<>();
        queue.add(notificationLayout);

        while (queue.size() > 0) {
            ViewGroup layout = queue.getFirst();
            for (int i = 0; i < layout.getChildCount(); i++) {
                if (layout.getChildAt(i) instanceof ViewGroup) {
                    queue.add((ViewGroup) layout.getChildAt(i));
                } else if (layout.getChildAt(i) instanceof TextView) {
                    if (((TextView) layout.getChildAt(i)).getCurrentTextColor() != -1) {
                        color = ((TextView) layout.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }

            queue.remove(layout);
        }

        return color;
    }

    /**
     * Returns the color used for the notification bar, which is always white.
     *
     * @param context the context
     * @return the color of notification bar
     */
    public static int getNotificationColor(Context context) {
        return Color.WHITE;
    }
}
