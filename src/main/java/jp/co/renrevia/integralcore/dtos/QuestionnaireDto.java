package jp.co.renrevia.integralcore.dtos;

import java.util.List;
import java.util.Map;

/**
 * Questionnaire answers and the reply to a fetch or send. Integralcore sends every non-null
 * declared field as a query parameter under its name.
 */
public class QuestionnaireDto {
    public Integer requestType;
    public String ish;
    public String siteUrl;
    public String integralcoreSdkVersion;
    public String iuid;
    public String uuid;
    public String dmgrCheckSum;
    public String userAgent;
    public String postDatetime;
    public String userCookieId;
    public String birthYyyymm01;
    public String postCode;
    public String prefName;
    public String prefCode;
    public String cityName;
    public String cityCode;
    public Integer genderCode;
    public String siteName;
    public Integer statusCode;
    public List<Map<String, String>> errors;
    public Boolean isSdkConnectionError;

    /**
     * Marks the reply as a failed connection (no usable answer from the server).
     */
    public void setSdkConnectionError() {
        isSdkConnectionError = true;
    }
}
