package com.lorvovik.sinif5.models;

/**
 * One question of a finished test as the review screen shows it: the question fields plus c1..c5,
 * how many answers each option A..E has had (integer text).
 */
public class QuestionsList {
    private String id;
    private String question;
    private String answer;
    private String ads;
    private String opt1;
    private String opt2;
    private String opt3;
    private String opt4;
    private String opt5;
    private String c1;
    private String c2;
    private String c3;
    private String c4;
    private String c5;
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

    public String getFav() { return fav; }
    public void setFav(String fav) { this.fav = fav; }
}
