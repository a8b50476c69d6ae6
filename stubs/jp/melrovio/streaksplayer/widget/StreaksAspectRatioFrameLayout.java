// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// frame that keeps the video's aspect ratio; it hands on to ExoPlayer's AspectRatioFrameLayout.
package jp.melrovio.streaksplayer.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

public class StreaksAspectRatioFrameLayout extends AspectRatioFrameLayout {
    public StreaksAspectRatioFrameLayout(Context context) {
        super(context);
    }

    public StreaksAspectRatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
