/*
 * Signs a member in or up against the member service and returns one flat profile that merges the
 * identity from the login or create reply with member info fetched afterwards. Both login and
 * signUp post form data through the private call helper, which targets the service's base URL,
 * runs the request through HttpClient and turns the JSON body into an ApiResponse with the parser
 * passed in. signUp must run generate, confirm and create in that order, because confirm needs the
 * authcode from the first reply.
 */
package app.session

import api.member.ApiError
import api.member.ApiResponse
import api.member.AuthCodeParser
import api.member.AuthStatusFallbackParser
import api.member.MemberIdentityFallbackParser
import api.member.MemberIdentityParser
import api.member.MemberApi as MemberService
import api.member.MemberApi.LoginResult as MemberIdentityResult
import api.member.MemberApi.MemberInfoResult
import api.member.MemberApi.SignupAuthcodeGenerateResult
import http.client.HttpClient
import http.client.HttpClient.Request as Request2
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * MemberAPI のクライアント。
 */
object MemberApi {

    // 共通パラメータ
    fun getCommonParams(): Map<String, String?> {
        // Builds a new map on each call, so language follows the current default Locale;
        // DeviceInfo values may be null, which the map's value type allows.
        return mapOf(
            "viewPort" to DeviceInfo.screenSize,
            "deviceCategory" to DeviceInfo.deviceType,
            "osVersion" to DeviceInfo.osVersion,
            "os" to "Android",
            "language" to Locale.getDefault().language,
            "packageName" to DeviceInfo.packageName,
            "adid" to DeviceInfo.advertisingId,
            "project" to "tver",
            "versionName" to DeviceInfo.appVersion
        )
    }

    // 戻り値はフラットな部分的プロフィール
    data class LoginResult(
        val memberSid: String,
        val memberID: String,
        val memberAdUUID: String,
        val zipCode: String,
        val gender: Int,
        val prefCode: Int,
        val birthday: String,
        val userName: String,
        val tverID: String,
        val profileImageURL: String,
        val grossAudience: Int
    )

    /**
     * Posts the credentials, then uses the memberSid from that reply to fetch member info, and
     * copies three identity fields and eight profile fields into one LoginResult.
     */
    fun login(platformUid: String, email: String, password: String): LoginResult {
        // 1) /login
        val loginRes = call(
            method = "POST",
            endpoint = "/v2/api/members/login",
            data = mapOf(
                "email" to email,
                "password" to password,
                "platform_uid" to platformUid
            ),
            apiResultParser = MemberIdentityFallbackParser
        )

        /**
         * The cast needs a non-null result; a reply with no result object, or one that fell back
         * to -9530, makes it throw.
         */
        val loginResult = loginRes.result as MemberIdentityResult

        // 2) 会員情報を取得
        val memberInfoRes = MemberService.getMemberInfo(loginResult.memberSid)
        val memberInfo = memberInfoRes.result as MemberInfoResult

        // 3) フラットに抽出して返却
        return LoginResult(
            memberSid = loginResult.memberSid,
            memberID = loginResult.memberID,
            memberAdUUID = loginResult.memberAdUUID,
            zipCode = memberInfo.zipCode,
            gender = memberInfo.gender,
            prefCode = memberInfo.prefCode,
            birthday = memberInfo.birthday,
            userName = memberInfo.userName,
            tverID = memberInfo.tverID,
            profileImageURL = memberInfo.profileImageURL,
            grossAudience = memberInfo.grossAudience
        )
    }

