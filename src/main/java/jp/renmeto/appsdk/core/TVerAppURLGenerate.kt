/*
 * Builds the URLs of config JSON, content JSON and images from the CDN base URLs held in this
 * object, which must be set before any builder is called. Most builders go through makeURL, which
 * prefixes cdnEndpoint and adds a ?v= query only when a version is given. Content and thumbnail
 * builders each share one path pattern, filled with a type segment and an ID. Only getImageFluxURL
 * uses imageCdnEndpoint.
 */
package jp.renmeto.appsdk.core

import jp.renmeto.appsdk.TVerApp

internal object TVerAppURLGenerate {

    /**
     * Base for every URL here except getImageFluxURL; it is read on each call, so it must be set
     * before building.
     */
    var cdnEndpoint : String? = null
    /**
     * Base used only by getImageFluxURL.
     */
    var imageCdnEndpoint : String? = null

    /**
     * Example: path /content/series/abc.json with version 3 gives
     * <cdnEndpoint>/content/series/abc.json?v=3; with no version the path is appended as is.
     */
    private fun makeURL(path : String, version : Int? = null) : String {
        return "$cdnEndpoint$path" + if (version == null) "" else "?v=$version"
    }

    /**
     * スタートコンフィグURL
     */
    fun getStartConfigURL(deviceType : String) : String {
        // Builds the string directly instead of through makeURL, so no version query is ever
        // added.
        return "${cdnEndpoint}/app/config/${deviceType}.json"
    }

    /**
     * 番組情報URL(シリーズ)
     * @param seriesID String
     * @param version Int
     * @return String
     */
    fun getSeriesContentDataURL(seriesID : String, version: Int) : String {
        return contentDataURL("series", seriesID, version)
    }

    /**
     * 番組情報URL(シーズン)
     * @param seasonID String
     * @param version Int
     * @return String
     */
    fun getSeasonContentDataURL(seasonID : String, version: Int) : String {
        return contentDataURL("season", seasonID, version)
    }

    /**
     * 番組情報URL(エピソード)
     * @param episodeID String
     * @param version Int
     * @return String
     */
    fun getEpisodeContentDataURL(episodeID : String, version: Int) : String {
        return contentDataURL("episode", episodeID, version)
    }

    /**
     * 番組情報URL(スペシャル)
     * @param specialID String
     * @param version Int
     * @return String
     */
    fun getSpecialContentDataURL(specialID : String, version: Int) : String {
        return contentDataURL("special", specialID, version)
    }

    /**
     * 番組情報URL(タレント)
     * @param talentID String
     * @param version Int
     * @return String
     */
    fun getTalentContentDataURL(talentID : String, version: Int) : String {
        return contentDataURL("talent", talentID, version)
    }

    /**
     * 番組情報URL(ライブエピソード)
     * @param liveEpisodeID String
     * @param version Int
     * @return String
     */
    fun getLiveEpisodeContentDataURL(liveEpisodeID : String, version: Int) : String {
        return contentDataURL("live", liveEpisodeID, version)
    }

    /**
     * 番組情報URL(スペシャルメイン)
     * @param specialMainID String
     * @param version Int
     * @return String
     */
    fun getSpecialMainContentDataURL(specialMainID : String, version: Int) : String {
        return contentDataURL("specialMain", specialMainID, version)
    }

    /**
     * 番組情報URL
     * @param type String
     * @param id String
     * @param version Int
     * @return String
     */
    private fun contentDataURL(type: String, id:String, version: Int): String {
        // Every content-data getter above lands here; for example, type live with ID x1 and
        // version 2 gives /content/live/x1.json?v=2.
        return makeURL("/content/${type}/${id}.json", version)
    }

    /**
     * ユーザー登録推奨ドラマの情報URL
     * @return String
     */
    fun getTutorialRecommendURL() : String {
        // No version is passed, so this URL never carries a ?v= query.
        return makeURL("/content/recommend/tutorial.json")
    }

    /**
     * 埋込み検索、補完情報のURL
     * @param version Int
     * @return String
     */
    fun getSuggestDictionaryURL(version: Int) : String {
        return makeURL("/content/suggest/dictionary.json", version)
    }

    /**
     * 放送局ごとの番組画像
     * @param broadcasterID String
     * @return String
     */
    fun getOnDemandImageURL(broadcasterID : String) : String {
        return makeURL("/images/content/ondemand/${broadcasterID}.jpg")
    }

    /**
     * チャンネルアイコン
     * (ライト時)
     * @param channelID String
     * @param version Int
     * @return String
     */
    fun getChannelIconURL(channelID : String, version: Int) : String {
        return makeURL("/images/icon/${channelID}.jpg", version)
    }

