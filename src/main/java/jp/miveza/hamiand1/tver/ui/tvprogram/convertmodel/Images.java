/*
 * Copies the image string out of each basis Image into an Images object. convertToImagesList maps
 * a whole list this way, in order, producing one Images per Image.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.convertmodel;

import java.util.ArrayList;
import java.util.List;

import jp.co.calsazo.tver.basis.model.Image;

/**
 * Image converter class
 */
public class Images {
    private String image;

    public Images(Image image){
        this.image = image.getImage();
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public static List<Images> convertToImagesList(List<Image> list) {
        List<Images> images = new ArrayList<>();
        for (Image item : list) {
            images.add(new Images(item));
        }
        return images;
    }
}
