// Stand-in for the Streaks player SDK (jp.melrovio.streaksplayer), which no registry serves: the
// layout that holds ad views over the player.
package jp.melrovio.streaksplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class STRAdLayout extends FrameLayout {
    public STRAdLayout(Context context) {
        super(context);
    }

    public STRAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public STRAdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
