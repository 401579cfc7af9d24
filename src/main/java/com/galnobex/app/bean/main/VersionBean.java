/*
 * Plain holder with a getter and setter for each of its seven fields, which stay 0 or null until
 * set.
 */
package com.galnobex.app.bean.main;

public class VersionBean {

    private int update;
    private String title;
    private String desc;
    private String version;
    private String link;
    /**
     * Like update and new_guide, an int with no range check; the bean itself gives no meaning to
     * any particular value.
     */
    private int force;


    private int new_guide;

    public int getNew_guide() {
        return new_guide;
    }

    public void setNew_guide(int new_guide) {
        this.new_guide = new_guide;
    }

    public int getUpdate() {
        return update;
    }

    public void setUpdate(int update) {
        this.update = update;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

}
