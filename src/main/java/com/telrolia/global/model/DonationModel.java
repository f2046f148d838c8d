/*
 * Holds three text values and three integers in mutable fields, read and written through plain
 * accessors with no validation or derived state. The fields have no access modifier, so classes in
 * this package can also read and write them directly.
 */
package com.telrolia.global.model;

public class DonationModel {

    String Field1;
    String ServiceTitle;
    String DocumentUrl;
    /**
     * Until set, these three ints read as 0 and the strings above read as null.
     */
    int EstimationAmount, ServiceId, ChapterId;

    public String getServiceTitle() {
        return ServiceTitle;
    }

    public void setServiceTitle(String serviceTitle) {
        ServiceTitle = serviceTitle;
    }


    public int getEstimationAmount() {
        return EstimationAmount;
    }

    public String getDocumentUrl() {
        return DocumentUrl;
    }

    public void setDocumentUrl(String documentUrl) {
        DocumentUrl = documentUrl;
    }

    public String getField1() {
        return Field1;
    }

    public void setField1(String field1) {
        Field1 = field1;
    }

    /**
     * Returns the same field as getEstimationAmount, as an int.
     */
    public int isEstimationAmount() {
        return EstimationAmount;
    }

    public void setEstimationAmount(int estimationAmount) {
        EstimationAmount = estimationAmount;
    }

    public int getServiceId() {
        return ServiceId;
    }

    public void setServiceId(int serviceId) {
        ServiceId = serviceId;
    }

    public int getChapterId() {
        return ChapterId;
    }

    public void setChapterId(int chapterId) {
        ChapterId = chapterId;
    }
}
