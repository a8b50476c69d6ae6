/*
 * A RelativeLayout that creates exactly one TVerTextView in its constructor and forwards program
 * data and the visible window to it. Both forwarding methods cast child 0, so that child must stay
 * first.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.tvprogram.TVerBean;

public class TvProgramItemView extends RelativeLayout {

    public TvProgramItemView(Context context) {
        this(context, null);
    }

    public TvProgramItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TvProgramItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The pivot is at the top-left so scaling grows from the corner.
        setPivotX(0);
        setPivotY(0);

        TVerTextView tVerTextView = new TVerTextView(getContext());
        tVerTextView.setTextSize(10);
        tVerTextView.setPadding(20 , 10 , 20 ,  0);

        addView(tVerTextView);
        // The child's onMeasure ignores the spec these params produce and sizes itself from
        // tableColumnWidth and contentHeight.
        tVerTextView.setLayoutParams(new RelativeLayout.LayoutParams( (int)getResources().getDimension(R.dimen.tableColumnWidth)
                ,(int)( getResources().getDimension(R.dimen.tableColumnHeight) * 24 + getResources().getDimension(R.dimen.tableHeadColumnHeight))));
    }

    /**
     * Must be called before the child first draws.
     */
    public void setItmes(TVerBean programBean){
        ((TVerTextView)getChildAt(0)).setPrograms(programBean);
    }

    public void setShowOrDismiss(int top , int bottom){
        ((TVerTextView)getChildAt(0)).changeShowAndDisMiss(top  , bottom);
    }
}
