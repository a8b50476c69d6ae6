/*
 * Plain holder for one network record: ten private fields, each read or written directly by its
 * own getter and setter with no checks or conversion. A new instance holds Java defaults (0,
 * false, null) until its setters are called.
 */
package jp.co.calsazo.tver.basis.old;

public class OldNetWorkBean {

    private int network_id;
    private String ts_name;
    private String ts_nickname;
    private int remote_control_key_id;
    private int area_code;
    private int order;
    private boolean no_past;
    private int service_id;
    private boolean is_bs;
    private boolean is_check;

    public int getNetwork_id() {
        return network_id;
    }

    public void setNetwork_id(int network_id) {
        this.network_id = network_id;
    }

    public String getTs_name() {
        return ts_name;
    }

    public void setTs_name(String ts_name) {
        this.ts_name = ts_name;
    }

    public String getTs_nickname() {
        return ts_nickname;
    }

    public void setTs_nickname(String ts_nickname) {
        this.ts_nickname = ts_nickname;
    }

    public int getRemote_control_key_id() {
        return remote_control_key_id;
    }

    public void setRemote_control_key_id(int remote_control_key_id) {
        this.remote_control_key_id = remote_control_key_id;
    }

    public int getArea_code() {
        return area_code;
    }

    public void setArea_code(int area_code) {
        this.area_code = area_code;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isNo_past() {
        return no_past;
    }

    public void setNo_past(boolean no_past) {
        this.no_past = no_past;
    }

    public int getService_id() {
        return service_id;
    }

    public void setService_id(int service_id) {
        this.service_id = service_id;
    }

    /**
     * The getter keeps the field's own name, is_bs(), while the setter is setIs_bs. Code that
     * looks for the usual isIs_bs or getIs_bs name will not find this getter.
     */
    public boolean is_bs() {
        return is_bs;
    }

    public void setIs_bs(boolean is_bs) {
        this.is_bs = is_bs;
    }

    /**
     * Named like is_bs() above; isNo_past is the only boolean getter here that follows the isX
     * pattern.
     */
    public boolean is_check() {
        return is_check;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }
}
