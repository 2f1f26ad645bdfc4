/*
 * Carries two strings, insImg and quality; the fields are package-private, so same-package code
 * can bypass the accessors.
 */
package com.tool.bean;

public class Vehicle {
    String insImg;
    String quality;

    public String getInsImg() {
        return insImg;
    }

    public void setInsImg(String insImg) {
        this.insImg = insImg;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }
}
