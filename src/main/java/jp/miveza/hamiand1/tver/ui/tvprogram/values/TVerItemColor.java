/*
 * A plain holder for how one cell is stroked and filled; it does no drawing and no checking, so
 * every value comes back exactly as it was set.
 */
package jp.miveza.hamiand1.tver.ui.tvprogram.values;

/**
 * Stroke and fill of one program cell: colours, stroke width and corner radii.
 */
public class TVerItemColor {

    private int strokeColor;
    private int fillColor;
    private float strokeWidth;
    /**
     * The array is stored and returned by reference, not copied, so changing it after
     * setStrokeRadio also changes this object.
     */
    private float[] strokeRadio;

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public int getFillColor() {
        return fillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public float[] getStrokeRadio() {
        return strokeRadio;
    }

    public void setStrokeRadio(float[] strokeRadio) {
        this.strokeRadio = strokeRadio;
    }
}
