/*
 * Plain data holder for five text values, with an empty constructor, a full constructor, and a
 * getter and setter for each field.
 */
package com.lorvovik.sinif5.models;

public class Notifi {
    private String id;
    private String title;
    private String message;
    private String notifidate;
    private String nicon;

    /**
     * Leaves all five fields null until the setters fill them.
     */
    public Notifi() {
    }

    /**
     * All parameters are String, so arguments passed in the wrong order are not caught by the
     * compiler.
     */
    public Notifi(String id, String title, String message, String notifidate, String nicon) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.notifidate = notifidate;
        this.nicon = nicon;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }

    public String getNicon() { return nicon; }
    public void setNicon(String nicon) { this.nicon = nicon; }

    public String getNotifidate() { return notifidate; }
    public void setNotifidate(String notifidate) { this.notifidate = notifidate; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
}
