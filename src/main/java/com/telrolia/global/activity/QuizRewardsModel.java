/*
 * Holds one entry as ten strings, each with a plain getter and setter and no checks, so every
 * field is null until set and amounts and ids stay as text.
 */
package com.telrolia.global.activity;

public class QuizRewardsModel {
    String chapterId;
    String chapterName;
    /**
     * Stored as text like totalAmount; nothing here parses or compares the two.
     */
    String estimationAmount;
    String organisedBy;
    String purpose;
    /**
     * QuizMyRewardsAdapter passes this through Integer.parseInt when the title is tapped, so it
     * must hold a decimal integer by then.
     */
    String serviceId;
    /**
     * Shown as the underlined, tappable text in QuizMyRewardsAdapter and sent along as the title
     * extra.
     */
    String serviceTitle;
    String serviceType;
    String shortDescription;
    /**
     * Displayed by QuizMyRewardsAdapter after a "$" sign exactly as stored.
     */
    String totalAmount;

    public String getServiceId() {
        return this.serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getChapterId() {
        return this.chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getServiceTitle() {
        return this.serviceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public String getServiceType() {
        return this.serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getOrganisedBy() {
        return this.organisedBy;
    }

    public void setOrganisedBy(String organisedBy) {
        this.organisedBy = organisedBy;
    }

    public String getPurpose() {
        return this.purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getShortDescription() {
        return this.shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getEstimationAmount() {
        return this.estimationAmount;
    }

    public void setEstimationAmount(String estimationAmount) {
        this.estimationAmount = estimationAmount;
    }

    public String getChapterName() {
        return this.chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getTotalAmount() {
        return this.totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
