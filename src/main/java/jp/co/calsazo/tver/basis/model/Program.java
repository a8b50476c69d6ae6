package jp.co.calsazo.tver.basis.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.calsazo.tver.basis.model.top.Bool;
import jp.co.calsazo.tver.basis.model.top.Note;
import jp.co.calsazo.tver.basis.util.DateTimeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 番組情報
 *
 */
public class Program extends ApiDataModel implements Comparable<Program> {
    private static final String TAG = Program.class.getSimpleName();

    /**
     * isTypeProgram is true only when type equals this exact text; a null type gives false.
     */
    private static final String CARD_TYPE_PROGRAM = "program";

    private static final String TYPE = "type";
    private static final String PROGRAM_ID = "program_id";
    private static final String PMASTER_ID = "pmaster_id";
    private static final String HREF = "href";
    private static final String DATE = "date";
    private static final String TITLE = "title";
    private static final String START_TIME = "start_time";
    private static final String END_TIME = "end_time";
    private static final String NETWORK_ID = "network_id";
    private static final String SERVICE = "service";
    private static final String MEDIA = "media";
    private static final String URL = "url";
    private static final String HAS_CATCHUP = "has_catchup";

    private static final String IMAGES = "images";
    private static final String OFFICIAL = "official";
    private static final String NOTES = "note";
    private static final String FLAG = "flag";
    private static final String BOOL = "bool";

    // バナー表示用FLAG
    private static final String DISPLAY_FLAG_REPEAT = "再";
    private static final String DISPLAY_FLAG_NEW = "新";
    private static final String DISPLAY_FLAG_END = "終";

    private static final String PLAYBACK_TIME = "playback_time";

    private static final String PICTURE_l_URL = "picture_l_url";
    private static final String PICTURE_M_URL = "picture_m_url";
    private static final String VIDEO_ID = "video_id";
    private static final String VIDEO_TYPE = "video_type";

    /**
     * The same pattern is handed to DateTimeUtils.strToTime for both start and end times, so both
     * strings are read with this one layout.
     */
    private static final String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

    private String type;
    private String program_id;
    private String pmaster_id;
    private String href;
    private String date;
    private String title;
    private String start_time;
    private String end_time;
    private String network_id;
    private String service;
    private String media;
    private String url;
    private String playback_time;
    private String picture_l_url;
    private String picture_m_url;
    private String videoId;
    private String videoType;

    private List<Image> images;
    private List<Image> logos;
    private List<Note> notes;
    private List<String> flags;
    private List<Bool> bools;
    private List<String> displayFlags;

    private boolean has_catchup;                 // 見逃し配信確認
    private boolean is_simul = false;            // 生放送確認
    private boolean is_live = false;             // ライブ番組確認
    private boolean myListRegistered = false;

    public Program(JSONObject json) throws JSONException {
        super(json);
    }

    public String getType() {
        return type;
    }

    public boolean isTypeProgram() {
        return CARD_TYPE_PROGRAM.equals(type);
    }

    public String getProgramId() {
        return program_id;
    }

    public String getPmasterId() {
        return pmaster_id;
    }

