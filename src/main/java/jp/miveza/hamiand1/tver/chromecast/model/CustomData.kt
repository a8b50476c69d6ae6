/*
 * Holds the values sent with a cast request as a plain mutable bean that Gson can turn into JSON.
 * The fields marked @Expose and @SerializedName map to the given JSON keys. The six unmarked
 * fields at the end are left out of the JSON when Gson is set to require @Expose, so they then
 * exist only on the Kotlin object. Callers either start empty and set fields one at a time, or
 * fill almost everything through the long constructor.
 */
package jp.miveza.hamiand1.tver.chromecast.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CustomData {
    /**
     * Leaves every field at its default, zero or null, so Gson or a caller can fill the fields one
     * at a time.
     */
    constructor() {
    }

    /**
     * Not a parameter of the full constructor, so it stays 0 unless assigned after construction.
     */
    @Expose
    @SerializedName("castType")
    var castType:Int = 0

    @Expose
    @SerializedName("accountId")
    var accountId:String? = null
    @Expose
    @SerializedName("policyKey")
    var policyKey:String? = null
    @Expose
    @SerializedName("videoId")
    var videoId:String? = null
    @Expose
    @SerializedName("videoType")
    var videoType:String? = null
    @Expose
    @SerializedName("channelId")
    var channelId:String? = null

    @Expose
    @SerializedName("genderCode")
    var genderCode:String? = null

    @Expose
    @SerializedName("birthYyyymm")
    var birthYyyymm:String? = null

    @Expose
    @SerializedName("postCode")
    var postCode:String? = null

    @Expose
    @SerializedName("prefCode")
    var prefCode:String? = null

    @Expose
    @SerializedName("cityCode")
    var cityCode:String? = null

    @Expose
    @SerializedName("grossAudience")
    var grossAudience:String? = null

    @Expose
    @SerializedName("videoRefId")
    var videoRefId:String? = null

    @Expose
    @SerializedName("adConfigId")
    var adConfigId:String? = null

    /**
     * Integer default of 0, unlike the nullable string fields, so it is written as 0 when never
     * set.
     */
    @Expose
    @SerializedName("playHeadTime")
    var playHeadTime:Int = 0

    var videoContentId: String? = null
    var sessionId: String? = null
    var href: String? = null
    var posterImgUrl: String? = null
    var title: String? = null
    var subtitle: String? = null

    /**
     * Copies each argument into the field of the same name, in order, and covers every field
     * except castType.
     */
    constructor(
        accountId: String?,
        policyKey: String?,
        videoId: String?,
        videoType: String?,
        channelId: String?,
        genderCode: String?,
        birthYyyymm: String?,
        postCode: String?,
        prefCode: String?,
        cityCode: String?,
        grossAudience: String?,
        videoRefId: String?,
        adConfigId: String?,
        playHeadTime: Int,
        videoContentId: String?,
        sessionId: String?,
        href: String?,
        posterImgUrl: String?,
        title: String?,
        subtitle: String?
    ) {
        this.accountId = accountId
        this.policyKey = policyKey
        this.videoId = videoId
        this.videoType = videoType
        this.channelId = channelId
        this.genderCode = genderCode
        this.birthYyyymm = birthYyyymm
        this.postCode = postCode
        this.prefCode = prefCode
        this.cityCode = cityCode
        this.grossAudience = grossAudience
        this.videoRefId = videoRefId
        this.adConfigId = adConfigId
        this.playHeadTime = playHeadTime
        this.videoContentId = videoContentId
        this.sessionId = sessionId
        this.href = href
        this.posterImgUrl = posterImgUrl
        this.title = title
        this.subtitle = subtitle
    }
}
