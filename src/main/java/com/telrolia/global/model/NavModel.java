/*
 * Mutable holder pairing a chapter name with its integer id; until set, the id reads 0 and the
 * name null.
 */
package com.telrolia.global.model;

public class NavModel {

    String ChapterName;
    int ChapterId;

    public int getChapterId() {
        return ChapterId;
    }

    public void setChapterId(int chapterId) {
        ChapterId = chapterId;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }

}
