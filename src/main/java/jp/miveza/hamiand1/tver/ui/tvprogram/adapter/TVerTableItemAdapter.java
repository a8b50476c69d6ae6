/*
 * Binds each TVerBean to a TVerTextView created in code, one view per item. onScroll records a
 * visible pixel range and then rebinds every item, so each view gets that range through
 * changeShowAndDisMiss along with its programs. The listener is handed over only when a view is
 * created, so it must be set before the first views are made.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import jp.miveza.hamiand1.tver.ui.tvprogram.TVerBean;
import jp.miveza.hamiand1.tver.ui.tvprogram.view.TVerTextView;

public class TVerTableItemAdapter extends RecyclerView.Adapter<TVerTableItemAdapter.ViewHolder> {

    private Context context;
    private List<TVerBean> programsArrays;
    private TVerTextView.TVerTextViewListener tverTextViewListener;
    /**
     * Holds the last range passed to onScroll; both values stay 0 until it is first called.
     */
    private int topPixel;
    private int bottomPixel;

    public void setTverTextViewListener(TVerTextView.TVerTextViewListener listener) {
        tverTextViewListener = listener;

    }

    public void onScroll(int topPixel, int bottomPixel) {
        this.topPixel = topPixel;
        this.bottomPixel = bottomPixel;
        // Every item needs the new range, so all of them are rebound, not only changed ones.
        notifyDataSetChanged();
    }

    public TVerTableItemAdapter(Context context, List<TVerBean> programsArrays) {
        this.context = context;
        this.programsArrays = programsArrays;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TVerTextView tVerTextView = new TVerTextView(context);
        tVerTextView.setTverTextViewListener(tverTextViewListener);
        return new ViewHolder(tVerTextView);
    }

    @Override
    public int getItemCount() {
        return programsArrays == null ? 0 : programsArrays.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TVerTextView tvShowTextView = (TVerTextView) holder.itemView;
        tvShowTextView.setPrograms(programsArrays.get(position));
        tvShowTextView.changeShowAndDisMiss(topPixel, bottomPixel);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
