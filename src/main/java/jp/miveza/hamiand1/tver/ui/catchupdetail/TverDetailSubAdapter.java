/*
 * RecyclerView adapter over an untyped list whose elements may be Catchup, Program or Topic
 * objects. Every row is inflated from one layout into NoPinchViewHolder, and onBindViewHolder
 * passes the element to bindData(Object), which picks an overload by runtime type. Each overload
 * records which kind of item the row holds. onClick uses that record to route taps on the image,
 * the detail area, the disclosure icon or the topic button to a catchup detail, a program detail
 * or a web view.
 */
package jp.miveza.hamiand1.tver.ui.catchupdetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Program;
import jp.co.calsazo.tver.basis.model.Topic;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.tver.adapter.BaseAdapter;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.util.Utils;

public class TverDetailSubAdapter extends BaseAdapter<AbsViewHolder> {

    /**
     * A raw list. Elements that are not Catchup, Program or Topic bind nothing, so a recycled row
     * would keep its previous content.
     */
    private List dataList;


    public TverDetailSubAdapter(Context context) {
        super(context);
    }

    public void setDataList(List data) {
        // The caller's reference is kept, not copied, so later edits to that list show up only
        // after another notify.
        dataList = data;
        // Redraws every row, since nothing records which positions changed.
        notifyDataSetChanged();
    }


    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses this layout and this holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_common_item1_black, parent, false);
        NoPinchViewHolder holder = new NoPinchViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        // The raw list yields Object, so this resolves to bindData(Object), which then dispatches
        // by type.
        holder.bindData(dataList.get(position));
    }


    @Override
    public int getItemCount() {
        if (dataList == null || dataList.size() == 0) {
            return 0;
        } else {
            return dataList.size();
        }
    }


    public class NoPinchViewHolder extends AbsViewHolder implements View.OnClickListener {
        private ImageView section_image;
        private LinearLayout detail_layout;
        private TextView section_content0;
        private TextView section_content1;
        private TextView section_content2;
        private ImageView topic_btn;
        private ImageView disclosure;
        public final View mView;

        /**
         * Which of data, programData and topicData is non-null tells onClick and getProgressStatus
         * what the row holds. They are checked in that order, so data wins whenever it is set.
         */
        public Catchup data;
        public Program programData;
        public Topic topicData;

        public NoPinchViewHolder(View view) {
            super(view, TverDetailSubAdapter.this.eventListener);
            mView = view;
            section_image = view.findViewById(R.id.section_image);
            section_image.setOnClickListener(this);

            detail_layout = mView.findViewById(R.id.detail_layout);
            detail_layout.setOnClickListener(this);

            section_content0 = mView.findViewById(R.id.section_content0);
            section_content1 = mView.findViewById(R.id.section_content1);
            section_content2 = mView.findViewById(R.id.section_content2);
            topic_btn = mView.findViewById(R.id.topic_btn);
            disclosure = mView.findViewById(R.id.disclosure);
            // topic_btn and disclosure may be missing from the layout, so a null lookup just
            // leaves them without a listener; section_image and detail_layout are used without a
            // check and must exist.
            if (topic_btn != null) {
                topic_btn.setOnClickListener(this);
            }
            if (disclosure != null) {
                disclosure.setOnClickListener(this);
            }
        }

        public void bindData(Catchup _data) {
            // A null item returns early and leaves the previous binding and fields in place. Only
            // data is set here, so programData and topicData keep older values, which onClick
            // ignores because it checks data first.
            if (_data == null) return;
            data = _data;
            super.bindData(data);
            ImageLoader.LoadImage(mView.getContext(), data.getDefaultImageUrl(), section_image);
            section_content0.setText(data.getTitle());
            section_content1.setText(data.getSubtitle());
            // Media and date are joined by one space; string concatenation prints a null part as
            // "null".
            section_content2.setText(data.getMedia() + " " + data.getDate());
            section_image.setContentDescription(data.getTitle() + "　動画を再生");
        }

        public void bindData(Program _data) {
            if (_data == null) return;
            // Clears the other two references so that taps and progress follow this Program, not a
            // Catchup or Topic from an earlier bind.
            data = null;
            topicData = null;
            programData = _data;
            super.bindData(programData);
            ImageLoader.LoadImage(mView.getContext(), programData.getDefaultImageUrl(), section_image);
            section_content0.setText(programData.getTitle());
            // A Program row fills only two text lines; section_content2 is cleared here.
            section_content1.setText(programData.getMedia() + " " + programData.getDate());
            section_content2.setText("");
        }

        public void bindData(Topic _data) {
            if (_data == null) return;
            data = null;
            programData = null;
            topicData = _data;
            super.bindData(topicData);
            String topicImg = topicData.getDefaultImageUrl();
            // Topic rows pass R.drawable.pic as an extra drawable argument, which the Catchup and
            // Program rows do not.
            ImageLoader.LoadImage(mView.getContext(), topicImg, section_image, R.drawable.pic);
            section_content0.setText(topicData.getTitle());
            section_content1.setText(topicData.getMedia() + " " + topicData.getDate());
            section_content2.setText("");
        }


        private void showTopicWebView(Topic topic) {
            // A null image URL is replaced by an empty string before toWebView is called; href,
            // title and media pass through unchanged.
            if (topic.getDefaultImageUrl() != null) {
                toWebView(topic.getHref(), topic.getTitle(), topic.getMedia(), null, topic.getDefaultImageUrl(), true);
            } else {
                toWebView(topic.getHref(), topic.getTitle(), topic.getMedia(), null, "", true);

            }


        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Image tap on a Catchup: if it is catchup type and
                // Utils.checkNotNull(getPlayer()) returns false, its detail page opens. Any other
                // Catchup goes to handleCatchupDetailForImg with the adapter's context.
                case R.id.section_image://image
                    if (data != null) {
                        if (data.isTypeCatchup() && !Utils.checkNotNull(data.getPlayer())) {
                            toCatchupDetail(data.getHref());
                        } else {
                            handleCatchupDetailForImg(TverDetailSubAdapter.this.context, data);
                        }

                    } else if (programData != null) {
                        toProgramDetail(programData.getHref(), programData.getStartTime());
                    } else if (topicData != null) {
                        showTopicWebView(topicData);
                    }
                    break;
                // detail_layout falls through to the disclosure case, so both behave alike. A
                // Catchup whose type is none of program, catchup, corner, feature or special does
                // nothing.
                case R.id.detail_layout://detail
                case R.id.disclosure:
                    if (data != null) {
                        if (data.isTypeProgram()) {
                            toProgramDetail(data.getHref(), data.getStartTime());
                        } else if (data.isTypeCatchup()) {
                            toCatchupDetail(data.getHref());
                        } else if (data.isTypeCorner()) {
                            toCatchupDetail(data.getHref());
                        } else if (data.isTypeFeature()) {
                            toCatchupDetail(data.getHref());
                        } else if (data.isTypeSpecial()) {
                            toCatchupDetail(data.getHref());
                        }
                    } else if (programData != null) {
                        // A Program that is not program type is routed only if it is also a
                        // Catchup instance; otherwise the tap is ignored.
                        if (programData.isTypeProgram()) {
                            toProgramDetail(programData.getHref(), programData.getStartTime());
                        } else if (programData instanceof Catchup) {
                            Catchup catchup = (Catchup) programData;
                            if (catchup.isTypeCatchup()) {
                                toCatchupDetail(catchup.getHref());
                            } else if (catchup.isTypeCorner()) {
                                toCatchupDetail(catchup.getHref());
                            } else if (catchup.isTypeFeature()) {
                                toCatchupDetail(catchup.getHref());
                            } else if (catchup.isTypeSpecial()) {
                                toCatchupDetail(catchup.getHref());
                            }
                        }
                    } else if (topicData != null) {
                        showTopicWebView(topicData);
                    }
                    break;
                // The topic button repeats the detail_layout routing branch for branch.
                case R.id.topic_btn: //topic
                    if (data != null) {
                        if (data.isTypeProgram()) {
                            toProgramDetail(data.getHref(), data.getStartTime());
                        } else if (data.isTypeCatchup()) {
                            toCatchupDetail(data.getHref());
                        } else if (data.isTypeCorner()) {
                            toCatchupDetail(data.getHref());
                        } else if (data.isTypeFeature()) {
                            toCatchupDetail(data.getHref());
                        } else if (data.isTypeSpecial()) {
                            toCatchupDetail(data.getHref());
                        }
                    } else if (programData != null) {
                        if (programData.isTypeProgram()) {
                            toProgramDetail(programData.getHref(), programData.getStartTime());
                        } else if (programData instanceof Catchup) {
                            Catchup catchup = (Catchup) programData;
                            if (catchup.isTypeCatchup()) {
                                toCatchupDetail(catchup.getHref());
                            } else if (catchup.isTypeCorner()) {
                                toCatchupDetail(catchup.getHref());
                            } else if (catchup.isTypeFeature()) {
                                toCatchupDetail(catchup.getHref());
                            } else if (catchup.isTypeSpecial()) {
                                toCatchupDetail(catchup.getHref());
                            }
                        }
                    } else if (topicData != null) {
                        showTopicWebView(topicData);
                    }
                    break;
            }
        }

        @Override
        public int getProgressStatus() {
            // Only Catchup rows report progress, looked up by the item's reference id. Program and
            // Topic binds clear data, so those rows return 0.
            if (data != null) {
                return getProgressStatus(itemView, data.getReferenceId());
            }
            return 0;
        }

        @Override
        public void bindData(Object bean) {
            // Catchup is tested before Program, so an object that is both binds through the
            // Catchup overload.
            if (bean instanceof Catchup) {
                bindData((Catchup) bean);
            } else if (bean instanceof Program) {
                bindData((Program) bean);
            } else if (bean instanceof Topic) {
                bindData((Topic) bean);
            }
        }
    }

}
