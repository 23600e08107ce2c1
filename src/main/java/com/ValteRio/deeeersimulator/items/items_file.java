/*
 * Holds ten String values for one guide, each reached only through its own getter and setter pair.
 * Nothing is checked, trimmed or derived, so a getter returns exactly what its setter last stored.
 */
package com.ValteRio.deeeersimulator.items;

/**
 * One guide from the "GuideList" of the JSON file, as the fragments fill it and the adapters read
 * it.
 */
public class items_file {
    /**
     * Every field starts null and stays null until its setter runs, so a value that a caller never
     * set reads back as null, not as an empty string. Setters store null and empty strings
     * unchanged, and the same instance can be refilled by calling a setter again.
     */
    private String name, iconURL, txt_1, txt_2, txt_3, img_1, img_2, img_3, videoURL, screen_fixed;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public String getTxt_1() {
        return txt_1;
    }

    public void setTxt_1(String txt_1) {
        this.txt_1 = txt_1;
    }

    public String getTxt_2() {
        return txt_2;
    }

    public void setTxt_2(String txt_2) {
        this.txt_2 = txt_2;
    }

    public String getTxt_3() {
        return txt_3;
    }

    public void setTxt_3(String txt_3) {
        this.txt_3 = txt_3;
    }

    public String getImg_1() {
        return img_1;
    }

    public void setImg_1(String img_1) {
        this.img_1 = img_1;
    }

    public String getImg_2() {
        return img_2;
    }

    public void setImg_2(String img_2) {
        this.img_2 = img_2;
    }

    public String getImg_3() {
        return img_3;
    }

    public void setImg_3(String img_3) {
        this.img_3 = img_3;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public String getScreen_fixed() {
        return screen_fixed;
    }

    public void setScreen_fixed(String screen_fixed) {
        this.screen_fixed = screen_fixed;
    }
}
