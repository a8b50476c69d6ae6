/*
 * Holds one program of a TV lineup, copied field by field from a LineupProgram, and turns it into
 * a cell of the program table. setSpannableString places the cell by turning the start and end
 * times into vertical pixels. It picks border and fill styling from DateUtil.isPlay or
 * DateUtil.isOldPlay and from the catch-up and push settings. It then builds the cell text with
 * placeholder words that image spans display as icons. The static helpers convert a list, or a
 * keyed map of lists, in one pass. setNoPast must be called before setSpannableString to affect
 * the title color, and the pixel, color and text getters hold defaults until setSpannableString
 * runs.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.convertmodel;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.calsazo.tver.basis.model.lineup.LineupProgram;
import jp.miveza.hamiand1.R;
import jp.miveza.hamiand1.tver.ui.tvprogram.DateUtil;
import jp.miveza.hamiand1.tver.ui.tvprogram.values.TVerItemColor;

/**
 * The fields logo, search, deleted, update_date and tverMarkers are not filled by the constructor
 * and stay null until their setters run.
 */
public class ProgramBean {

    private int network_id;
    private String type;
    private String title;
    private String program_id;
    private String pmaster_id;
    private String media;
    private String logo;
    private String date;
    private String search;
    private String service;
    private String href;
    private String start_time;
    private String end_time;
    private String deleted;
    private String update_date;

    private List<Note> note;
    private List<Images> images;
    private List<TverOldMarker> tverMarkers;
    private List<MarkerBean> markerBeans;

    private int bottomPixel;
    private int topPixel;
    /**
     * The constructor stores these as 0 or 1. Later code tests has_catchup > 0 and push_flag != 0,
     * so any positive catch-up value or any nonzero push value set through the setters counts as
     * on.
     */
    private int has_catchup;
    private int push_flag;

    private String url;
    private boolean isSimul;

    /**
     * The keys are the program's flag strings, each mapped to 1; only the keys are read when the
     * cell text is built.
     */
    private HashMap<String, Integer> flag;
    /**
     * Built by setSpannableString; null before that.
     */
    private SpannableString sp;

    private TVerItemColor tVerItemColor;

    /**
     * Read only by setSpannableString, when it chooses the title color.
     */
    private boolean noPast;

