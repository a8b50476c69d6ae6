/*
 * Lays out the home screen as a run of fixed slots (emergency, billboard, my list, banner, second
 * banner, recommend), then one row per section, a service row and a final row. setDatas derives
 * every slot index and POSITION_OFFSET from HomeData counts, and getItemViewType maps a position
 * to a type number by checking it against those indices. The indices are static, so all instances
 * share them, and setDatas on any instance moves them for the others. Every holder is built by
 * TypeHodersManager and bound with the whole HomeData.
 */
package jp.miveza.hamiand1.tver.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.exoplayer2.util.Log;

import jp.co.calsazo.tver.basis.model.section.MyListSection;
import jp.co.calsazo.tver.basis.model.section.SectionsSection;
import jp.miveza.hamiand1.base.AbsViewHolder;
import jp.miveza.hamiand1.tver.bean.HomeData;
import jp.miveza.hamiand1.tver.ui.top.home.TypeHodersManager;

public class HomeListAdapter extends BaseAdapter<AbsViewHolder> {
    private LayoutInflater inflater;

    private HomeData homeData;

    /**
     * A slot set to -1 is switched off, because no adapter position equals -1. RECOMMEND_POSITION
     * and POSITION_OFFSET are public, so code elsewhere can read the current layout.
     */
    private static int EMERGENCY_POSITION = -1;
    private static int BILLBOARD_POSITION = -1;
    private static int MYLIST_POSITION = -1;
    public static int RECOMMEND_POSITION = 2;
    private static int BANNER_POSITION = -1;
    private static int BANNER_OLYMPIC_POSITION = -1;
    private static int SERVICE_POSITION = -1;
    public static int POSITION_OFFSET = -1;

    public HomeListAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    public void setDatas(HomeData data) {
        this.homeData = data;
        int emergencyCount = 0;
        int recommendCount = 0;
        int mylistCount = 0;

        // A null emergency, recommend or my list counts as zero. Top and sections have no such
        // check and must be non-null.
        if(homeData.getEmergencyList() != null) {
            emergencyCount = homeData.getEmergencyList().size();
        }
        if (homeData.getRecommend() != null) {
            recommendCount = homeData.getRecommend().size();
        }
        if (homeData.getMyList() != null) {
            mylistCount = homeData.getMyList().size();
        }
        // Base for the index of the first section row: top items plus recommend items plus one.
        // With one top item and one recommend item it starts at 3.
        POSITION_OFFSET = homeData.getTop().size() + recommendCount + 1; /*配置位置設定*/
        int servicesCount = homeData.getSections().size();

        //緊急情報表示
        if(emergencyCount > 0){
            // An emergency row takes index 0 and pushes the billboard to 1. Every later slot and
            // the first section row move down by one.
            POSITION_OFFSET += 1;
            EMERGENCY_POSITION = 0;
            BILLBOARD_POSITION = 1;
        } else {
            EMERGENCY_POSITION = -1;
            BILLBOARD_POSITION = 0;
        }
        BANNER_OLYMPIC_POSITION = -1;

        //マイリスト空以外表示
        if (mylistCount > 0 && ((MyListSection) homeData.getMyList().get(0)).getProgramCards().size() != 0) {
            // The offset grows by the size of the whole my list, not by one.
            POSITION_OFFSET += homeData.getMyList().size();
            MYLIST_POSITION = BILLBOARD_POSITION + 1;
            BANNER_POSITION = MYLIST_POSITION + 1;
            RECOMMEND_POSITION = BANNER_POSITION + 1;
            //バナー２以上
            if(homeData.getBannerList() != null && homeData.getBannerList().size() > 1){
                BANNER_OLYMPIC_POSITION = RECOMMEND_POSITION + 1;
                POSITION_OFFSET ++;
            }
        } else {
            //マイリスト空の場合非表示
            MYLIST_POSITION = -1;
            // Without my list the banner comes right after the billboard.
            BANNER_POSITION = BILLBOARD_POSITION + 1;

            if(recommendCount > 0) { //おすすめがある場合は表示、ないと非表示
                RECOMMEND_POSITION = BANNER_POSITION + 1;

                if(homeData.getBannerList() != null && homeData.getBannerList().size() > 1) {
                    BANNER_OLYMPIC_POSITION = RECOMMEND_POSITION + 1;
                    POSITION_OFFSET ++;
                }
            }
            else {
                // With no recommend items the recommend slot is switched off, and the second
                // banner follows the banner directly.
                RECOMMEND_POSITION = -1;

                if(homeData.getBannerList() != null && homeData.getBannerList().size() > 1) {
                    BANNER_OLYMPIC_POSITION = BANNER_POSITION + 1;
                    POSITION_OFFSET ++;
                }
            }
        }
        // The service row sits right after the last section row. Example: with no emergency, no my
        // list, one top item, one recommend item and three sections, the offset is 3, the sections
        // take 3 to 5 and the service row is 6.
        SERVICE_POSITION = POSITION_OFFSET + servicesCount;

        notifyDataSetChanged();
    }

