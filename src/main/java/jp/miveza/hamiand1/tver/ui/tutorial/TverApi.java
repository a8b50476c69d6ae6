/*
 * Builds two endpoint URLs from API_HOST once at class load; reassigning API_HOST later leaves
 * them unchanged.
 */
package jp.miveza.hamiand1.tver.ui.tutorial;

import jp.co.calsazo.tver.basis.constant.ServerInfo;

public class TverApi {
    public static String API_HOST = ServerInfo.TVER_API_SERVER_DOMAIN;
    public static final String MYLIST = API_HOST + "/v3/tver/mylist";
    public static final String API_MYPREP = API_HOST + "/v3/tver/myprep?token=";
}
