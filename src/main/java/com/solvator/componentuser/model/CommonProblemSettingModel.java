/*
 * Mutable holder pairing a title with its content text. It is filled either through the
 * no-argument constructor and the setters, or through the two-argument constructor.
 */
package com.solvator.componentuser.model;

public class CommonProblemSettingModel {
    private String title;
    private String content;

    public CommonProblemSettingModel() {
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // A null field prints as the word null inside the quotes, for example title='null'.
        return "CommonProblemSettingModel{" +
                "title='" + title + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    public CommonProblemSettingModel(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