    /**
     * Copies the lineup fields one to one; booleans become 0/1 ints, and nested notes, images and
     * markers go through their own converters.
     */
    public ProgramBean(LineupProgram lineupProgram) {
        this.type = lineupProgram.getType();
        this.title = lineupProgram.getTitle();
        this.program_id = lineupProgram.getProgramId();
        this.date = lineupProgram.getDate();
        this.media = lineupProgram.getMedia();
        this.pmaster_id = lineupProgram.getPmasterId();
        this.href = lineupProgram.getHref();
        this.start_time = lineupProgram.getStartTime();
        this.end_time = lineupProgram.getEndTime();
        // Integer.parseInt throws NumberFormatException when the network id is null or not a
        // decimal integer, so the whole conversion fails for such a program.
        this.network_id = Integer.parseInt(lineupProgram.getNetworkId());
        this.images = Images.convertToImagesList(lineupProgram.getImages());
        this.url = lineupProgram.getUrl();
        this.note = Note.convertToNotes(lineupProgram.getNotes());

        this.flag = new HashMap<>();
        // The flag list is iterated directly, so it must be non-null; a repeated flag collapses
        // into a single key.
        for (String flagParam : lineupProgram.getFlags()) {
            this.flag.put(flagParam, 1);
        }
        this.has_catchup = (lineupProgram.isHasCatchup()) ? 1 : 0;
        this.isSimul = lineupProgram.isSimul();
        this.markerBeans = MarkerBean.convertToMarkerBeans(lineupProgram.getMarkers());
        // A value of 1 later switches the cell to push styling and prepends the push icon
        // placeholder.
        this.push_flag = (lineupProgram.isAlertEnabled()) ? 1 : 0;
        this.service = lineupProgram.getService();
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public List<TverOldMarker> getTverMarkers() {
        return tverMarkers;
    }

    public void setTverMarkers(List<TverOldMarker> tverMarkers) {
        this.tverMarkers = tverMarkers;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public void setType(String type) {
        this.type = type;
    }
    public String getType() {
        return type;
    }
    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }
    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }
    public String getProgram_id() {
        return program_id;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public String getDate() {
        return date;
    }
    public void setMedia(String media) {
        this.media = media;
    }
    public String getMedia() {
        return media;
    }
    public void setPmaster_id(String pmaster_id) {
        this.pmaster_id = pmaster_id;
    }
    public String getPmaster_id() {
        return pmaster_id;
    }
    public void setLogo(String logo) {
        this.logo = logo;
    }
    public String getLogo() {
        return logo;
    }
    public void setHref(String href) {
        this.href = href;
    }
    public String getHref() {
        return href;
    }
    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
    public String getStart_time() {
        return start_time;
    }
    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
    public String getEnd_time() {
        return end_time;
    }
    public void setNetwork_id(int network_id) {
        this.network_id = network_id;
    }
    public int getNetwork_id() {
        return network_id;
    }
    public void setImages(List<Images> images) {
        this.images = images;
    }
    public List<Images> getImages() {
        return images;
    }
    public void setUrl(String url) {
        this.url = url;
    }
    public String getUrl() {
        return url;
    }
    public void setNote(List<Note> note) {
        this.note = note;
    }
    public List<Note> getNote() {
        return note;
    }
    /**
     * Returns the live map, so changes made through it affect the next text build.
     */
    public HashMap<String, Integer> getFlag() {
        return flag;
    }
    public void setFlag(HashMap<String, Integer> flag) {
        this.flag = flag;
    }
    public int getHas_catchup() {
        return has_catchup;
    }
    public void setHas_catchup(int has_catchup) {
        this.has_catchup = has_catchup;
    }
    public boolean getIsSimul() {
        return isSimul;
    }

    public List<MarkerBean> getMarkerBeans() {
        return markerBeans;
    }

    public void setMarkerBeans(List<MarkerBean> markerBeans) {
        this.markerBeans = markerBeans;
    }
    public int getPush_flag() {
        return push_flag;
    }
    public void setPush_flag(int push_flag) {
        this.push_flag = push_flag;
    }

    /**
     * Produces one bean per lineup program, in the same order; an empty input gives an empty list
     * and a null input throws.
     */
    public static List<ProgramBean> convertToProgramBeans(List<LineupProgram> lineupProgramList) {
        List<ProgramBean> programBeans = new ArrayList<>();
        for (LineupProgram lineupProgram : lineupProgramList) {
            programBeans.add(new ProgramBean(lineupProgram));
        }
        return programBeans;
    }

    /**
     * Keeps every key of the input map and converts each value list; the result is a new HashMap,
     * so its key iteration order is unspecified.
     */
    public static Map<String, List<ProgramBean>> convertToProgramBeanLineups(Map<String, List<LineupProgram>> lineupProgramMap) {
        Map<String, List<ProgramBean>> programBeanMap = new HashMap<>();
        for (String networkId : lineupProgramMap.keySet()) {
            programBeanMap.put(networkId, convertToProgramBeans(lineupProgramMap.get(networkId)));
        }
        return programBeanMap;
    }

    /**
     * Each call replaces the stored color, pixel bounds and text. A maxPixel above zero caps the
     * bottom edge, while zero or less leaves it uncapped. The three ImageSpans are attached to
     * fixed placeholder words, so their ranges rely on those words keeping 8, 8 and 9 characters.
     */
    public void setSpannableString(final Context context, ImageSpan playSpan, ImageSpan pushIconSpan, ImageSpan simulSpan, int maxPixel) {
        this.tVerItemColor = new TVerItemColor();
        // Every pixel value is a minute count times the minutesHeight dimension. A span smaller
        // than five minutes of height is stretched to exactly that.
        int minCellHeight = (int) (5 * context.getResources().getDimension(R.dimen.minutesHeight));
        int topPx = (int) (DateUtil.getMinute(getStart_time()) * context.getResources().getDimension(R.dimen.minutesHeight));
        int bottomPx = (int) (DateUtil.getMinute(getEnd_time()) * context.getResources().getDimension(R.dimen.minutesHeight));

        // When the end maps to an earlier position than the start, the bottom moves to
        // DateUtil.getLastMinute() instead, so the cell runs to that minute rather than getting a
        // negative height.
        if (bottomPx - topPx < 0) {
            bottomPx = (int) (DateUtil.getLastMinute() * context.getResources().getDimension(R.dimen.minutesHeight));
        }
        // Example: with bottomPx 900 and maxPixel 600 the bottom becomes 600; with maxPixel 0 it
        // stays 900.
        if (maxPixel > 0) {
            this.bottomPixel = maxPixel >= bottomPx ? bottomPx : maxPixel;
        } else {
            this.bottomPixel = bottomPx;

        }
        // Short programs grow upward from the bottom. With minutesHeight at 4 px, minCellHeight is
        // 20; a top of 400 and a bottom of 412 differ by 12, so topPixel becomes 392.
        this.topPixel = Math.abs(this.bottomPixel - topPx) < minCellHeight ? this.bottomPixel - minCellHeight : topPx;

        // The trailing space separates the time from the flags. time.length() is used below as a
        // span offset, so it must match exactly what goes into the string.
        String time = DateUtil.getMinuteStr(getStart_time()) + " ";
        HashMap<String, Integer> flag = getFlag();
        String flags = "";
        int flag_cnt = 0;
        if (flag != null) {
            for (String key : flag.keySet()) {
                // Only these three flag keys are shown. Each is one character followed by a space,
                // so flags holds two characters per counted flag, which the background-span loops
                // rely on; their order follows HashMap iteration.
                if (key.equals("再") || key.equals("新") || key.equals("終")) {
                    flags += key + " ";
                    flag_cnt++;
                }
            }
        }
        String title = getTitle() + "\n";
        String note = "";
        List<Note> noteList = getNote();
        if (noteList != null) {
            for (Note n : noteList) {
                note += n.getText();
            }
        }
        // The newline after the notes ends that paragraph, so a trailing simulicon placeholder
        // starts a paragraph of its own, where the right alignment span applies.
        note += "\n";

        //  放送中の番組
        if (DateUtil.isPlay(getStart_time(), getEnd_time())) {
            // Three timing states are styled: this isPlay branch, the isOldPlay branch, and the
            // remaining case. In each, catch-up gives a blue border with four equal 2dp radius
            // values, and no catch-up gives a grey 1dp border whose radius array starts with two
            // zeros. The states differ only in fill color, and here the catch-up border is 4dp
            // instead of 2dp.
            if (getHas_catchup() > 0) {
                this.tVerItemColor.setStrokeColor(Color.parseColor("#338BCA"));
                this.tVerItemColor.setFillColor(Color.parseColor("#ECF9FC"));
                this.tVerItemColor.setStrokeWidth(context.getResources().getDimension(R.dimen.small_dp_4dp));
                this.tVerItemColor.setStrokeRadio(new float[]{
                        context.getResources().getDimension(R.dimen.small_dp_2dp),
                        context.getResources().getDimension(R.dimen.small_dp_2dp),
                        context.getResources().getDimension(R.dimen.small_dp_2dp),
                        context.getResources().getDimension(R.dimen.small_dp_2dp)
                });
            } else {
                this.tVerItemColor.setStrokeColor(Color.parseColor("#B3B3B3"));
                this.tVerItemColor.setFillColor(Color.parseColor("#ECF9FC"));
                this.tVerItemColor.setStrokeWidth(context.getResources().getDimension(R.dimen.small_dp_1dp));
                this.tVerItemColor.setStrokeRadio(new float[]{
                        0, 0,
                        context.getResources().getDimension(R.dimen.small_dp_0_5dp),
                        context.getResources().getDimension(R.dimen.small_dp_0_5dp)
                });

            }
        } else if (DateUtil.isOldPlay(getEnd_time())) {
            // The isOldPlay state uses a grey fill, with or without catch-up.
            if (getHas_catchup() > 0) {
                this.tVerItemColor.setStrokeColor(Color.parseColor("#338BCA"));
                this.tVerItemColor.setFillColor(Color.parseColor("#ECECEC"));
                this.tVerItemColor.setStrokeWidth(context.getResources().getDimension(R.dimen.small_dp_2dp));
                this.tVerItemColor.setStrokeRadio(new float[]{
                        context.getResources().getDimension(R.dimen.small_dp_2dp),
                        context.getResources().getDimension(R.dimen.small_dp_2dp),
                        context.getResources().getDimension(R.dimen.small_dp_2dp),
                        context.getResources().getDimension(R.dimen.small_dp_2dp),
                });

            } else {
                this.tVerItemColor.setStrokeColor(Color.parseColor("#B3B3B3"));
                this.tVerItemColor.setFillColor(Color.parseColor("#ECECEC"));
                this.tVerItemColor.setStrokeWidth(context.getResources().getDimension(R.dimen.small_dp_1dp));
                this.tVerItemColor.setStrokeRadio(new float[]{
                        0, 0,
                        context.getResources().getDimension(R.dimen.small_dp_0_5dp),
                        context.getResources().getDimension(R.dimen.small_dp_0_5dp)
                });

            }
        } else {
            // Neither isPlay nor isOldPlay holds, so the fill is white.
            if (getHas_catchup() > 0) {
                this.tVerItemColor.setStrokeColor(Color.parseColor("#338BCA"));
                this.tVerItemColor.setFillColor(Color.parseColor("#FFFFFF"));
                this.tVerItemColor.setStrokeWidth(context.getResources().getDimension(R.dimen.small_dp_2dp));
                this.tVerItemColor.setStrokeRadio(new float[]{
                        context.getResources().getDimension(R.dimen.small_dp_2dp),
                        context.getResources().getDimension(R.dimen.small_dp_2dp),
                        context.getResources().getDimension(R.dimen.small_dp_2dp),
                        context.getResources().getDimension(R.dimen.small_dp_2dp)
                });

            } else {
                this.tVerItemColor.setStrokeColor(Color.parseColor("#B3B3B3"));
                this.tVerItemColor.setFillColor(Color.parseColor("#FFFFFF"));
                this.tVerItemColor.setStrokeWidth(context.getResources().getDimension(R.dimen.small_dp_1dp));
                this.tVerItemColor.setStrokeRadio(new float[]{
                        0, 0,
                        context.getResources().getDimension(R.dimen.small_dp_0_5dp),
                        context.getResources().getDimension(R.dimen.small_dp_0_5dp)
                });

            }
        }

        // Both branches build the same layout. The catch-up branch inserts an 8-character playicon
        // placeholder right after the optional pushicon, which shifts every later offset by 8.
        if (getHas_catchup() > 0) {
            List<MarkerBean> markerBeanList = getMarkerBeans();
            String markerString = "";
            if (markerBeanList != null && markerBeanList.size() > 0) {
                markerString = markerBeanList.get(0).getText();
            }
            boolean pushFlag = getPush_flag() != 0;
            // Text order: optional "pushicon" (8), "playicon" (8), time, flags, title with
            // newline, notes with newline, optional "simulicon" (9). The image spans cover the
            // placeholder words, so the icons are drawn in place of those words.
            this.sp = new SpannableString((pushFlag ? "pushicon" : "")
                    + "playicon" //見逃し配信の印を先頭に
                    + time + flags + title
                    + note
                    + (isSimul ? "simulicon" : ""));

            // Push overrides the timing-state styling chosen above, giving a blue 4dp border, grey
            // fill and 2dp radii whatever isPlay or isOldPlay returned.
            if (pushFlag) {
                this.tVerItemColor.setStrokeColor(Color.parseColor("#338BCA"));
                this.tVerItemColor.setFillColor(Color.parseColor("#ECECEC"));
                this.tVerItemColor.setStrokeWidth(context.getResources().getDimension(R.dimen.small_dp_4dp));
                this.tVerItemColor.setStrokeRadio(new float[]{
                        context.getResources().getDimension(R.dimen.small_dp_2dp),
                        context.getResources().getDimension(R.dimen.small_dp_2dp),
                        context.getResources().getDimension(R.dimen.small_dp_2dp),
                        context.getResources().getDimension(R.dimen.small_dp_2dp)
                });
                sp.setSpan(pushIconSpan, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // With push on, the play icon covers 8 to 16, otherwise 0 to 8; every following offset
            // starts where this range ends.
            sp.setSpan(playSpan, pushFlag ? 8 : 0, 8 + (pushFlag ? 8 : 0), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //放送時刻色
            sp.setSpan(new ForegroundColorSpan(Color.BLACK), (8 + (pushFlag ? 8 : 0)), (8 + (pushFlag ? 8 : 0)) + time.length() + flags.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //フラグ背景色
            if (flag_cnt != 0) {
                // Example with push on, a 6-character time and two flags: start is 16 + 6 - 1 =
                // 21, so the loop marks 22–23 and 24–25, the two flag characters, and skips each
                // following space.
                int start = (8 + (pushFlag ? 8 : 0)) + time.length() - 1;
                for (int i = 1; i <= flag_cnt; i++) {
                    sp.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.table_item_flag_bg)), start + 1, start + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    start += 2;
                }
            }
            //タイトル色
            int color = noPast && DateUtil.isOldPlay(getEnd_time()) ? R.color.table_item_past_title_color : R.color.table_item_title_color;
            // The title uses the past color only when noPast is set and isOldPlay holds; the span
            // covers the title and its newline, and the next span covers the notes.
            sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), (8 + (pushFlag ? 8 : 0)) + time.length() + flags.length(), (8 + (pushFlag ? 8 : 0)) + time.length() + flags.length() + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //番組詳細色
            sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.table_item_note_color)), (8 + (pushFlag ? 8 : 0)) + time.length() + flags.length() + title.length(), (8 + (pushFlag ? 8 : 0)) + time.length() + flags.length() + title.length() + note.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //マークつき(右寄せ)
            if (isSimul) {
                // The alignment and the simulcast icon both cover the final 9 characters, which
                // are the "simulicon" placeholder.
                sp.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), (pushFlag ? 8 : 0) + 8 + time.length() + flags.length() + title.length() + note.length(), (pushFlag ? 8 : 0) + 8 + time.length() + flags.length() + title.length() + note.length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(simulSpan, (pushFlag ? 8 : 0) + 8 + time.length() + flags.length() + title.length() + note.length(), (pushFlag ? 8 : 0) + 8 + time.length() + flags.length() + title.length() + note.length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

        } else {
            List<MarkerBean> markerBeanList = getMarkerBeans();
            String markerString = "";
            if (markerBeanList != null && markerBeanList.size() > 0) {
                markerString = markerBeanList.get(0).getText();
            }
            boolean pushFlag = getPush_flag() != 0;
            // Same layout as the catch-up branch without the play icon, so offsets start at 8 with
            // push and at 0 without.
            this.sp = new SpannableString((pushFlag ? "pushicon" : "")
                    + time + flags + title
                    + note
                    + (isSimul ? "simulicon" : ""));
            if (pushFlag) {
                this.tVerItemColor.setStrokeColor(Color.parseColor("#338BCA"));
                this.tVerItemColor.setFillColor(Color.parseColor("#ECECEC"));
                this.tVerItemColor.setStrokeWidth(context.getResources().getDimension(R.dimen.small_dp_4dp));
                this.tVerItemColor.setStrokeRadio(new float[]{
                        context.getResources().getDimension(R.dimen.small_dp_2dp),
                        context.getResources().getDimension(R.dimen.small_dp_2dp),
                        context.getResources().getDimension(R.dimen.small_dp_2dp),
                        context.getResources().getDimension(R.dimen.small_dp_2dp)
                });
                sp.setSpan(pushIconSpan, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            //放送時刻色
            sp.setSpan(new ForegroundColorSpan(Color.BLACK), (pushFlag ? 8 : 0), (pushFlag ? 8 : 0) + time.length() + flags.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //フラグ背景色
            if (flag_cnt != 0) {
                // start begins one position before the first flag character.
                int start = (pushFlag ? 8 : 0) + time.length() - 1;
                for (int i = 1; i <= flag_cnt; i++) {
                    // The two ++start arguments are evaluated left to right, so each span covers
                    // one character and start ends two further on, giving the same ranges as the
                    // catch-up loop. With no push and a 6-character time, the flags are marked at
                    // 6 and 8.
                    sp.setSpan(new BackgroundColorSpan(context.getResources().getColor(R.color.table_item_flag_bg)), ++start, ++start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            //タイトル色
            int color = noPast && DateUtil.isOldPlay(getEnd_time()) ? R.color.table_item_past_title_color : R.color.table_item_title_color;
            sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), (pushFlag ? 8 : 0) + time.length() + flags.length(), (pushFlag ? 8 : 0) + time.length() + flags.length() + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            //番組詳細色
            sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.table_item_note_color)), (pushFlag ? 8 : 0) + time.length() + flags.length() + title.length(), (pushFlag ? 8 : 0) + time.length() + flags.length() + title.length() + note.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            if (isSimul) {
                //マークつき(右寄せ)
                sp.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), (pushFlag ? 8 : 0) + time.length() + flags.length() + title.length() + note.length(), (pushFlag ? 8 : 0) + time.length() + flags.length() + title.length() + note.length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sp.setSpan(simulSpan, (pushFlag ? 8 : 0) + time.length() + flags.length() + title.length() + note.length(), (pushFlag ? 8 : 0) + time.length() + flags.length() + title.length() + note.length() + 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Returns null until setSpannableString runs.
     */
    public SpannableString getSpannableString() {
        return sp;
    }

    /**
     * Both pixel bounds are 0 until setSpannableString runs.
     */
    public int getTopPixel() {
        return topPixel;
    }

    public int getBottomPixel() {
        return bottomPixel;
    }

    /**
     * Null until setSpannableString or the setter assigns it.
     */
    public TVerItemColor gettVerItemColor() {
        return tVerItemColor;
    }

    public void settVerItemColor(TVerItemColor tVerItemColor) {
        this.tVerItemColor = tVerItemColor;
    }

    /**
     * Must be set before setSpannableString for it to change the title color.
     */
    public void setNoPast(boolean noPast) {
        this.noPast = noPast;
    }

    public boolean isNoPast() {
        return noPast;
    }
}
