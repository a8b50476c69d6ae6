/*
 * A GridView that swaps the height constraint from its parent for a near-unbounded AT_MOST limit,
 * so it can size itself to the full height of its rows.
 */
package jp.miveza.hamiand1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class CatchUpCustomterGridView extends GridView {

    public CatchUpCustomterGridView(final Context context) {

        super(context);
    }

    public CatchUpCustomterGridView(final Context context,
                                    final AttributeSet attrs) {

        super(context, attrs);
    }

    public CatchUpCustomterGridView(final Context context,
                                    final AttributeSet attrs, final int defStyle) {

        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec,
                          final int heightMeasureSpec) {
        // ScrollView内でGridViewが変更されないため、MeasureSpecをatmost設定して再作成する
        final int heightMeasureSpecTmp = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);

        // MeasureSpec keeps its mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
        // size that fits, and AT_MOST lets the grid take as much height as its rows need.
        super.onMeasure(widthMeasureSpec, heightMeasureSpecTmp);

    }

}
