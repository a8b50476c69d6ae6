/*
 * Shows a list of notices, one row per notice, with a date, a title and a type label, and opens a
 * web page when a linked title is tapped. setDatas stores the shared NoticeData and refreshes the
 * list. bindData fills each row from a Notice and from the NoticeType table that NoticeData holds.
 * For rows with a link, the full URL is stored as the title view's tag. The click handler reads
 * that tag back and passes it to toInnerCommonWeb.
 */
package jp.miveza.hamiand1.tver.ui.setting.notice;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.notice.Notice;
import jp.co.calsazo.tver.basis.model.notice.NoticeType;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.tver.adapter.BaseAdapter;
import jp.miveza.hamiand1.tver.ui.setting.NoticeData;

public class NoticeAdapter extends BaseAdapter<AbsViewHolder> {

    /**
     * Null until setDatas is called; getItemCount then reports zero rows, so onBindViewHolder
     * never runs before data arrives.
     */
    private NoticeData noticeData;

    public NoticeAdapter(Context context) {
        super(context);
    }

    public void setDatas(NoticeData cateData) {
        this.noticeData = cateData;
        this.notifyDataSetChanged();
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same layout, and viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_setting_notice, parent, false);
        return new ViewHolder1(view);
    }

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        ((ViewHolder1) holder).bindData(noticeData.getNotices().get(position));
    }

    @Override
    public int getItemCount() {
        if (noticeData != null) {
            return noticeData.getNotices().size();
        }
        return 0;
    }

    /**
     * A notice counts as a link only when its href is non-null and non-empty.
     */
    private boolean isLinks(Notice notice) {
        if (notice.getHref() != null && notice.getHref().length() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 跳转webView
     */
    private void toLinksWebView(View view) {
        // The tag was set in bindData, so a plain row's null tag makes a tap do nothing.
        String url = (String) view.getTag();
        if (url != null) {
            toInnerCommonWeb(url);
        }
    }

    public class ViewHolder1 extends AbsViewHolder<NoticeData> implements View.OnClickListener {

        private TextView setting_txt_date_two;
        private TextView setting_txt_news_two;
        private TextView setting_txt_update;

        public ViewHolder1(View itemView) {
            // eventListener and context come from BaseAdapter.
            super(itemView, eventListener);
            setting_txt_date_two = itemView.findViewById(R.id.setting_txt_date_two);
            setting_txt_news_two = itemView.findViewById(R.id.setting_txt_news_two);
            setting_txt_update = itemView.findViewById(R.id.setting_txt_update);
            setting_txt_news_two.setOnClickListener(this);
        }

        @Override
        public int getProgressStatus() {
            return 0;
        }


        public void bindData(Notice notice) {
            // Both branches set the tag, colour and text because holders are recycled, so a row
            // must not keep a previous notice's link.
            if (isLinks(notice)) {
                TverConfigLocalStorageManager instance = TverConfigLocalStorageManager.getInstance(context);
                String infoJsonDetail = instance.getInfoJsonDetail();
                Log.d("NoticeAdapter", "baseUrl: " + infoJsonDetail);
                setting_txt_news_two.setTextColor(context.getResources().getColor(R.color.dark_sky_blue));
                // Wrapping the title in a u tag makes Html.fromHtml render it underlined.
                setting_txt_news_two.setText(Html.fromHtml("<u>" + notice.getTitle() + "</u>"));
                Log.d("NoticeAdapter", "bindData: " + notice.getHref());
                // The tag is the prefix from TverConfigLocalStorageManager followed by the
                // notice's href, and toLinksWebView opens it as given.
                setting_txt_news_two.setTag(infoJsonDetail + notice.getHref());
            } else {
                setting_txt_news_two.setTag(null);
                setting_txt_news_two.setTextColor(context.getResources().getColor(R.color.greyish_brown));
                setting_txt_news_two.setText(notice.getTitle());
            }
            // The label comes from the list-wide NoticeType, looked up by this notice's type id;
            // without a NoticeType the label text is left as it was.
            final NoticeType noticeType = noticeData.getNoticeType();
            if (noticeType != null) {
                String noticeTypeName = noticeType.getNameWithId(notice.getType());
                setting_txt_update.setText(noticeTypeName);
            }
            setting_txt_date_two.setText(notice.getNoticeDate());
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.setting_txt_news_two: // 跳转news
                    toLinksWebView(v);
                    break;
            }
        }
    }
}
