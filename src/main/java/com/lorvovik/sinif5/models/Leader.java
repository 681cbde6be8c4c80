/*
 * Plain holder for one ranking row; every value, point and rank included, is kept as text.
 */
package com.lorvovik.sinif5.models;

/**
 * One leaderboard row as the server sends it; an id of "user" marks the caller's own row.
 */
public class Leader {
    /**
     * Compared against "user" to find the caller's own row.
     */
    private String id;
    private String avatar;
    /**
     * Text, so sorting or arithmetic needs parsing first; rank is likewise text as sent.
     */
    private String point;
    private String rank;
    private String username;

    public Leader() {
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }

    public String getPoint() { return point; }
    public void setPoint(String point) { this.point = point; }

    public String getRank() { return rank; }
    public void setRank(String rank) { this.rank = rank; }

    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
}
