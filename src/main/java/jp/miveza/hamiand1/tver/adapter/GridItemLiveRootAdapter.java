/*
 * Builds one grid row for each LiveSection in a list by creating a TVerLiveSectionFragment around
 * a freshly inflated section layout and returning that fragment's view. setParent and setDatas
 * must both be called before rows are drawn, because getView reads the list and, for a current
 * section, writes currentSection into the parent TVerLiveRootFragment. A row's section number is
 * its list position, and the position of the current section is recorded on the shared parent
 * fragment.
 */
package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.section.LiveSection;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.BaseGridAdapter;
import jp.miveza.hamiand1.listener.OnLikeStatusListener;
import jp.miveza.hamiand1.tver.ui.top.live.TVerLiveRootFragment;
import jp.miveza.hamiand1.tver.ui.top.live.TVerLiveSectionFragment;

/**
 * ライブ番組用グリッドリストアダプタ.
 */
public class GridItemLiveRootAdapter extends BaseGridAdapter {

    /**
     * Holder for the row built by the latest getView call; it is replaced on every call.
     */
    private ViewHolder viewHolder = null;
    /**
     * コンテキスト.
     */
    private Context context = null;
    /**
     * 親フラグメント設定.
     */
    private TVerLiveRootFragment parentFragment = null;
    /**
     * データリスト.
     */
    private List<LiveSection> dataList = null;

    /**
     * コンストラクタ.
     *
     * @param context  コンテキスト
     * @param owner    フラグメント
     * @param listener お気に入りステータス更新リスナー
     */
    public GridItemLiveRootAdapter(Context context, Fragment owner, OnLikeStatusListener listener) {
        super(context, owner, listener);
        this.context = context;
    }

    @Override
    public int getProgressStatus(Object item) {
        // The item must be a Catchup, because it is cast before its reference id goes to the base
        // class lookup; the long result is narrowed to int.
        return (int) this.getProgressStatus(this.context,
                ((Catchup) item).getReferenceId());

    }

    /**
     * 親フラグメント設定.
     *
     * @param parentFragment 親フラグメント
     */
    public void setParent(TVerLiveRootFragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * 画面データセット.
     *
     * @param dataList データリスト
     */
    public void setDatas(List<LiveSection> dataList) {
        // Stores the caller's list and asks the grid to redraw; a null list makes getCount report
        // zero rows, so getView is not reached.
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.dataList == null ? 0 : this.dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.dataList == null ? null : this.dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so they change when the list is reordered.
        return position;
    }

    class ViewHolder {
        private ImageView channel_image;
        private TextView date_text;
        private GridView section_gridview;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // convertView is not reused: each call inflates a new section layout and wraps it in a new
        // fragment that gets the base class event listener.
        viewHolder = new ViewHolder();

        TVerLiveSectionFragment fragment = new TVerLiveSectionFragment(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_live_delivery_section, parent, false),
                eventListener);

        fragment.setThis(fragment);
        fragment.setParent(this.parentFragment);
        // The fragment gets its section data and its position, which the section adapter compares
        // with the root's current section.
        fragment.setData(this.dataList.get(position));
        fragment.sectionNo = position;
        // The most recent getView call for a current section sets the root's currentSection; for
        // example, if rows 1 and 3 are current and drawn in order, it ends as 3.
        if(this.dataList.get(position).isCurrent()) {
            parentFragment.currentSection = position;
        }
        View view = fragment.getView();

        // ViewHolder保存
        viewHolder.channel_image = (ImageView) view.findViewById(R.id.live_delivery_channel_image);
        viewHolder.date_text = (TextView) view.findViewById(R.id.live_delivery_date_text);
        // The holder is attached to the view as its tag, alongside the fragment-built view.
        view.setTag(viewHolder);

        return view;
    }
}
