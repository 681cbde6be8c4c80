/*
 * Plain holder for one test question. Screens fill it through its setters, for example from stored
 * JSON items. Every value is kept as text, flags and the answer letter included.
 */
package com.lorvovik.sinif5.models;

/**
 * One test question. All fields are strings: answer is the letter "A".."E", an option "eyoktur"
 * means the option does not exist, ads and fav are "1" or "0".
 */
public class CategoryQuestions {
    /**
     * The key used to remove this question from the wrong-answer store.
     */
    private String id;
    private String question;
    /**
     * Compared as text, so it must hold exactly the letter form described above.
     */
    private String answer;
    /**
     * A string flag, not a boolean; the wrong-answer screen always sets it to "0".
     */
    private String ads;
    /**
     * opt1..opt5 map in order to the letters A..E; any of them may carry the "eyoktur" marker.
     */
    private String opt1;
    private String opt2;
    private String opt3;
    private String opt4;
    private String opt5;
    /**
     * Same "1"/"0" text convention as ads.
     */
    private String fav;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    public String getQuestion() { return question; }
    public void setQuestion(String question) { this.question = question; }

    public String getAnswer() { return answer; }
    public void setAnswer(String answer) { this.answer = answer; }

    public String getAds() { return ads; }
    public void setAds(String ads) { this.ads = ads; }

    public String getOpt1() { return opt1; }
    public void setOpt1(String opt1) { this.opt1 = opt1; }

    public String getOpt2() { return opt2; }
    public void setOpt2(String opt2) { this.opt2 = opt2; }

    public String getOpt3() { return opt3; }
    public void setOpt3(String opt3) { this.opt3 = opt3; }

    public String getOpt4() { return opt4; }
    public void setOpt4(String opt4) { this.opt4 = opt4; }

    public String getOpt5() { return opt5; }
    public void setOpt5(String opt5) { this.opt5 = opt5; }

    public String getFav() { return fav; }
    public void setFav(String fav) { this.fav = fav; }
}