    /**
     * チャンネルアイコン
     * @param channelID String
     * @param version Int
     * @param darkMode Boolean
     * @return String
     */
    fun getChannelIconURL(channelID : String, version: Int, darkMode: Boolean) : String {
        // Dark mode adds _dark to the file name, so channel ch1 becomes /images/icon/ch1_dark.jpg;
        // with darkMode false the result matches the two-argument overload.
        return makeURL("/images/icon/${if (darkMode) "${channelID}_dark" else "${channelID}"}.jpg", version)
    }

    fun getSeriesThumbnailURL(seriesID: String, version: Int, size: TVerApp.ThumbnailSize) : String {
        return thumbnailURL("series", seriesID, size, version)
    }

    fun getSeriesVThumbnailURL(seriesID: String, version: Int, size: TVerApp.ThumbnailSize) : String {
        return thumbnailURL("seriesv", seriesID, size, version)
    }

    fun getEpisodeThumbnailURL(episodeID: String, version: Int, size: TVerApp.ThumbnailSize) : String {
        return thumbnailURL("episode", episodeID, size, version)
    }

    fun getEpisodeVThumbnailURL(episodeID: String, version: Int, size: TVerApp.ThumbnailSize) : String {
        return thumbnailURL("episodev", episodeID, size, version)
    }

    fun getTalentThumbnailURL(talentID: String, version: Int, size: TVerApp.ThumbnailSize) : String {
        return thumbnailURL("talent", talentID, size, version)
    }

    fun getSpecialThumbnailURL(specialID: String, version: Int, size: TVerApp.ThumbnailSize) : String {
        return thumbnailURL("special", specialID, size, version)
    }

    fun getSpecialMainThumbnailURL(specialID: String, version: Int, size: TVerApp.ThumbnailSize) : String {
        return thumbnailURL("specialMain", specialID, size, version)
    }

    /**
     * Default thumbnails use the fixed ID default and no version, giving
     * /images/content/thumbnail/episode/<size path>/default.jpg.
     */
    fun getEpisodeDefaultThumbnailURL(size: TVerApp.ThumbnailSize) : String {
        return thumbnailURL("episode", "default", size)
    }

    fun getTalentDefaultThumbnailURL(size: TVerApp.ThumbnailSize) : String {
        return thumbnailURL("talent", "default", size)
    }

    fun getLiveEpisodeThumbnailURL(liveEpisodeID: String, version: Int, size: TVerApp.ThumbnailSize) : String {
        return thumbnailURL("live", liveEpisodeID, size, version)
    }

    fun getTopicsThumbnailURL(topicsID: String, version: Int, size: TVerApp.ThumbnailSize) : String {
        return thumbnailURL("topic", topicsID, size, version)
    }

    /**
     * This getter and the next one build identical URLs from the same arguments.
     */
    fun getOlympicLiveEpisodeThumbnailURL(year: String, type: String, id: String, version: Int, size: TVerApp.ThumbnailSize) : String {
        return olympicThumbnailURL(year, type, id, size, version)
    }

    fun getOlympicEpisodeThumbnailURL(year: String, type: String, id: String, version: Int, size: TVerApp.ThumbnailSize) : String {
        return olympicThumbnailURL(year, type, id, size, version)
    }

    private fun thumbnailURL(type: String, id: String, size: TVerApp.ThumbnailSize, version : Int? = null) : String {
        // The path order is type, then the size's path segment, then the ID, with the version
        // query only when one is given.
        return makeURL("/images/content/thumbnail/${type}/${size.path}/${id}.jpg", version)
    }

    private fun olympicThumbnailURL(year: String, type: String, id: String, size: TVerApp.ThumbnailSize, version : Int? = null) : String {
        // Same as thumbnailURL, but with olympic and the year inserted before the type.
        return makeURL("/images/content/thumbnail/olympic/${year}/${type}/${size.path}/${id}.jpg", version)
    }

    fun getInterestsBackgroundImageURL(interestID: String) : String {
        // IDs are left-padded with zeros to two characters, so 5 becomes 05.png; IDs of two or
        // more characters are left unchanged.
        return makeURL("/images/background/interests/${interestID.padStart(2, '0')}.png")
    }

    fun getImageFluxURL(path: String, imageFluxSetting: TVerApp.ImageFluxSetting) : String {
        // The width, dpr and format from the setting form one comma-separated segment, for example
        // w=300,dpr=2,f=<format>, and the path is appended after its trailing slash exactly as
        // given.
        return "$imageCdnEndpoint/w=${imageFluxSetting.width},dpr=${imageFluxSetting.dpr},f=${imageFluxSetting.format}/" + path
    }
}
