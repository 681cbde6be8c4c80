/*
 * Plain data holder for thirteen text values, with a no-argument constructor, a constructor that
 * sets every field at once, and a getter and setter for each field. It has no logic, so any
 * meaning or checking of the values is left to the code that builds or reads it.
 */
package com.lorvovik.sinif5.models;

public class Category {
    /**
     * All thirteen values are kept as String with no parsing or validation, so any conversion to
     * numbers or other types is left to callers.
     */
    private String point;
    private String id;
    private String title;
    private String img;
    private String type;
    private String optnum;
    private String questime;
    private String ques;
    private String cat;
    private String ctrue;
    private String cfalse;
    private String cna;
    private String background;

    /**
     * Leaves every field null, so an instance can be created empty and then filled through the
     * setters.
     */
    public Category() {
    }

    /**
     * Assigns the arguments in the declared field order; because all thirteen are String, swapping
     * two arguments still compiles and silently stores values in the wrong fields.
     */
    public Category(String point, String id, String title, String img, String type, String optnum, String questime, String ques, String cat, String ctrue, String cfalse, String cna, String background) {
        this.point = point;
        this.id = id;
        this.title = title;
        this.img = img;
        this.type = type;
        this.optnum = optnum;
        this.questime = questime;
        this.ques = ques;
        this.cat = cat;
        this.ctrue = ctrue;
        this.cfalse = cfalse;
        this.cna = cna;
        this.background = background;
    }

    public String getPoint() { return point; }
    public void setPoint(String point) { this.point = point; }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public String getOptnum() { return optnum; }
    public void setOptnum(String optnum) { this.optnum = optnum; }

    public String getQuestime() { return questime; }
    public void setQuestime(String questime) { this.questime = questime; }

    public String getQues() { return ques; }
    public void setQues(String ques) { this.ques = ques; }

    public String getCat() { return cat; }
    public void setCat(String cat) { this.cat = cat; }

    public String getCtrue() { return ctrue; }
    public void setCtrue(String ctrue) { this.ctrue = ctrue; }

    public String getCfalse() { return cfalse; }
    public void setCfalse(String cfalse) { this.cfalse = cfalse; }

    public String getCna() { return cna; }
    public void setCna(String cna) { this.cna = cna; }

    public String getBackground() { return background; }
    public void setBackground(String background) { this.background = background; }
}