    public String getHref() {
        return href;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getStartTime() {
        // The literal text "null" is rewritten to a real null and stored back, so after this call
        // start_time itself holds null. getUnixStartTime reads the field directly.
        if (start_time != null && start_time.equals("null")) {
            start_time = null;
        }
        return start_time;
    }

    /**
     * Converts the raw start_time string with TIME_FORMAT; compareTo orders programs by this
     * value.
     */
    public long getUnixStartTime() {
        return DateTimeUtils.strToTime(start_time, TIME_FORMAT);
    }

    public String getEndTime() {
        return end_time;
    }

    public long getUnixEndTime() {
        return DateTimeUtils.strToTime(end_time, TIME_FORMAT);
    }

    public String getNetworkId() {
        return network_id;
    }

    public String getService() {
        return service;
    }

    public String getMedia() {
        return media;
    }

    public List<Image> getImages() {
        return images;
    }

    public String getDefaultImageUrl() {
        if (images == null || images.size() <= 0) {
            return null;
        }
        return images.get(0).getImage();
    }

    /**
     * Same rule as getDefaultImageUrl, applied to the logos list that is filled from the
     * "official" array.
     */
    public String getDefaultLogoUrl() {
        if (logos == null || logos.size() <= 0) {
            return null;
        }
        return logos.get(0).getImage();
    }

    public List<Note> getNotes() {
        return notes;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getFlags() {
        return flags;
    }

    public List<Bool> getBools() {
        return bools;
    }

    public List<String> getDisplayFlags() {
        return displayFlags;
    }

    public boolean isHasCatchup() {
        return has_catchup;
    }

    public boolean isSimul() {
        return is_simul;
    }

    public boolean isMyListRegistered() {
        return myListRegistered;
    }

    public String getPlayback_time() {
        return playback_time;
    }

    public String getPicture_l_url() {
        return picture_l_url;
    }

    public String getPicture_m_url() {
        return picture_m_url;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoType() {
        return videoType;
    }

    public boolean isBoolLive() {
        return is_live;
    }

    public void setMyListRegistered(boolean myListRegistered) {
        this.myListRegistered = myListRegistered;
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        type = json.optString(TYPE);
        // program_id and href default to null rather than "" when absent, which lets the id
        // fallback further down tell a missing id apart.
        program_id = json.optString(PROGRAM_ID, null);
        pmaster_id = json.optString(PMASTER_ID);
        href = json.optString(HREF, null);
        date = json.optString(DATE);
        title = json.optString(TITLE);
        start_time = json.optString(START_TIME);
        end_time = json.optString(END_TIME);
        service = json.optString(SERVICE);
        media = json.optString(MEDIA);
        network_id = json.optString(NETWORK_ID);
        url = json.optString(URL);

        // has_catchup is true only for the number 1; an absent key defaults to 0, and any other
        // number gives false.
        has_catchup = json.optInt(HAS_CATCHUP, 0) == 1;

        // All six lists are recreated here, so after parsing none of them is null, and each starts
        // empty before its array or object is read.
        images = new ArrayList<Image>();
        logos = new ArrayList<Image>();
        notes = new ArrayList<Note>();
        flags = new ArrayList<String>();
        bools = new ArrayList<Bool>();
        displayFlags = new ArrayList<String>();

        JSONArray imageArray = json.optJSONArray(IMAGES);
        if (imageArray != null) {
            for (int i = 0; i < imageArray.length(); i++) {
                Image image = new Image(imageArray.optJSONObject(i));
                images.add(image);
            }
        }

        // Logos come from the "official" array, not from a key named logo, and they use the same
        // Image type as the pictures.
        JSONArray logoArray = json.optJSONArray(OFFICIAL);
        if (logoArray != null) {
            for (int i = 0; i < logoArray.length(); i++) {
                Image image = new Image(logoArray.optJSONObject(i));
                logos.add(image);
            }
        }

        JSONArray noteArray = json.optJSONArray(NOTES);
        if (noteArray != null) {
            for (int i = 0; i < noteArray.length(); i++) {
                notes.add(new Note(noteArray.optJSONObject(i)));
            }
        }

        JSONObject flagJson = json.optJSONObject(FLAG);
        if (flagJson != null) {
            // The flag object's values are ignored; only its key names are kept, in the order the
            // JSON object's iterator yields them.
            @SuppressWarnings("rawtypes")
            Iterator keys = flagJson.keys();
            while (keys.hasNext()) {
                flags.add((String) keys.next());
            }
        }

        JSONObject boolJson = json.optJSONObject(BOOL);
        if (boolJson != null) {
            @SuppressWarnings("rawtypes")
            Iterator boolKeys = boolJson.keys();
            while (boolKeys.hasNext()) {
                String boolKey = (String) boolKeys.next();
                // Each key/value pair is wrapped into its own one-entry JSONObject before being
                // handed to Bool, so each Bool is built from exactly one key of the bool object.
                Bool bool = new Bool(new JSONObject().put(boolKey, boolJson.opt(boolKey)));
                bools.add(bool);

                // Only the keys is_simul and is_live change the program's flags, and each becomes
                // true only when its getValue is 1. Other keys are kept in bools alone.
                if (bool.getKey().equals("is_simul")) {
                    is_simul = bool.getValue() == 1 ? true : false;
                } else if (bool.getKey().equals("is_live")) {
                    is_live = bool.getValue() == 1 ? true : false;
                }
            }
        } else {
            // Without a bool object, is_simul is set to false explicitly; is_live is not touched
            // in this branch.
            is_simul = false;
        }

        // displayFlags always comes out in the order 再, 新, 終, whatever order the flag keys arrived
        // in. For example, keys 終 then 再 give [再, 終], and unrelated keys are left out.
        if (flags.contains(DISPLAY_FLAG_REPEAT)) {
            displayFlags.add(DISPLAY_FLAG_REPEAT);
        }
        if (flags.contains(DISPLAY_FLAG_NEW)) {
            displayFlags.add(DISPLAY_FLAG_NEW);
        }
        if (flags.contains(DISPLAY_FLAG_END)) {
            displayFlags.add(DISPLAY_FLAG_END);
        }

        // A missing id, or the text "null", is replaced by the last path segment of href:
        // "/episode/ab12" gives "ab12". If href is null or ends with "/", the id is left as it
        // was. An href without any slash gives the whole href, because lastIndexOf returns -1 and
        // the substring then starts at 0.
        if (program_id == null || program_id.equals("null")) {
            if (href != null && !href.endsWith("/")) {
                program_id = href.substring(href.lastIndexOf('/') + 1);
            }
        }

        // These five values are read after the derived fields, but like the others they fall back
        // to "" when absent.
        playback_time = json.optString(PLAYBACK_TIME);
        picture_l_url = json.optString(PICTURE_l_URL);
        picture_m_url = json.optString(PICTURE_M_URL);
        videoId = json.optString(VIDEO_ID);
        videoType = json.optString(VIDEO_TYPE);

    }

    @Override
    public int compareTo(Program another) {
        // Sorts ascending by parsed start time, and equal times compare as 0. Comparing the two
        // longs, instead of returning their difference cast to int, keeps the sign correct even
        // for values far apart.
        long l = this.getUnixStartTime();
        long r = another.getUnixStartTime();
        if (l < r) {
            return -1;
        } else if (r < l) {
            return 1;
        }
        return 0;
    }

    /**
     * Programs の画像情報から Copyright を抽出する。
     * @param programs 対象リスト
     * @return copyright 文字列
     */
    @SuppressWarnings("unchecked")
    public static String makeCopyRightFromPrograms(List<? extends Program> programs) {
        // Images from every program are appended in list order, programs with a null image list
        // are skipped, and logos are not included. The resulting flat list goes to
        // Image.makeCopyRightFromImageList.
        List<Image> imageList = new ArrayList<Image>();
        for (Program program : programs) {
            if (program.getImages() == null) {
                continue;
            }
            for(Image image : program.getImages()) {
                imageList.add(image);
            }
        }
        return Image.makeCopyRightFromImageList(imageList);
    }
}
