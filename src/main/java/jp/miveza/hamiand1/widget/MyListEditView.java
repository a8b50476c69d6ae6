/*
 * A list-editing panel that inflates its own layout, shows entries in a vertical RecyclerView fed
 * by SearchChangeListAdapter, and overlays a no-data view when both the program and person lists
 * are empty. showChangeList opens it and hands this view to the hosting MainTabActivity,
 * insetSearchChangeListData fills the adapter, and the done button calls offChangeList and then
 * the registered IClickChangeDone. Opening and closing both cast the context, so it must be a
 * MainTabActivity.
 */
package jp.miveza.hamiand1.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.ga.FirebaseAnalyticsEvent;
import jp.miveza.hamiand1.ga.GoogleAnalyticsEvent;
import jp.miveza.hamiand1.tver.adapter.SearchChangeListAdapter;
import jp.miveza.hamiand1.tver.bean.MyListEditData;
import jp.miveza.hamiand1.tver.ui.MainTabActivity;
import jp.miveza.hamiand1.util.UIUtil;

public class MyListEditView extends FrameLayout implements View.OnClickListener {
    private Context context;
    private RelativeLayout llMylistEdit;
    private TextView mylist_change_done_btn;
    private RecyclerView search_change_list;
    private SearchChangeListAdapter searchChangeListAdapter;
    private IClickChangeDone iClickChangeDone;
    private RelativeLayout fragment_no_data;

    public MyListEditView(Context context) {
	    this(context,null);
    }

    public MyListEditView(Context context, AttributeSet attrs) {
	    this(context,attrs,0);
    }

    /**
     * Both shorter constructors end here; the view tree is inflated before initStyle runs, and
     * defStyle reaches only initStyle, not the FrameLayout superclass.
     */
    public MyListEditView(Context context, AttributeSet attrs, int defStyle){
        super(context,attrs);
        this.context = context;
        this.initiateView();
        this.initStyle(attrs,defStyle);
    }

    /**
     * Fired after the done button has closed the list and asked the activity to refresh.
     */
    public interface IClickChangeDone{
        void onChangeDone();
    }

    private void initiateView(){
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with attachToRoot true adds the layout under this FrameLayout; every later
        // lookup depends on these ids existing in my_list_edit_view.
        llMylistEdit = (RelativeLayout) inflater.inflate(R.layout.my_list_edit_view,this,true).findViewById(R.id.llMylistEdit);
        fragment_no_data = llMylistEdit.findViewById(R.id.fragment_no_data);
        mylist_change_done_btn = llMylistEdit.findViewById(R.id.mylist_change_done_btn);

        int hor = UIUtil.getDefaultWindowWidth();
        int ver = UIUtil.getDefaultWindowHight();

        // Taking the smaller of the two values makes the result the same whichever side is longer.
        int wightWidth = Math.min(hor,ver);
        updateUIDoneBtn(wightWidth);

        mylist_change_done_btn.setOnClickListener(this);

        search_change_list = (RecyclerView)findViewById(R.id.search_change_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        search_change_list.setLayoutManager(layoutManager);

        searchChangeListAdapter = new SearchChangeListAdapter(context,this);
        search_change_list.setAdapter(searchChangeListAdapter);
    }

    /**
     * Width and left margin are both a fifth of the given size, e.g. 1080 gives 216 each, and the
     * height is a fixed 120 pixels; the new LayoutParams replace those from the XML, dropping any
     * RelativeLayout rules set there.
     */
    public void updateUIDoneBtn(int wightWidth){
        int margin = wightWidth/5;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin,120);
        layoutParams.setMargins(margin,0,0,0);
        mylist_change_done_btn.setLayoutParams(layoutParams);
        mylist_change_done_btn.invalidate();
    }

    private void initStyle(AttributeSet attrs, int defStyle){

    }

    /**
     * リスト追加
     * @param myListEditData 追加データ
     */
    public void insetSearchChangeListData(MyListEditData myListEditData){

        // Null and empty lists are treated alike; only when both are empty is the overlay shown,
        // and the adapter then keeps whatever data it held before.
        if((myListEditData.getPrograms()==null || myListEditData.getPrograms().size() == 0) && (myListEditData.getPersons()==null || myListEditData.getPersons().size() == 0)){
	        showNoDataPage(true);
        }else{
            // This branch does not hide the overlay; offChangeList is what turns it off.
            searchChangeListAdapter.setDatas(myListEditData);
            searchChangeListAdapter.notifyDataSetChanged();
        }
    }
    
    public void showNoDataPage(boolean show){
	    if(show){
		    fragment_no_data.setVisibility(VISIBLE);
	    }else{
		    fragment_no_data.setVisibility(GONE);
	    }
    }
    
    /**
     * リスト削除
     * @param pos 削除記事インデックス
     */
    public void removeSearchChangeData(int pos){
        searchChangeListAdapter.removeData(pos);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            case R.id.mylist_change_done_btn :{
                // The list is closed and the activity refreshed before the listener runs, so the
                // callback sees the closed state.
                offChangeList();
                if(iClickChangeDone!=null){
                    iClickChangeDone.onChangeDone();
                }
                break;
            }
        }
    }

    /**
     * リストを開く
     */
    public void showChangeList(){
        this.setVisibility(View.VISIBLE);
        search_change_list.setVisibility(View.VISIBLE);
        ((MainTabActivity)context).getMyListData(this);

        GoogleAnalyticsEvent.getInstance().analyticsView(context,"リストの編集");
	    FirebaseAnalyticsEvent.getInstance().analyticsEvent(context,FirebaseAnalyticsEvent.SCREENVIEW_MYLISTEDIT,null,null,null,"マイリスト");
    }

    /**
     * リストを閉じる
     */
    public void offChangeList(){
        search_change_list.setVisibility(View.GONE);
        MainTabActivity mainTabActivity = (MainTabActivity) context;
        mainTabActivity.refreshMylistPage();
	    // Only the list and overlay are hidden; this view's own visibility, set by showChangeList,
	    // is left as it is.
	    showNoDataPage(false);
    }

    public void setIClickChangeDone(IClickChangeDone iClickChangeDone) {
        this.iClickChangeDone = iClickChangeDone;
    }
}
