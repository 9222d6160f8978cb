/*
 * Holds one sound entry: an id, a resource id, a title, a subtitle and real_name. Each field has a
 * plain getter and setter that store or return the value without checks.
 */
package com.solvevia.nahiyehmoghadaseh.liveall.Utils;

public class SoundStructure {

    int id;
    int resid;
    String title;
    String subtitle;
    String real_name;

    /**
     * Takes the values in field order and stores them unchanged. Nothing here validates id or
     * resid or relates them to each other.
     */
    public SoundStructure(int id,int      resid,String title,String subtitle,String real_name) {
        this.id = id;
        this.resid = resid;
        this.title = title;
        this.subtitle = subtitle;
        this.real_name = real_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }

    public int getResid() {
        return resid;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public  void setSubtitle(String subtitle){
        this.subtitle = subtitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getReal_name() {
        return real_name;
    }
}
