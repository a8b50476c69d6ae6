package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import io.repro.android.Repro;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.local_strage.SettingLocalStorageManager;
import jp.co.calsazo.tver.basis.local_strage.TverConfigLocalStorageManager;
import jp.co.calsazo.tver.basis.model.Catchup;
import jp.co.calsazo.tver.basis.model.Person;
import jp.co.calsazo.tver.basis.model.Program;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.listener.CollectionClickListener;
import jp.miveza.hamiand1.tver.TVerApplication;
import jp.miveza.hamiand1.tver.bean.OnAirInfoBean;
import jp.miveza.hamiand1.tver.ui.pinch.ItemOnePinchViewHolder;
import jp.miveza.hamiand1.util.ImageLoader;
import jp.miveza.hamiand1.widget.CustomDialog;

public class OnAirInfoAdapter extends BaseAdapter<AbsViewHolder> {
    public static final int INFO_TYPE1 = 1;//最近のみ
    public static final int INFO_TYPE2 = 2;//次回
    public static final int INFO_TYPE3 = 3;//おすすめ
    public static final int INFO_TYPE_HEADER = 4;//頭情報
    public static final int INFO_TYPE_TITLE = 5;//タイトル
    public static final int INFO_TYPE_COPYRIGHT = 6;

    /**
     * Set by the header holder's constructor from the header layout and used by changeCollection
     * and changeBtn; null until a header view holder has been created.
     */
    private TextView airinfo_status;
    private LinearLayout airinfo_collection;
    private ImageView airinfo_collection_img;

    /**
     * Data for the whole page; while it is null the list has no rows and onBindViewHolder does
     * nothing.
     */
    private OnAirInfoBean been;

    private CollectionClickListener collectionClickListener;
    private Fragment fragment;

    /**
     * Section titles picked by TitleViewHolder: index 0 for catchups, 1 for programs, 2 for
     * recommends. The third is read from resources through the inherited context when the adapter
     * is built.
     */
    private String name[] = {"動画配信", "オンエア情報", this.context.getResources().getString(R.string.recommend)};

    public static int POSITION_CATCHUP = 0;
    public static int POSITION_PROGRAM = 0;
    public static int POSITION_RECOMMEND = 0;
    public static int POSITION_OFFSET = 0;

    /**
     * Name of the last bound header person; used in analytics labels and passed to catchup and
     * recommend card holders when they are constructed.
     */
    private String personName = "";
    /**
     * My-list state for the header person, read by changeCollection: true shows the registered
     * icon and the delete label, false the add label.
     */
    private Boolean temp;

    protected TverConfigLocalStorageManager tverConfigLocalStorageManager;

    public void setDatas(OnAirInfoBean been, Fragment fragment, CollectionClickListener collectionClickListener, Boolean temp) {
        this.collectionClickListener = collectionClickListener;
        this.fragment = fragment;
        this.been = been;
        this.temp = temp;
        POSITION_CATCHUP = (been.getCatchups() != null) ? been.getCatchups().size() : 0;
        POSITION_PROGRAM = (been.getPrograms() != null) ? been.getPrograms().size() : 0;
        POSITION_RECOMMEND = (been.getRecommends() != null) ? been.getRecommends().size() : 0;

        // Adding one only for a non-empty list keeps an absent section, title included, from using
        // any row.
        POSITION_CATCHUP = (POSITION_CATCHUP == 0) ? POSITION_CATCHUP : POSITION_CATCHUP + 1;
        POSITION_PROGRAM = (POSITION_PROGRAM == 0) ? POSITION_PROGRAM : POSITION_PROGRAM + 1;
        POSITION_RECOMMEND = (POSITION_RECOMMEND == 0) ? POSITION_RECOMMEND : POSITION_RECOMMEND + 1;
        POSITION_OFFSET = POSITION_CATCHUP + 1 + POSITION_PROGRAM + POSITION_RECOMMEND;
        notifyDataSetChanged();
    }

    public OnAirInfoAdapter(Context context, Fragment fragment, RelativeLayout relativeLayout,TverConfigLocalStorageManager tverConfigLocalStorageManager) {
        super(context, fragment);
        this.tverConfigLocalStorageManager = tverConfigLocalStorageManager;
    }

