/*
 * Plain holder for one entry of the subject tree. Every field is text, so callers compare strings
 * rather than numbers or enums.
 */
package com.lorvovik.sinif5.models;

/**
 * One row of the subject tree: type "konu" (a lesson page) or "cat" (a folder); view is how
 * often the lesson was opened ("0" = new).
 */
public class CategorySubject {
    private String id;
    private String title;
    private String img;
    /**
     * Decides the entry's kind, lesson page or folder.
     */
    private String type;
    /**
     * Kept as text; a count check has to parse it, and "0" marks the lesson as new.
     */
    private String view;
    private String background;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }

    public String getImg() { return img; }
    public void setImg(String img) { this.img = img; }

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }

    public String getView() { return view; }
    public void setView(String view) { this.view = view; }

    public String getBackground() { return background; }
    public void setBackground(String background) { this.background = background; }
}
