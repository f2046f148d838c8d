/*
 * Plain data holder used by several list screens, with a getter and setter pair for most fields
 * and no logic of its own. Most values are kept as Strings. The sponsor id and sponsor category id
 * are ints. Setters store whatever they are given, null included, with no checks. SponsorsActivity
 * fills only the two sponsor ids, SponsorLogo and RedirectUrl from each sponsor entry, and
 * SponsorsListAdapter reads only getSponsorLogo.
 */
package com.telrolia.global.activity;

import java.util.ArrayList;

public class SponsorsListModel {
    /**
     * Package-private, so classes in this package can read or write these fields without going
     * through the accessors. Any field never set stays null.
     */
    String CategoryName,EventCategoryId,Type,CommitteeCategoryId,PhotoCategoryId,PhotosCount,Logo,WebsiteBannerId,DisplayOrder,
            UpdatedBy,InsertedTime,CPhotoCategoryId,EventId,EventName,StartDate,EndDate,RegistrationStartDate,RegistrationEndDate,MemberCount,Title,
            Location,City,Target,NewsId,ZipCode,StateName,EventDetails,IsRegistration,ContactEmail,EventCategory,NewsText,ImageUrl,
            PostDate,PostedBy,BannerUrl,BannerTitle,UpdatedTime,PostedDate,PhotoId,aksharaDeepikaId,chapterId,documentUrl,orderNo,isActive,pdf,
            bannerUrl,title;
    /**
     * Accessed only through getYear and setYear, and null until set.
     */
    String Year;
    /**
     * Starts as an empty list, so getLogoArray returns a non-null list until setLogoArray is given
     * null.
     */
    ArrayList<String> logoArray=new ArrayList<>();


    /**
     * Returns the value from setPhotoId, or null if it was never called.
     */
    public String getPhotoId() {
        return PhotoId;
    }

    public String getAksharaDeepikaId() {
        return aksharaDeepikaId;
    }

