/*
 * Builds header cells in code for a table of networks, one cell per list entry. Each cell is a
 * bordered horizontal row holding a circled channel number and a single-line nickname. The two
 * text views are tagged with fixed integers so the holder can find them by tag instead of by
 * resource id. Binding only sets their text.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Network;
import jp.miveza.hamiand1.R;

public class TVerTopItemAdapter extends RecyclerView.Adapter<TVerTopItemAdapter.ViewHolder>{

    private Context context;
    private List<Network> tvNetworks;

    /**
     * These are the integer tags the holder matches with findViewWithTag. They must differ so that
     * the two views can be told apart.
     */
    private static final int ID_NUM = 1003;
    private static final int ID_TITLE = 1004;

    public TVerTopItemAdapter(Context context, List<Network> tvNetworks) {
        this.context = context;
        this.tvNetworks = tvNetworks;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout itemView = new LinearLayout(context);
        // Putting the pivot at the top-left corner anchors any scaling or rotation of the cell
        // there instead of at its center.
        itemView.setPivotY(0.0f);
        itemView.setPivotX(0.0f);
        // Width and height come from dimension resources, so every cell has the same fixed size.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                context.getResources().getDimensionPixelOffset(R.dimen.tableColumnWidth), context.getResources().getDimensionPixelOffset(R.dimen.tableHeadColumnHeight));
        itemView.setOrientation(LinearLayout.HORIZONTAL);
        itemView.setLayoutParams(param);
        itemView.setGravity(Gravity.CENTER);
        itemView.setBackgroundResource(R.drawable.top_table_border);

        TextView numTv = new TextView(context);
        numTv.setTag(ID_NUM);
        numTv.setTextColor(Color.BLACK);
        numTv.setGravity(Gravity.CENTER);
        numTv.setBackgroundResource(R.drawable.circle_shape);
        numTv.setTextSize(10.0f);

        TextView numHead = new TextView(context);
        numHead.setTag(ID_TITLE);
        numHead.setTextColor(Color.BLACK);
        numHead.setSingleLine(true);
        // A long nickname ends in an ellipsis instead of wrapping, which keeps the cell to one
        // line.
        numHead.setEllipsize(TextUtils.TruncateAt.END);
        numHead.setTextSize(10.0f);
        itemView.addView(numTv);
        itemView.addView(numHead);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return tvNetworks == null ? 0 : tvNetworks.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.numTv.setText(tvNetworks.get(position).getChannel());
        // The leading space keeps the name from touching the number circle.
        holder.headTv.setText(" "+tvNetworks.get(position).getTsNickname());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView headTv;
        TextView numTv;
        public ViewHolder(View view) {
            super(view);
            numTv = (TextView) view.findViewWithTag(ID_NUM);
            headTv = (TextView) view.findViewWithTag(ID_TITLE);
        }
    }
}
