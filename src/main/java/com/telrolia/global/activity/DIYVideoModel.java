/*
 * A plain mutable holder read by DIYCommiteeAdapter; every field stays null until its setter runs.
 */
package com.telrolia.global.activity;

/**
 * One committee member: name, photo, designation (kept as categoryName) and type.
 */
public class DIYVideoModel {
    /**
     * The fields are package-private, so classes in this package can read them without the
     * getters.
     */
    String name, imageUrl, categoryName, type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setType(String type) {
        this.type = type;
    }
}
