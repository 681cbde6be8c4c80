/*
 * Holds one random-quiz category. Only its selection can change after construction.
 */
package com.lorvovik.sinif5.models;

/**
 * One category of the random-quiz picker. selected is "1" when the pupil has chosen it, "0"
 * otherwise; the reply of rndcategories leaves it "0".
 */
public class RandomCategory {
    private String id;
    private String title;
    private String img;
    private String selected;

    /**
     * All four values are given at creation; selected starts as whatever the caller passes in.
     */
    public RandomCategory(String id, String title, String img, String selected) {
        this.id = id;
        this.title = title;
        this.img = img;
        this.selected = selected;
    }

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getImg() { return img; }
    public String getSelected() { return selected; }
    /**
     * The only mutable field, toggled between "1" and "0" as the user picks.
     */
    public void setSelected(String selected) { this.selected = selected; }
}
