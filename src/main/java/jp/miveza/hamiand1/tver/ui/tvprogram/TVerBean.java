/*
 * Holds a list of programme entries and, after init, one StaticLayout per entry in the same order,
 * so staticLayouts at index i lays out the text of programBeen at index i. init estimates how many
 * characters fit in each programme's cell from the column width and the cell height. It cuts
 * longer text so StaticLayout can ellipsize it, then marks the bean inited so later calls reuse
 * the layouts. programBeen must be set before init.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.tvprogram.convertmodel.ProgramBean;
import jp.miveza.hamiand1.tver.ui.tvprogram.view.TVerTextView;

public class TVerBean implements Serializable{
    private List<ProgramBean> programBeen;
    private List<StaticLayout> staticLayouts;
    private boolean inited;


    public void setInited(boolean inited) {
        this.inited = inited;
    }

    public List<ProgramBean> getProgramBeen() {
        return programBeen;
    }

    public List<StaticLayout> getStaticLayouts() {
        return staticLayouts;
    }

    public boolean isInited() {
        return inited;
    }

    public void setProgramBeen(List<ProgramBean> programBeen) {
        this.programBeen = programBeen;
    }

    public void setStaticLayouts(List<StaticLayout> staticLayouts) {
        this.staticLayouts = staticLayouts;
    }

    public void init(Context context, TVerTextView tverTextView){
        if (isInited()) {
            return;
        }
        staticLayouts = new ArrayList<>();

        float textSize = tverTextView.getTextSize();
        // The usable width is the column dimension minus the text view's left and right padding.
        int txtWidth = (int) (context.getResources().getDimension(R.dimen.tableColumnWidth)
                - tverTextView.getPaddingLeft() - tverTextView.getPaddingRight());
        int size = programBeen.size();
        for (int i = 0; i < size; i++) {
            ProgramBean programBean = programBeen.get(i);
            StaticLayout staticLayout;
            CharSequence text = programBean.getSpannableString();
            int txtTop = programBean.getTopPixel();
            int txtHeight = programBean.getBottomPixel() - txtTop;
            // 単純計算する
            int count = (int)(txtWidth / textSize);//一行の文字数
            // A line height of 24 with multiplier 1.0 and no extra gives 24 px per line, so a 100
            // px cell holds 4 lines.
            int line = (int)(txtHeight / (tverTextView.getLineHeight() * tverTextView.getLineSpacingMultiplier() + tverTextView.getLineSpacingExtra()));//行数を計算
            if (line <= 1) {//不足する場合、1行と設定する
                line = 1;
            }
            // count becomes the smaller of characters per line times lines and the text length.
            // For example, 10 × 4 gives 40 for an 80-character title, while a 25-character title
            // keeps 25.
            if (count * line > text.length()) {//設定した文字数がテキストより多い場合、テキストの長さを設定する
                count = text.length();
            } else {
                count *= line;
            }
            if (text.length() > count && !programBean.getIsSimul()) {
                //テキストが長い場合、trimさせる。ただし、simulcastの場合trimしない
                //StaticLayoutの機能を使って、省略記号をつける
                text = text.subSequence(0, count);
                // The cut text is laid out with END ellipsizing against a width 40 px narrower
                // than the layout width.
                staticLayout = new StaticLayout(text, 0, text.length(), tverTextView.getTextPaint(),
                        txtWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f /*spacingAdd*/,
                        false/*includepad*/, TextUtils.TruncateAt.END, txtWidth - 40 /*ellipsizedWidth*/);
            } else {
                staticLayout = new StaticLayout(text, tverTextView.getTextPaint(),
                        txtWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F,
                        false);
            }
            staticLayouts.add(staticLayout);
        }
        // After this, changes to programBeen are not laid out again until setInited(false) is
        // called.
        setInited(true);
    }
}
