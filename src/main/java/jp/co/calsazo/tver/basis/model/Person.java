package jp.co.calsazo.tver.basis.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 出演者情報
 *
 */
public class Person extends ApiDataModel {
    private static final String TAG = Person.class.getSimpleName();

    private static final String TYPE = "type";
    private static final String PERSON_ID = "person_id";
    private static final String HREF = "href";
    private static final String NAME = "name";
    private static final String NAME_KANA = "namekana";
    private static final String SEX = "sex";
    private static final String GENRE1 = "genre1";
    private static final String BIRTHDAY = "birthday";
    private static final String STAR_SIGN = "starsign";
    private static final String BLOOD_TYPE = "bloodtype";
    private static final String WIKIPEDIA = "wikipedia";
    private static final String IMAGES = "images";

    private String type;
    private String person_id;
    private String href;
    private String name;
    private String namekana;
    private String sex;
    private String genre1;
    private String birthday;
    private String starsign;
    private String bloodtype;
    private String wikipedia;

    private List<Image> images;

    /**
     * Not read from the JSON; it stays false until setMyListRegistered is called.
     */
    private boolean myListRegistered;

    public Person(JSONObject json) throws JSONException {
        super(json);
    }

    public String getType() {
        return type;
    }

    public String getPersonId() {
        return person_id;
    }

    public String getHref() {
        return href;
    }

    public String getName() {
        return name;
    }

    public String getNameKana() {
        return namekana;
    }

    public String getSex() {
        return sex;
    }

    public String getGenre1() {
        return genre1;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getStarSign() {
        return starsign;
    }

    public String getBloodType() {
        return bloodtype;
    }

    public String getWikipedia() {
        return wikipedia;
    }

    public List<Image> getImages() {
        return images;
    }

    public String getDefaultImageUrl() {
        // Returns null for both a null and an empty list, and otherwise the first image's getImage
        // value, so the JSON order of the images decides which one is used.
        if (images == null || images.size() <= 0) {
            return null;
        }
        return images.get(0).getImage();
    }

    public boolean isMyListRegistered() {
        return myListRegistered;
    }


    public void setMyListRegistered(boolean myListRegistered) {
        this.myListRegistered = myListRegistered;
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        type = json.optString(TYPE);
        person_id = json.optString(PERSON_ID);
        href = json.optString(HREF);
        name = json.optString(NAME);
        namekana = json.optString(NAME_KANA);
        sex = json.optString(SEX);
        genre1 = json.optString(GENRE1);
        birthday = json.optString(BIRTHDAY);
        starsign = json.optString(STAR_SIGN);
        bloodtype = json.optString(BLOOD_TYPE);
        wikipedia = json.optString(WIKIPEDIA);

        // The list is replaced on each parse and starts empty, so a missing or non-array images
        // value gives an empty list, not null.
        images = new ArrayList<Image>();
        JSONArray imageArray = json.optJSONArray(IMAGES);
        if (imageArray != null) {
            for (int i = 0; i < imageArray.length(); i++) {
                // optJSONObject returns null for an element that is not an object, and that value
                // is passed on to Image as it is.
                Image image = new Image(imageArray.optJSONObject(i));
                images.add(image);
            }
        }
    }
    @SuppressWarnings("unchecked")
    public static String makeCopyRightFromPersons(List<? extends Person> persons) {
        // Images are gathered in list order, person by person, and persons whose image list is
        // null are skipped. An empty persons list passes an empty list on.
        List<Image> imageList = new ArrayList<Image>();
        for (Person person : persons) {
            if (person.getImages() == null) {
                continue;
            }
            for(Image image : person.getImages()) {
                imageList.add(image);
            }
        }
        return Image.makeCopyRightFromImageList(imageList);
    }
}