    /**
     * The two sleeps make this block for at least one second, and an interrupt during either ends
     * it with InterruptedException, which the annotation declares for Java callers.
     */
    @Throws(InterruptedException::class)
    fun signUp(
        platformUid: String,
        platformToken: String,
        email: String,
        password: String,
        userName: String,
        gender: Int,
        tverID: String,
        birthday: String,
        zipCode: String
    ): LoginResult {
        // 1) generateAuthcode → authcode 取得
        val genRes = call(
            method = "POST",
            endpoint = "/v2/api/members/signup/authcode/generate",
            data = mapOf(
                "email" to email,
                "platform_token" to platformToken,
                "platform_uid" to platformUid
            ),
            apiResultParser = AuthCodeParser
        )
        // The safe call leaves authcode null when the reply has no result; the !! in the confirm
        // step then throws before confirm is sent.
        val authcode = (genRes.result as SignupAuthcodeGenerateResult?)?.authcode

        // 2) 500ms 待機
        Thread.sleep(500)

        // 3) confirmAuthcode で確認 (status は無視)
        call(
            method = "POST",
            endpoint = "/v2/api/members/signup/authcode/confirm",
            data = mapOf(
                "authcode" to authcode!!,
                "platform_token" to platformToken,
                "platform_uid" to platformUid
            ),
            apiResultParser = AuthStatusFallbackParser
        )

        // 4) 500ms 待機
        Thread.sleep(500)

        // 5) createMember で本登録
        val createData = mutableMapOf<String, Any?>(
            "email" to email,
            "password" to password,
            "platform_uid" to platformUid,
            "user_name" to userName,
            "birthday" to birthday,
            "zip_code" to zipCode,
            "pref_code" to null,
            "tver_id" to tverID,
            "gender" to gender,
            "mailmagazine_ids" to null,
            "save_session" to null,
            "captcha_code" to null,
            "project_id" to null
        ).filterValues { it != null }

        // Because null values were filtered out, only eight keys are sent (email, password,
        // platform_uid, user_name, birthday, zip_code, tver_id, gender); the five keys set to null
        // never reach the request.
        val createRes = call(
            method = "POST",
            endpoint = "/v2/api/members/create",
            data = createData,
            apiResultParser = MemberIdentityParser
        )
        val createResult = createRes.result as MemberIdentityResult

        // 6) プロフィール情報を取得
        val memberInfoRes = MemberService.getMemberInfo(createResult.memberSid)
        val memberInfo = memberInfoRes.result as MemberInfoResult

        // Identity fields come from the create reply and profile fields from the member-info
        // lookup, not from this method's arguments.
        return LoginResult(
            memberSid = createResult.memberSid,
            memberID = createResult.memberID,
            memberAdUUID = createResult.memberAdUUID,
            zipCode = memberInfo.zipCode,
            gender = memberInfo.gender,
            prefCode = memberInfo.prefCode,
            birthday = memberInfo.birthday,
            userName = memberInfo.userName,
            tverID = memberInfo.tverID,
            profileImageURL = memberInfo.profileImageURL,
            grossAudience = memberInfo.grossAudience
        )
    }

    // リクエストを送り、応答 JSON を ApiResponse に変換する (解析できなければ -9530)
    private inline fun <T> call(
        method: String,
        endpoint: String,
        data: Map<String, Any?>,
        apiResultParser: (JSONObject) -> T
    ): ApiResponse<T> {
        // The endpoint is appended directly to baseUrl, so it must begin with a slash, as every
        // caller here does.
        val request = Request2(method, MemberService.baseUrl + endpoint, data, null)
        val response = HttpClient.execute(request)
        // A body that is not valid JSON becomes an empty object, so the failure shows up below as
        // a missing code instead of escaping.
        val json = try {
            JSONObject(String(response.body, Charsets.UTF_8))
        } catch (e: JSONException) {
            JSONObject()
        }
        return try {
            // getInt throws when code is absent or not numeric, which leads to the fallback; for
            // example a plain-text body becomes an empty object above and yields code -9530 with
            // error -9530.
            val code = json.getInt("code")
            // A missing or non-object error or result just gives null, but an error object without
            // its own code, or a parser that throws JSONException, also ends in -9530.
            val error = json.optJSONObject("error")
            val result = json.optJSONObject("result")
            ApiResponse<T>(
                code = code,
                error = if (error != null) ApiError(error.getInt("code")) else null,
                result = if (result != null) apiResultParser(result) else null,
                request = request,
                response = response
            )
        } catch (e: JSONException) {
            ApiResponse<T>(
                code = -9530,
                error = ApiError(-9530),
                result = null,
                request = request,
                response = response
            )
        }
    }
}
