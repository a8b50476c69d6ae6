// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// view that shows subtitles. No subtitle is decoded, so it stays empty; it keeps its style.
package jp.melrovio.streaksplayer.subtitle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class STRSubtitleView extends FrameLayout {
    private STRCaptionStyleCompat style;
    private float fractionalTextSize;
    private int viewType;

    public STRSubtitleView(Context context) {
        super(context);
    }

    public STRSubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(STRCaptionStyleCompat style) {
        this.style = style;
    }

    public void setFractionalTextSize(float fractionOfHeight) {
        fractionalTextSize = fractionOfHeight;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
