/*
 * A ListView whose measured height covers all its rows, because the parent's height constraint is
 * replaced by a near-unbounded AT_MOST limit before the normal ListView measure runs.
 */
package jp.miveza.hamiand1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomListView extends ListView {
    public CustomListView(Context context) {
        super(context);
    }

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Let the list take its full content height (e.g. inside a ScrollView)
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The caller's height spec, including any exact height, is ignored; the width spec passes
        // through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
