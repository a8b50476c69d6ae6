package jp.co.renrevia.integralcore.dtos;

import jp.co.renrevia.integralcore.interfaces.IntegralcoreFunction;

/**
 * One measurement. Integralcore sends every declared field but measureUrl and callback as a query
 * parameter under its name, so the fields are the parameters.
 */
public class IntegralcoreMeasureDto {
    public String measureUrl;
    public Boolean isDebug;
    public String siteHash;
    public String integralcoreSdkVersion;
    public Integer requestType;
    public String iuid;
    public String uuid;
    public String packageName;
    public Integer sdk;
    public Integer deviceType;
    public Integer osType;
    public String language;
    public Integer width;
    public Integer height;
    public String pageIdentify;
    public String url;
    public Boolean isWifiConntected;
    public String ref;
    public String callingPackageName;
    public String callingClassName;
    public Boolean isSdkCallback;
    public IntegralcoreFunction<Object, Object> callback;
}