    @Override
    public AbsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return TypeHodersManager.createHoder(viewType,inflater,parent, eventListener, homeData);
    }

    @Override
    public void onBindViewHolder(AbsViewHolder holder, int position) {
        // The position is ignored, so each holder receives the same HomeData.
        holder.bindData(homeData);
    }

    @Override
    public int getItemCount() {
        if(homeData == null || homeData.getSections() == null) {
            return 0;
        }
        // The two extra rows are the service row and the final row. In the example above this
        // gives 3 + 3 + 2 = 8 rows, with the final row at index 7.
        return POSITION_OFFSET + homeData.getSections().size()  + 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getType(position);
    }

    private int getType(int position) {
        // Checks run in this order and the first match wins. Switched-off slots hold -1 and never
        // match.
        if(position == EMERGENCY_POSITION ){
            return 11;//緊急情報
        }
        else if(position == BILLBOARD_POSITION){
            return 0;//ビルボード
        }
        else if(position == MYLIST_POSITION){
            return 2; //マイリスト
        }
        else if(position == BANNER_POSITION){
            return 9; //横型バナー
        }
        else if(position == BANNER_OLYMPIC_POSITION){
            return 12; //パラ五輪バナー
        }
        else if(position == RECOMMEND_POSITION){
            return 1; //通常
        }
        else if(position ==SERVICE_POSITION){
            return 6;
        }
        else if(position == getItemCount() - 1){
            return 7;
        }
        else{
            // Converts an adapter position to a section index. For example, position 4 with offset
            // 3 reads section 1.
            if(position >= POSITION_OFFSET) {
                position -= POSITION_OFFSET;
            }
            Log.w("getType","offsetPosition "+position + " - POSITION_OFFSET " + POSITION_OFFSET);
            if(homeData.getSections().size() > position) {
                // Each section is cast to SectionsSection. An href of "/topics" gives 3 and
                // "/ranking" gives 4; a null, "null" or empty href gives 5; anything else, or an
                // index past the list, gives 1.
                if(((SectionsSection)homeData.getSections().get(position)).getHref() != null && ((SectionsSection)homeData.getSections().get(position)).getHref().equals("/topics")){
                    return 3;
                }
                else if(((SectionsSection)homeData.getSections().get(position)).getHref() != null && ((SectionsSection)homeData.getSections().get(position)).getHref().equals("/ranking")){
                    return 4;
                }
                else if(((SectionsSection)homeData.getSections().get(position)).getHref() == null || ((SectionsSection)homeData.getSections().get(position)).getHref().equals("null") || ((SectionsSection)homeData.getSections().get(position)).getHref().equals("")){
                    return 5;
                }
            }
            return 1;
        }
    }

}
