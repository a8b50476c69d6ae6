/*
 * Plain holder of per-video options with no logic: main and sub video shares in percent, ad and
 * live URL settings, a tracking flag and program strings. The fields are public and keep Java
 * defaults (0, null, false) until a caller sets them.
 */
package jp.co.zenneno.videoplayerlib.model;

public class VideoParam {
    /**
     * 本動画のレシオ（％）
     */
    public int mainRatio;

    /**
     * サブ動画のレシオ（％）
     */
    public int subRatio;

    /**
     * サブ動画URL
     */
    public String subUrl;

    /**
     * ジャパニーズフラグ
     */
    public String japanese;

    /**
     * 選手ID
     */
    public String athleteId;

    /**
     * メダルコード
     */
    public String medal;

    /**
     * コンテスト回ID
     */
    public String competitionId;

    /**
     * ライブ広告のベースURI
     */
    public String liveAdBaseUri;

    /**
     * ライブ用URLパラメータ
     */
    public String liveUrlParams;

    /**
     * SpotX PlaylistID
     */
    public String spotxPlaylistId;

    /**
     * ProgramKeyInfo ID
     */
    public String spotxProgramKeyInfo;

    /**
     * VR-360の分析用IDを付与するか否か
     */
    public boolean vrTrackingEnabled;

    /**
     * 番組カテゴリ・番組広告排他設定
     */
    public String programCategory;
    public String programAdExclusive;
}
