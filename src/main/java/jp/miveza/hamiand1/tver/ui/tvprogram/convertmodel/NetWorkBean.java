/*
 * Converts between the basis Network model and this bean, one item or a whole list at a time. The
 * constructor parses the network id and copies the channel, nickname, no_past flag and checked
 * flag. convertToNetwork writes those five back as strings into a map whose keys the Network
 * constructor reads. remote_control_key_id, area_code, order, service_id and is_bs are set only
 * through setters. They are not carried into Network, so converting to Network and back resets
 * them to 0 or false.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.convertmodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.tver.basis.model.Network;

/**
 * Network model class
 */
public class NetWorkBean {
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

    /**
     * Integer.parseInt throws NumberFormatException if the network id is not a decimal integer
     * string. The fields that are not copied here keep their defaults.
     */
    public NetWorkBean(Network network) {
        network_id = Integer.parseInt(network.getNetworkId());
        // The model's channel value is stored as ts_name, and convertToNetwork writes it back
        // under the "channel" key.
        ts_name = network.getChannel();
        ts_nickname = network.getTsNickname();
        no_past = network.isNoPast();
        is_check = network.isChecked();
    }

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

    public boolean is_bs() {
        return is_bs;
    }

    public void setIs_bs(boolean is_bs) {
        this.is_bs = is_bs;
    }

    public boolean is_check() {
        return is_check;
    }

    public void setIs_check(boolean is_check) {
        this.is_check = is_check;
    }

    /**
     * For network_id 5, no_past false and is_check true, the map holds "5", "0" and "1". These go
     * under keys network_id, no_past and checked, beside the channel and ts_nickname strings.
     */
    public static Network convertToNetwork(NetWorkBean netWorkBean) {
        Map<String, String> params = new HashMap<>();
        params.put("network_id", String.valueOf(netWorkBean.network_id));
        params.put("channel", netWorkBean.ts_name);
        params.put("ts_nickname", netWorkBean.ts_nickname);
        params.put("no_past", (netWorkBean.no_past ? "1" : "0"));
        params.put("checked", (netWorkBean.is_check ? "1" : "0"));
        return new Network(params);
    }

    /**
     * Builds one bean per Network, in list order. An unparsable id aborts the whole list.
     */
    public static List<NetWorkBean> convertToNetWorkBeans(List<Network> network) {
        List<NetWorkBean> beans = new ArrayList<>();
        for (Network item : network) {
            beans.add(new NetWorkBean(item));
        }
        return beans;
    }

    /**
     * Inverse of convertToNetWorkBeans, mapping element by element and keeping the order.
     */
    public static List<Network> convertToNetworks(List<NetWorkBean> networks) {
        List<Network> list = new ArrayList<>();
        for (NetWorkBean item : networks) {
            list.add(convertToNetwork(item));
        }
        return list;
    }
}
