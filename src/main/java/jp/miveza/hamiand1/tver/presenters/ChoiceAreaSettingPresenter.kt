/*
 * Gives the area-selection screen a fixed list of the 47 Japanese prefecture names. A caller sets
 * listener first and then calls getAreaList. That call builds the list and pushes it to the
 * listener in the same call stack. Nothing is fetched, stored or cached between calls.
 */
package jp.miveza.hamiand1.tver.presenters

class ChoiceAreaSettingPresenter {
    /**
     * Must be set before getAreaList is called; while it is null, the list is still built and is
     * then dropped.
     */
    var listener: ChoiceAreaSettingPresenterListener? = null

    /**
     * 地域一覧を取得
     */
    fun getAreaList() {
        val areaList = getSampleAreaList()
        // Each call builds a new list, so a listener can keep or change it without affecting later
        // calls.
        listener?.setAreaList(areaList)
    }

    /**
     * サンプル地域一覧を作成
     */
    private fun getSampleAreaList(): ArrayList<String> {
        // The order never changes, from 北海道 at index 0 to 沖縄 at index 46, so an index a listener
        // stores always maps back to the same name.
        return arrayListOf(
            "北海道",
            "青森",
            "岩手",
            "宮城",
            "秋田",
            "山形",
            "福島",
            "茨城",
            "栃木",
            "群馬",
            "埼玉",
            "千葉",
            "東京",
            "神奈川",
            "新潟",
            "富山",
            "石川",
            "福井",
            "山梨",
            "長野",
            "岐阜",
            "静岡",
            "愛知",
            "三重",
            "滋賀",
            "京都",
            "大阪",
            "兵庫",
            "奈良",
            "和歌山",
            "鳥取",
            "島根",
            "岡山",
            "広島",
            "山口",
            "徳島",
            "香川",
            "愛媛",
            "高知",
            "福岡",
            "佐賀",
            "長崎",
            "熊本",
            "大分",
            "宮崎",
            "鹿児島",
            "沖縄"
        )
    }
}
