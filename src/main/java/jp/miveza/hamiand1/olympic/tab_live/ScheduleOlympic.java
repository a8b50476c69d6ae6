/*
 * Holds three constant lists of eight-digit day strings, week1 to week3, with five, seven and
 * seven entries. Arrays.asList makes them fixed-size.
 */
package jp.miveza.hamiand1.olympic.tab_live;

import java.util.Arrays;
import java.util.List;

public class ScheduleOlympic {
    public static final List<String> week1 = Arrays.asList("20210721", "20210722", "20210723", "20210724","20210725");
    public static final List<String> week2 = Arrays.asList("20210726", "20210727", "20210728", "20210729","20210730","20210731","20210801");
    public static final List<String> week3 = Arrays.asList("20210802", "20210803", "20210804", "20210805","20210806","20210807","20210808");
}
