/*
 * Holds three strings for one photo entry with plain getters and setters; each field stays null
 * until its setter is called.
 */
package com.telrolia.global.activity;

public class PhotosListModel {
    /**
     * Package-private, so classes in this package can also read the fields directly.
     */
    String PhotoId,PhotoCategoryId,Logo;

    public String getPhotoId() {
        return PhotoId;
    }

    public void setPhotoId(String photoId) {
        PhotoId = photoId;
    }

    public String getPhotoCategoryId() {
        return PhotoCategoryId;
    }

    public void setPhotoCategoryId(String photoCategoryId) {
        PhotoCategoryId = photoCategoryId;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }
}
