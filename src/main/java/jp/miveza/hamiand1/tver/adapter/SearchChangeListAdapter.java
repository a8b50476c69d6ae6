/*
 * Shows a person list and a program list for my-list editing, each headed by a title row. Each
 * item row is a SlidingButtonView that slides open a delete menu. resetTitle turns the two list
 * sizes into the positions of the two title rows, and item count, view type, binding, removeData
 * and the delete tap all translate between positions and list indexes through those two positions.
 * mMenu records the row whose menu is open, so touching or opening another row closes it first.
 * Tapping delete hands the person or program id to mylistLikeListener, and removeData drops the
 * entry from editData and recomputes the titles.
 */
package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.calsazo.tver.basis.model.Person;
import jp.co.calsazo.tver.basis.model.Program;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.bean.MyListEditData;
import jp.miveza.hamiand1.util.UIUtil;
import jp.miveza.hamiand1.util.Utils;
import jp.miveza.hamiand1.widget.MyListEditView;
import jp.miveza.hamiand1.widget.SlidingButtonView;

/**
 * Registers itself as the listener of every row's SlidingButtonView so it can track which menu is
 * open.
 */
public class SearchChangeListAdapter extends BaseAdapter<SearchChangeListAdapter.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
    /** The Constant SC_TYPE_TITLE. */
    public static final int SC_TYPE_TITLE = 0;
    
    /** The Constant SC_TYPE_ITEM. */
    public static final int SC_TYPE_ITEM = 1;

    /** The edit data. */
    MyListEditData editData;
    
    /** The position of the first title. */
    private int POSITION_TITLE1 = -1;
    
    /** The position of the second title. */
    private int POSITION_TITLE2 = -1;
    
    // マイリストの仕様
    /** The m menu. */
    private SlidingButtonView mMenu = null;
    
    /** The my list edit view. */
    MyListEditView myListEditView;

    /**
     * Instantiates a new search change list adapter.
     *
     * @param c the c
     * @param myListEditView the my list edit view
     */
    public SearchChangeListAdapter(Context c, MyListEditView myListEditView) {
        super(c);
        this.myListEditView = myListEditView;
    }

    /**
     * Sets the datas.
     *
     * @param data the new datas
     */
    public void setDatas(MyListEditData data) {
        // Expects data with non-null person and program lists, since resetTitle reads both sizes.
        this.editData = data;
        // Title positions are recomputed before the full refresh so that rebinding uses them.
        resetTitle();

        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        // Title and item rows share one layout; only the bound text, padding and delete button
        // visibility differ.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_change_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (isTitle(position)) {

            // Example: 3 persons and 2 programs give title 0, persons 1-3, title 4 and programs
            // 5-6.
            if (position == POSITION_TITLE1) {
                holder.setData(context.getString(R.string.mylist_change_title1), position);
            } else {
                holder.setData(context.getString(R.string.mylist_change_title2), position);
            }
        } else {
            // A position below POSITION_TITLE2 indexes persons after the title at 0; any other
            // item position indexes programs after the second title, so position 5 reads program 5
            // - 4 - 1 = 0. With no persons POSITION_TITLE2 is 0, and every item goes to programs.
            if (position < POSITION_TITLE2) {
                holder.setData(editData.getPersons().get(position - 1),position);
            } else {

                holder.setData(editData.getPrograms().get(position - POSITION_TITLE2 - 1),position);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Distinct types stop RecyclerView from reusing a title holder, with its hidden delete
        // button and padded text, for an item row, because the item setData overloads undo
        // neither.
        if (isTitle(position)) {
            return SC_TYPE_TITLE;
        } else {
            return SC_TYPE_ITEM;
        }
    }

    /**
     * Checks if is title.
     *
     * @param position the position
     * @return true, if is title
     */
    private boolean isTitle(int position) {
        // A POSITION_TITLE1 of -1 matches no position, so only the program title remains when
        // there are no persons.
        return position == POSITION_TITLE1 || position == POSITION_TITLE2;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (editData != null) {

            int persons = 0;
            int prograns = 0;
            int title = 0;
            if (editData.getPersons() != null && editData.getPersons().size() != 0) {
                persons = editData.getPersons().size();
            }
            if (editData.getPrograms() != null && editData.getPrograms().size() != 0) {
                prograns = editData.getPrograms().size();
            }

            // Each non-empty group adds one title row, and a null editData or two empty lists give
            // 0 rows. Example: 3 persons and 2 programs give 3 + 2 + 2 = 7.
            if (persons != 0) {
                title += 1;
            }
            if (prograns != 0) {
                title += 1;
            }
            count = persons + prograns + title;
        }
        return count;
    }

    @Override
    public void onMenuIsOpen(View view) {
        // The row that reports itself opened becomes the one tracked open menu.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // A touch on any row other than the one with the open menu closes that menu.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    public void closeMenu() {
        // mMenu must be non-null here; the callers check menuIsOpen or mMenu before calling.
        mMenu.closeMenu();
        mMenu = null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView search_change_txt;
        public final TextView search_change_delete_txt;
        public final ImageView show_delete_btn;
        public String changeStr;
        public final LinearLayout layout_content;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            ((SlidingButtonView) mView).setSlidingButtonListener(SearchChangeListAdapter.this);
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 行自体のタップでは何もしない
                }
            });

            layout_content = (LinearLayout) view.findViewById(R.id.layout_content);
            layout_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // While a menu is open, a tap on any row's content only closes it.
                    if (menuIsOpen()) {
                        closeMenu();
                    } else {
                        getLayoutPosition();
                    }
                }
            });

            show_delete_btn = (ImageView) view.findViewById(R.id.show_delete_btn);
            show_delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any other row's open menu closes before this row's opens, so only this row's
                    // menu stays open.
                    if (mMenu != null) {
                        closeMenu();
                    }
                    ((SlidingButtonView) itemView).openMenu();
                }
            });

            search_change_txt = (TextView) view.findViewById(R.id.search_change_txt);
            search_change_delete_txt = (TextView) view.findViewById(R.id.search_change_delete_txt);
            search_change_delete_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Uses the same index mapping as onBindViewHolder. Exactly one of the two ids
                    // is passed, marking a person or a program row, together with the row's layout
                    // position.
                    if (getLayoutPosition() < POSITION_TITLE2) {
                        SearchChangeListAdapter.this.mylistLikeListener.remove(SearchChangeListAdapter.this.editData.getPersons()
                                .get(getLayoutPosition() - 1).getPersonId(), null, getLayoutPosition());
                    } else {
                        SearchChangeListAdapter.this.mylistLikeListener.remove(null, SearchChangeListAdapter.this.editData.getPrograms()
                                .get(getLayoutPosition() - POSITION_TITLE2 - 1).getProgramId(), getLayoutPosition());
                    }

                }
            });

        }

        /**
         * Sets the data.
         *
         * @param titleStr the title str
         * @param position the position
         */
        public void setData(String titleStr, int position) {
            if (titleStr == null) {
                return;
            }
            // Title rows hide the delete button and get 12 dp of left padding, which the item
            // overloads never reset.
            show_delete_btn.setVisibility(View.GONE);
            layout_content.getLayoutParams().width = Utils.getScreenWidth(mView.getContext());
            search_change_txt.setPadding(UIUtil.dp(12), 0, 0, 0);
            search_change_txt.setText(titleStr);
            mView.setClickable(true);
        }

        /**
         * Sets the data.
         *
         * @param person the person
         * @param position the position
         */
        public void setData(Person person, int position) {
            // A null person returns at once and leaves the holder's previous text.
            if (person == null) {
                return;
            }

            layout_content.getLayoutParams().width = Utils.getScreenWidth(mView.getContext());
            search_change_txt.setText(person.getName());
            mView.setClickable(true);
        }

        /**
         * Sets the data.
         *
         * @param program the program
         * @param position the position
         */
        public void setData(Program program, int position) {
            if (program == null) {
                return;
            }

            layout_content.getLayoutParams().width = Utils.getScreenWidth(mView.getContext());
            search_change_txt.setText(program.getTitle());
            mView.setClickable(true);
        }

    }

    /**
     * Menu is open.
     *
     * @return the boolean
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        return false;
    }

    /**
     * Removes the data.
     *
     * @param position the position
     */
    public void removeData(int position) {
        // Title positions remove nothing, but resetTitle still runs.
        if (!isTitle(position)) {
            if (position < POSITION_TITLE2) {
                editData.getPersons().remove(position - 1);
                // When a group becomes empty its title row disappears too, so two rows go and
                // every later position shifts; a full refresh covers that. Otherwise removing the
                // single row is enough.
                if (editData.getPersons().size() == 0) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRemoved(position);
                }
            } else {

                // Example with the title at 4 and programs at 5-6: position 6 removes program 6 -
                // 4 - 1 = 1.
                editData.getPrograms().remove(position - POSITION_TITLE2 - 1);
                if (editData.getPrograms().size() == 0) {
                    notifyDataSetChanged();
                } else {
                    notifyItemRemoved(position);
                }
            }
        }

        // Runs after the removal so that the next bind uses the shifted title positions; going
        // from 3 persons to 2 moves POSITION_TITLE2 from 4 to 3.
        resetTitle();

    }

    /**
     * Reset title.
     */
    private void resetTitle() {
        // With no persons there is no first title and the program title moves to 0. Otherwise the
        // first title is at 0 and the second follows the persons.
        if (editData.getPersons().size() == 0) {
            POSITION_TITLE1 = -1;
            POSITION_TITLE2 = 0;
        } else {
            POSITION_TITLE1 = 0;
            POSITION_TITLE2 = editData.getPersons().size() + 1;

        }

        // The no-data page is shown only when both lists are empty, and hidden otherwise.
        if (editData.getPrograms().size() == 0 && editData.getPersons().size() == 0) {
            // データなし表示
            myListEditView.showNoDataPage(true);
        } else {
            myListEditView.showNoDataPage(false);
        }

    }

}
