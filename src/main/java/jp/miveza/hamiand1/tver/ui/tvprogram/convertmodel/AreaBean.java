/*
 * Converts between the basis Area model, which carries its codes and networks as strings, and this
 * bean, which holds them as ints and an Integer list. The constructor parses the strings, and
 * convertToArea builds a string map keyed by field name that the Area constructor reads back. The
 * two list helpers apply these per element, in order. order and is_wide are neither read from Area
 * nor written into the map, so a round trip resets them to 0 and false.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.convertmodel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.tver.basis.model.Area;
import jp.co.calsazo.tver.basis.util.StringJoiner;

public class AreaBean {
    private int area_code;
    private String name;
    private int order;
    private int wide_area_code;
    private List<Integer> networks;
    private boolean is_wide;
    private boolean no_past;

    /**
     * Integer.parseInt throws NumberFormatException if either code is not a decimal integer
     * string. order and is_wide keep their defaults of 0 and false.
     */
    public AreaBean(Area area) {
        area_code = Integer.parseInt(area.getAreaCode());
        name = area.getName();
        wide_area_code = Integer.parseInt(area.getWideAreaCode());
        this.networks = new ArrayList<>();
        // Each network string is parsed in order, so ["1","4"] becomes [1,4]. A non-numeric entry
        // throws before no_past is copied.
        for (String item : area.getNetworks()) {
            networks.add(Integer.parseInt(item));
        }
        no_past = area.isNoPast();
    }

    public int getArea_code() {
        return area_code;
    }

    public void setArea_code(int area_code) {
        this.area_code = area_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getWide_area_code() {
        return wide_area_code;
    }

    public void setWide_area_code(int wide_area_code) {
        this.wide_area_code = wide_area_code;
    }

    public List<Integer> getNetworks() {
        return networks;
    }

    public void setNetworks(List<Integer> networks) {
        this.networks = networks;
    }

    public boolean is_wide() {
        return is_wide;
    }

    public void setIs_wide(boolean is_wide) {
        this.is_wide = is_wide;
    }

    public boolean isNo_past() {
        return no_past;
    }

    public void setNo_past(boolean no_past) {
        this.no_past = no_past;
    }

    /**
     * For area_code 13, wide_area_code 10, networks [1,4] and no_past true, the map holds "13",
     * "10", "1,4" and "1". Booleans are encoded as "1" or "0".
     */
    public static Area convertToArea(AreaBean areaBean) {
        Map<String, String> map = new HashMap<>();
        map.put("area_code", String.valueOf(areaBean.area_code));
        map.put("wide_area_code", String.valueOf(areaBean.wide_area_code));
        map.put("name", areaBean.name);
        List<String> list = new ArrayList<>();
        for (Integer item : areaBean.getNetworks()) {
            list.add(String.valueOf(item.intValue()));
        }
        map.put("networks", StringJoiner.join(",", list));
        map.put("no_past", (areaBean.no_past ? "1" : "0"));

        return new Area(map);
    }

    /**
     * Yields one bean per Area, in list order. A single unparsable Area aborts the whole
     * conversion with its NumberFormatException.
     */
    public static List<AreaBean> conertToAreaBeans(List<Area> areaList) {
        List<AreaBean> areaBeans = new ArrayList<>();
        for (Area item : areaList) {
            areaBeans.add(new AreaBean(item));
        }
        return areaBeans;
    }

    /**
     * Inverse of conertToAreaBeans, element by element and in order.
     */
    public static List<Area> convertToAreas(List<AreaBean> areaBeans) {
        List<Area> areas = new ArrayList<>();
        for (AreaBean item : areaBeans) {
            areas.add(convertToArea(item));
        }
        return areas;
    }
}
