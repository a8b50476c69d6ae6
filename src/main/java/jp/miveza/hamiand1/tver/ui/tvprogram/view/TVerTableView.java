/*
 * A horizontal LinearLayout that, once addDatas supplies the program lists, adds one fixed-size
 * empty RelativeLayout column per inner list and builds a pool of up to 30 item text views. Column
 * count and pool size both come from the size of the list passed in.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.tvprogram.convertmodel.ProgramBean;

/**
 *  テレビ番表最上のLayout
 */
public class TVerTableView extends LinearLayout {

    /**
     * One inner list per column; only its outer size is read here.
     */
    private List<List<ProgramBean>> programs;

    private List<TextView> preSource = new ArrayList<>();;
    private List<TextView> usedSource = new ArrayList<>();;

    public TVerTableView(Context context) {
            this(context, null);
    }

    public TVerTableView(Context context, AttributeSet attrs) {
            this(context, attrs , 0);
    }

    public TVerTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * Each call appends new columns and pool entries without removing those added by earlier
     * calls.
     */
    public void addDatas(List<List<ProgramBean>> programs){
        this.programs = programs;
        initViews();
    }

    //描画は初期化Viewを作って
    private void initViews() {

        // The pool is capped at 30: 50 columns give 30 views, 12 columns give 12, and an empty
        // list gives none and no columns.
        int cacheWidgetPostionSize = 30;
        int size = programs.size();
        if(size <= cacheWidgetPostionSize){
            //30以下の場合は番組数分だけTextViewを作成する
            cacheWidgetPostionSize = programs.size();
        }

        for (int cachePos = 0, len = cacheWidgetPostionSize; cachePos < len; cachePos++) {
            TVerItemTextView tVerItemTextView = new TVerItemTextView(getContext());
            tVerItemTextView.setTextSize(10);
            tVerItemTextView.setEllipsize(TextUtils.TruncateAt.END);

            preSource.add(tVerItemTextView);
        }
        for (int position = 0, len = programs.size(); position < len; position++) {
            RelativeLayout contentView = new RelativeLayout(getContext());
            // The column width comes from tableColumnWidth. The height is the header height plus
            // 24 row heights, with the row height truncated to whole pixels before it is
            // multiplied.
            addView(contentView , new LinearLayout.LayoutParams(
                    (int)getResources().getDimension(R.dimen.tableColumnWidth) ,
                    (int)(getResources().getDimension(R.dimen.tableHeadColumnHeight) +
                            24 * getResources().getDimensionPixelOffset(R.dimen.tableColumnHeight))
                    )
            );
        }
    }

    public void scrollWithHorizontalAndVertical( int l , int t , int oldLeft , int oldTop ){
        for (int i = 0, size = this.getChildCount(); i < size; i++) {
            RelativeLayout itemContent = (RelativeLayout)this.getChildAt(i);
            for(int itemContentIndex = 0 , itemContentSize = itemContent.getChildCount() ; itemContentIndex < itemContentSize ; itemContentIndex ++){
            }
        }
    }
}
