/*
 * Mutable holder for one video entry: an integer id, an int imgres, a text, and three link strings
 * for high, medium and low quality. The constructor fills all six fields at once, and each field
 * also has its own getter and setter. Nothing is validated, so nulls pass through unchanged. The
 * fields are package-private, so classes in this package can also read and write them directly.
 */
package com.solvevia.nahiyehmoghadaseh.liveall.Utils;

public class VideoStructure {

    int id;
    int imgres;
    String text;
    String link_high;
    String link_medium;
    String link_low;

    public VideoStructure(int id, int imgres, String text, String link_high, String link_medium, String link_low) {
        this.id = id;
        this.imgres = imgres;
        this.text = text;
        this.link_high = link_high;
        this.link_medium = link_medium;
        this.link_low = link_low;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImgres() {
        return imgres;
    }

    public void setImgres(int imgres) {
        this.imgres = imgres;
    }

    public String getLink_high() {
        return link_high;
    }

    public void setLink_high(String link_high) {
        this.link_high = link_high;
    }

    public String getLink_low() {
        return link_low;
    }

    public void setLink_low(String link_low) {
        this.link_low = link_low;
    }

    public String getLink_medium() {
        return link_medium;
    }

    public void setLink_medium(String link_medium) {
        this.link_medium = link_medium;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