    /**
     * Builds the holder for each code from getItemViewType; any other code yields null, but
     * getItemViewType returns only these six codes.
     */
    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case INFO_TYPE1:
                return new ViewHolder1(LayoutInflater.from(context).inflate(R.layout.fragment_common_item1, parent, false));
            case INFO_TYPE2:
                return new ViewHolder2(LayoutInflater.from(context).inflate(R.layout.fragment_edge_item, parent, false));
            case INFO_TYPE3:
                return new ViewHolder3(LayoutInflater.from(context).inflate(R.layout.fragment_common_item_temp, parent, false));
            case INFO_TYPE_TITLE:
                return new TitleViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_onairinfo_title_item, parent, false));
            case INFO_TYPE_HEADER:
                return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_onairinfo_header_item, parent, false));
            case INFO_TYPE_COPYRIGHT:
                return new CopyRightViewHolder(LayoutInflater.from(context).inflate(R.layout.onair_copyright, parent, false));
        }
        return null;
    }

    /**
     * Repeats getItemViewType's position tests in the same order, so each branch can cast the
     * holder to the class that code produced. Any change to the row layout has to be made in both
     * methods.
     */
    @Override
    public void onBindViewHolder(final AbsViewHolder holder, final int i) {
        if (been == null)
            return;
        // Header row; a null main person leaves the header views as they were.
        if (i == 0) {
            Person main = been.getMain();
            if (main != null)
                ((HeaderViewHolder) holder).bindData(main);
        } else if (i == 1 && POSITION_CATCHUP > 0) {
            ((TitleViewHolder) holder).bindData(0);
        } else if (i < POSITION_CATCHUP + 1 && i > 1) {
            // Catchup rows start at 2, after the header and title, so the list index is i - 2;
            // with 3 catchups, rows 2–4 map to indices 0–2. The checks return early rather than
            // read past the list.
            List<Catchup> catchups = been.getCatchups();
            if (catchups == null || catchups.size() <= 0 || i < 2 ||
                    i - 2 >= catchups.size())
                return;
            ((ViewHolder1) holder).bindData(catchups.get(i - 2));
        } else if (i == POSITION_CATCHUP + 1 && POSITION_PROGRAM > 0) {
            if (POSITION_PROGRAM > 0)
                ((TitleViewHolder) holder).bindData(1);
        } else if (i > POSITION_CATCHUP + 1 && i < POSITION_CATCHUP + POSITION_PROGRAM + 1) {
            // Program rows follow the program title at POSITION_CATCHUP + 1, so the index is i -
            // POSITION_CATCHUP - 2. In the 3/2/4 example rows 6–7 give 0–1; with no catchups, rows
            // 2–3 give 0–1.
            List<Program> programs = been.getPrograms();
            if (programs == null || programs.size() <= 0)
                return;
            if (i - POSITION_CATCHUP - 2 < 0)
                return;
            if (i - POSITION_CATCHUP - 2 >= programs.size())
                return;
            ((ViewHolder2) holder).bindData(programs.get(i - POSITION_CATCHUP - 2));
        } else if (i == POSITION_CATCHUP + POSITION_PROGRAM + 1 && POSITION_RECOMMEND > 0) {
            if (POSITION_RECOMMEND > 0)
                ((TitleViewHolder) holder).bindData(2);
        } else if (i == POSITION_OFFSET) {
            ArrayList<Catchup> list = new ArrayList<>();
            if (been.getRecommends() != null)
                list.addAll(been.getRecommends());
            if (been.getCatchups() != null)
                list.addAll(been.getCatchups());

            holder.bindData(Catchup.makeCopyRightFromList(list));
        } else if (i < POSITION_CATCHUP + POSITION_PROGRAM + 1 || i - (POSITION_CATCHUP + POSITION_PROGRAM + 2) >= been.getRecommends().size())
            return;
        else {
            // Recommend rows start after the recommend title, so the index is i -
            // (POSITION_CATCHUP + POSITION_PROGRAM + 2); in the 3/2/4 example rows 9–12 give 0–3.
            // The branch above has already returned for rows before this section or past its end.
            List<Catchup> recommends = been.getRecommends();
            if (recommends == null || recommends.size() < 0)
                return;
            if (i - (POSITION_CATCHUP + POSITION_PROGRAM + 2) < 0)
                return;
            ((ViewHolder3) holder).bindData(recommends.get(i - (POSITION_CATCHUP + POSITION_PROGRAM + 2)));
        }
    }

    @Override
    public int getItemCount() {
        return been == null ? 0 : POSITION_OFFSET + 1;
    }

    /**
     * Checks the header, then each section's title and rows in page order, and returns a title
     * only when its section has rows. So with no catchups, position 1 becomes the program title.
     * Any position left over falls through to the recommend type.
     */
    @Override
    public int getItemViewType(int i) {
        if (i == 0)
            return INFO_TYPE_HEADER;
        if (i == 1 && POSITION_CATCHUP > 0)
            return INFO_TYPE_TITLE;
        if (i < POSITION_CATCHUP + 1 && i > 1)
            return INFO_TYPE1;
        if (i == POSITION_CATCHUP + 1 && POSITION_PROGRAM > 0)
            return INFO_TYPE_TITLE;
        if (i > POSITION_CATCHUP + 1 && i < POSITION_CATCHUP + POSITION_PROGRAM + 1)
            return INFO_TYPE2;
        if (i == POSITION_CATCHUP + POSITION_PROGRAM + 1 && POSITION_RECOMMEND > 0)
            return INFO_TYPE_TITLE;
        if (i == POSITION_OFFSET)
            return INFO_TYPE_COPYRIGHT;
        return INFO_TYPE3;
    }

    /**
     * Sets the header's my-list icon and label from temp and enables the button in both cases. It
     * needs a header holder to exist, because the views come from that holder's constructor; the
     * header's bindData also calls it.
     */
    public void changeCollection() {
        if (temp) {
            airinfo_collection_img.setImageDrawable(context.getResources().getDrawable(R.drawable.mylistbtn_on_catchup_column));
            airinfo_collection.setEnabled(true);
            airinfo_status.setText(context.getString(R.string.detail_mylist_delete));
        } else {
            airinfo_collection_img.setImageDrawable(context.getResources().getDrawable(R.drawable.mylistbtn_off_catchup_detail));
            airinfo_collection.setEnabled(true);
            airinfo_status.setText(context.getString(R.string.detail_mylist_add));
        }
    }

    /**
     * Enables or disables the header's my-list button; like changeCollection, it needs a header
     * holder to have been created.
     */
    public void changeBtn(boolean type) {
        airinfo_collection.setEnabled(type);
    }

    /**
     * Header row for the person: fills the profile texts and photo, refreshes the my-list button
     * and sends a screen-view event each time it is bound.
     */
    private class HeaderViewHolder extends AbsViewHolder<Person> implements View.OnClickListener {
        public final View mView;
        private TextView airinfo_name;
        private TextView airinfo_sex;
        private TextView airinfo_three;
        private TextView airinfo_birthday;
        private TextView airinfo_blood;
        private TextView airinfo_constellation;
        private ImageView airinfo_person;
        private TextView person_share;
        public Person bean;

        public HeaderViewHolder(View view) {
            super(view, eventListener);
            this.mView = view;
            // The status text, button and icon go into adapter fields rather than holder fields,
            // so changeCollection can reach them from outside the holder.
            airinfo_status = (TextView) view.findViewById(R.id.airinfo_status);
            airinfo_collection = (LinearLayout) view.findViewById(R.id.airinfo_collection);
            airinfo_name = (TextView) view.findViewById(R.id.airinfo_name);
            airinfo_sex = (TextView) view.findViewById(R.id.airinfo_sex);
            airinfo_three = (TextView) view.findViewById(R.id.airinfo_three);
            airinfo_birthday = (TextView) view.findViewById(R.id.airinfo_birthday);
            airinfo_blood = (TextView) view.findViewById(R.id.airinfo_blood);
            airinfo_constellation = (TextView) view.findViewById(R.id.airinfo_constellation);
            airinfo_person = (ImageView) view.findViewById(R.id.airinfo_person);
            person_share = (TextView) view.findViewById(R.id.person_share);

            airinfo_collection_img = (ImageView) view.findViewById(R.id.airinfo_collection_img);
            person_share.setOnClickListener(this);
            airinfo_collection.setOnClickListener(this);
        }

        /**
         * After the inherited add, records the talent my-list experience in local storage and in
         * the Repro user profile. That happens only the first time, when the stored value is not
         * yet "有り". It then logs the add to Google Analytics and Firebase with the person's name.
         */
        @Override
        protected void addLike(String referenceId, String type) {
            super.addLike(referenceId,type);
            SettingLocalStorageManager settingLocalStorageManager = SettingLocalStorageManager.getInstance(context);
            if(!settingLocalStorageManager.getReproTalentMylistSaveExp().equals("有り")) {
                settingLocalStorageManager.saveReproTalentMylistSaveExp("有り");
                Repro.setStringUserProfile("出演者マイリスト登録経験", settingLocalStorageManager.getReproTalentMylistSaveExp());
            }
            GoogleAnalyticsEvent.getInstance().analyticsEvent(itemView.getContext(),
                    "マイリスト登録",
                    "タレント登録",bean.getName(),
                    null);
            FirebaseAnalyticsEvent.getInstance().analyticsEvent(itemView.getContext(),
                    FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_MYLISTADD_CLICK,
                    "マイリスト登録",
                    "タレント登録",
                    bean.getName(), null);
        }

        /**
         * Logs the same events as addLike with the removal label; the Repro profile is left as it
         * is.
         */
        @Override
        protected void removeLike(String referenceId, String type) {
            super.removeLike(referenceId, type);
            GoogleAnalyticsEvent.getInstance().analyticsEvent(itemView.getContext(),
                    "マイリスト登録",
                    "タレント登録解除",bean.getName(),
                    null);
            FirebaseAnalyticsEvent.getInstance().analyticsEvent(itemView.getContext(),
                    FirebaseAnalyticsEvent.CHANNELDETAIL_DELIVER_MYLISTADD_CLICK,
                    "マイリスト登録",
                    "タレント登録解除",
                    bean.getName(), null);
        }

        /**
         * Besides filling the views, sets the adapter-wide personName that holders created later
         * and the program row clicks read.
         */
        @Override
        public void bindData(final Person person) {
            if (person == null)
                return;
            this.bean = person;
            personName = person.getName();

            airinfo_name.setText(person.getName());
            airinfo_sex.setText(person.getSex());
            airinfo_three.setText(person.getGenre1());
            airinfo_birthday.setText(person.getBirthday());
            airinfo_blood.setText(person.getBloodType());
            airinfo_constellation.setText(person.getStarSign());

            ImageLoader.LoadImage(context, person.getDefaultImageUrl(), airinfo_person, true);
            changeCollection();
            GoogleAnalyticsEvent.getInstance().analyticsView(fragment.getActivity(), "出演者 " + person.getPersonId());
            FirebaseAnalyticsEvent.getInstance().analyticsEvent(fragment.getActivity(), FirebaseAnalyticsEvent.SCREENVIEW_ACTOR_DETAIL, null, null, null, "出演者 " + person.getPersonId());
        }

        /**
         * The my-list button passes the person id to the collection listener. The share button
         * opens the share dialog with the configured share prefix joined to the person's href,
         * then logs the share.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.airinfo_collection:
                    collectionClickListener.onclick(view, bean.getPersonId());
                    break;
                case R.id.person_share:
                    String shareProduction = tverConfigLocalStorageManager.getShareProduction();
                    CustomDialog.showShareDialog(fragment.getActivity(), fragment.getContext(), bean.getName(), "の出演情報", "", shareProduction + bean.getHref(), "", bean.getDefaultImageUrl(), "persion_share");
                    GoogleAnalyticsEvent.getInstance().analyticsEvent(fragment.getActivity(), "シェア", "シェア", bean.getName());
                    FirebaseAnalyticsEvent.getInstance().analyticsEvent(fragment.getActivity(), FirebaseAnalyticsEvent.ACTOR_DETAIL_SHARE_CLICK, "シェア", "タレント詳細シェア", bean.getName(),null);
                    break;
            }
        }

        @Override
        public int getProgressStatus() {
            return 0;
        }
    }

    /**
     * Section title row; the bound Integer indexes the name array, so only 0, 1 and 2 are valid.
     */
    public class TitleViewHolder extends AbsViewHolder<Integer> {
        private TextView airinfo_title;
        public final View mView;
        public int num;

        public TitleViewHolder(View view) {
            super(view, eventListener);
            this.mView = view;
            airinfo_title = (TextView) view.findViewById(R.id.airinfo_title);
        }

        @Override
        public void bindData(Integer integer) {
            if (integer == null)
                return;
            num = integer;
            airinfo_title.setText(name[integer]);
        }

        @Override
        public int getProgressStatus() {
            return 0;
        }
    }

    public class CopyRightViewHolder extends AbsViewHolder<String> {
        public final View mView;
        private TextView detail_copyright;

        public CopyRightViewHolder(View view) {
            super(view, eventListener);
            this.mView = view;
            detail_copyright = (TextView) view.findViewById(R.id.detail_copyright);
        }

        @Override
        public void bindData(String copyright) {
            detail_copyright.setText(copyright);
        }

        @Override
        public int getProgressStatus() {
            return 0;
        }
    }

    /**
     * Catchup card built with pinch arguments 0 and 0 and the personName current at construction.
     * Binding passes the item and its my-list flag to the inherited setData.
     */
    public class ViewHolder1 extends ItemOnePinchViewHolder<Catchup> {
        Catchup bean;
        public ImageView detail_layout1;

        public ViewHolder1(View itemView) {
            super(itemView, eventListener, likeListener, 0, 0, personName);
            detail_layout1 = (ImageView) itemView.findViewById(R.id.detail_layout1);
        }

        @Override
        public void bindData(Catchup data) {
            if(data == null)
                return;
            this.bean = data;
            super.setData(data, data.isMyListRegistered());
        }

        @Override
        protected int getPinchLevel() {
            return 0;
        }
    }

    /**
     * Recommended card, like ViewHolder1 but with second pinch argument 1 and a margin of 6 pixels
     * on every side.
     */
    public class ViewHolder3 extends ItemOnePinchViewHolder<Catchup> {
        public Catchup bean;

        public ViewHolder3(View view) {
            super(view, eventListener, likeListener, 0, 1, personName);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.setMargins(6, 6, 6, 6);
        }

        /**
         * Looks progress up by the bound item's reference id, so bindData must have run first.
         */
        @Override
        public int getProgressStatus() {
            return super.getProgressStatus(this.itemView, bean.getReferenceId());
        }

        @Override
        public void bindData(Catchup data) {
            if(data == null)
                return;
            this.bean = data;
            super.setData(data, data.isMyListRegistered());
        }

        @Override
        protected int getPinchLevel() {
            return 0;
        }
    }

    /**
     * Program listing row showing title, date and image, with tap handling on both the row and the
     * arrow.
     */
    public class ViewHolder2 extends AbsViewHolder<Program> {
        public final View mView;
        public ImageView section_image;

        public TextView section_content1;
        public TextView section_content0;

        public Program bean;
        public LinearLayout detail_layout;
        public ImageView catch_detail_overplay;
        public ImageView disclosure;


        public ViewHolder2(View view) {
            super(view, eventListener, null);
            this.mView = view;
            section_image = (ImageView) view.findViewById(R.id.section_image);
            section_content0 = (TextView) view.findViewById(R.id.section_content0);
            section_content1 = (TextView) view.findViewById(R.id.section_content1);
            detail_layout = (LinearLayout) view.findViewById(R.id.detail_layout);
            disclosure = (ImageView) view.findViewById(R.id.disclosure);
        }

        @Override
        public void bindData(final Program data) {
            if (data == null)
                return;
            this.bean = data;

            section_content0.setText(data.getTitle());
            section_content1.setText(data.getDate());

            ImageLoader.LoadImage(context, data.getDefaultImageUrl(), section_image);


            // The row and the arrow log the same event and open the program detail with the
            // program's href and start time. The event label counts the adapter position from 1,
            // so row 6 in the 3/2/4 example is reported as 7 before 番目をタップ.
            detail_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoogleAnalyticsEvent.getInstance().analyticsEvent(TVerApplication.context, personName + "_オンエア情報", getLayoutPosition() + 1 + "番目をタップ", data.getTitle(), "");
                    FirebaseAnalyticsEvent.getInstance().analyticsEvent(TVerApplication.context, "", personName + "_オンエア情報", getLayoutPosition() + 1 + "番目をタップ", data.getTitle(), "");
                    toProgramDetail(data.getHref(), data.getStartTime());
                }
            });
            disclosure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    GoogleAnalyticsEvent.getInstance().analyticsEvent(TVerApplication.context, personName + "_オンエア情報", getLayoutPosition() + 1 + "番目をタップ", data.getTitle(), "");
                    FirebaseAnalyticsEvent.getInstance().analyticsEvent(TVerApplication.context, "", personName + "_オンエア情報", getLayoutPosition() + 1 + "番目をタップ", data.getTitle(), "");
                    toProgramDetail(data.getHref(), data.getStartTime());
                }
            });
        }

        @Override
        public int getProgressStatus() {
            return 0;
        }
    }
}
