/*
 * Adds per-option answer counts to CategoryQuestions, so the same question fields serve the review
 * screen.
 */
package com.lorvovik.sinif5.models;

/**
 * One question of a finished test as the review screen shows it: the question fields plus c1..c5,
 * how many answers each option A..E has had (integer text).
 */
public class QuestionsList extends CategoryQuestions {
    /**
     * c1..c5 line up with opt1..opt5 and letters A..E; they must be parsed before they can be
     * summed or compared.
     */
    private String c1;
    private String c2;
    private String c3;
    private String c4;
    private String c5;

    public String getC1() { return c1; }
    public void setC1(String c1) { this.c1 = c1; }

    public String getC2() { return c2; }
    public void setC2(String c2) { this.c2 = c2; }

    public String getC3() { return c3; }
    public void setC3(String c3) { this.c3 = c3; }

    public String getC4() { return c4; }
    public void setC4(String c4) { this.c4 = c4; }

    public String getC5() { return c5; }
    public void setC5(String c5) { this.c5 = c5; }
}