    public void setAksharaDeepikaId(String aksharaDeepikaId) {
        this.aksharaDeepikaId = aksharaDeepikaId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    public void setDocumentUrl(String documentUrl) {
        this.documentUrl = documentUrl;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getIsActive() {
        return isActive;
    }

    public void setIsActive(String isActive) {
        this.isActive = isActive;
    }

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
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


    /**
     * Logo is separate from SponsorLogo. The sponsor grid reads only SponsorLogo.
     */
    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getUpdatedBy() {
        return UpdatedBy;
    }

    public void setUpdatedBy(String updatedBy) {
        UpdatedBy = updatedBy;
    }

    public String getInsertedTime() {
        return InsertedTime;
    }

    public void setInsertedTime(String insertedTime) {
        InsertedTime = insertedTime;
    }

    public String getCPhotoCategoryId() {
        return CPhotoCategoryId;
    }

    public void setCPhotoCategoryId(String CPhotoCategoryId) {
        this.CPhotoCategoryId = CPhotoCategoryId;
    }

    public String getPhotosCount() {
        return PhotosCount;
    }

    public void setPhotosCount(String PhotosCount) {
        this.PhotosCount = PhotosCount;
    }

    public ArrayList<String> getLogoArray() {
        return logoArray;
    }

    /**
     * Replaces the list reference itself rather than copying its items.
     */
    public void setLogoArray(ArrayList<String> logoArray) {
        this.logoArray = logoArray;
    }

    public String getCommitteeCategoryId() {
        return CommitteeCategoryId;
    }

    public void setCommitteeCategoryId(String committeeCategoryId) {
        CommitteeCategoryId = committeeCategoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * Display order is held as text, so sorting on it compares characters, not numbers.
     */
    public String getDisplayOrder() {
        return DisplayOrder;
    }

    public void setDisplayOrder(String displayOrder) {
        DisplayOrder = displayOrder;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public String getNewsId() {
        return NewsId;
    }

    public void setNewsId(String newsId) {
        NewsId = newsId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getNewsText() {
        return NewsText;
    }

    public void setNewsText(String newsText) {
        NewsText = newsText;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public String getPostDate() {
        return PostDate;
    }

    public void setPostDate(String postDate) {
        PostDate = postDate;
    }

    public String getPostedBy() {
        return PostedBy;
    }

    public void setPostedBy(String postedBy) {
        PostedBy = postedBy;
    }

    public String getWebsiteBannerId() {
        return WebsiteBannerId;
    }

    public void setWebsiteBannerId(String websiteBannerId) {
        WebsiteBannerId = websiteBannerId;
    }

    public String getBannerTitle() {
        return BannerTitle;
    }

    public void setBannerTitle(String bannerTitle) {
        BannerTitle = bannerTitle;
    }

    public String getTarget() {
        return Target;
    }

    public void setTarget(String target) {
        Target = target;
    }

    public String getPostedDate() {
        return PostedDate;
    }

    public void setPostedDate(String postedDate) {
        PostedDate = postedDate;
    }

    public String getEventId() {
        return EventId;
    }

    public void setEventId(String eventId) {
        EventId = eventId;
    }

    public String getEventName() {
        return EventName;
    }

    public void setEventName(String eventName) {
        EventName = eventName;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getRegistrationStartDate() {
        return RegistrationStartDate;
    }

    public void setRegistrationStartDate(String registrationStartDate) {
        RegistrationStartDate = registrationStartDate;
    }

    public String getRegistrationEndDate() {
        return RegistrationEndDate;
    }

    public void setRegistrationEndDate(String registrationEndDate) {
        RegistrationEndDate = registrationEndDate;
    }

    /**
     * Reads the capitalised BannerUrl field, which is the one setBannerUrl writes.
     */
    public String getBannerUrl() {
        return BannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        BannerUrl = bannerUrl;
    }

    public String getEventCategoryId() {
        return EventCategoryId;
    }

    public void setEventCategoryId(String eventCategoryId) {
        EventCategoryId = eventCategoryId;
    }

    public String getMemberCount() {
        return MemberCount;
    }

    public void setMemberCount(String memberCount) {
        MemberCount = memberCount;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getStateName() {
        return StateName;
    }

    public void setStateName(String stateName) {
        StateName = stateName;
    }

    public String getZipCode() {
        return ZipCode;
    }

    public void setZipCode(String zipCode) {
        ZipCode = zipCode;
    }

    public String getEventDetails() {
        return EventDetails;
    }

    public void setEventDetails(String eventDetails) {
        EventDetails = eventDetails;
    }

    public String getIsRegistration() {
        return IsRegistration;
    }

    public void setIsRegistration(String isRegistration) {
        IsRegistration = isRegistration;
    }

    public String getContactEmail() {
        return ContactEmail;
    }

    public void setContactEmail(String contactEmail) {
        ContactEmail = contactEmail;
    }

    public String getEventCategory() {
        return EventCategory;
    }

    public void setEventCategory(String eventCategory) {
        EventCategory = eventCategory;
    }

    public String getUpdatedTime() {
        return UpdatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        UpdatedTime = updatedTime;
    }

    /**
     * Holds the logoUrl string from each sponsor entry. SponsorsListAdapter passes it straight to
     * Picasso.
     */
    public String getSponsorLogo() {
        return SponsorLogo;
    }

    public void setSponsorLogo(String sponsorLogo) {
        SponsorLogo = sponsorLogo;
    }

    /**
     * Declared here beside its accessors, and set by setSponsorLogo during the sponsor parse.
     */
    String SponsorLogo;

    /**
     * Holds the redirectUrl string from each sponsor entry as given.
     */
    public String getRedirectUrl() {
        return RedirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        RedirectUrl = redirectUrl;
    }

    String RedirectUrl;

    /**
     * Parsed with getInt, so a sponsorId that is not numeric fails the whole sponsor parse.
     */
    public int getSponsorId() {
        return SponsorId;
    }

    public void setSponsorId(int sponsorId) {
        SponsorId = sponsorId;
    }

    public int getSponsorCategoryId() {
        return SponsorCategoryId;
    }

    public void setSponsorCategoryId(int sponsorCategoryId) {
        SponsorCategoryId = sponsorCategoryId;
    }

    /**
     * Default to 0 until set, unlike the String fields, which default to null.
     */
    int SponsorId;
    int SponsorCategoryId;

}
