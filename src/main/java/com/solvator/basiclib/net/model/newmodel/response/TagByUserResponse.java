/*
 * Describes one tag for a user, with two image forms and names in two languages, held in get and
 * set pairs with no checks.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class TagByUserResponse {
    /**
     * Image given as text, next to the int form in pictureRes; the class keeps both and does not
     * choose between them.
     */
    private String picture;
    /**
     * An int image reference set by callers, independent of picture.
     */
    private int pictureRes;
    /**
     * Int image for the home page, paired with the colour text in pictureInHomePageColor.
     */
    private int pictureInHomePage;
    private String nameInEnglish;
    /**
     * Colour kept as text; nothing here parses or checks it.
     */
    private String pictureInHomePageColor;
    private String nameInChinese;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getPictureRes() {
        return pictureRes;
    }

    public void setPictureRes(int pictureRes) {
        this.pictureRes = pictureRes;
    }

    public int getPictureInHomePage() {
        return pictureInHomePage;
    }

    public void setPictureInHomePage(int pictureInHomePage) {
        this.pictureInHomePage = pictureInHomePage;
    }

    public String getNameInEnglish() {
        return nameInEnglish;
    }

    public void setNameInEnglish(String nameInEnglish) {
        this.nameInEnglish = nameInEnglish;
    }

    public String getPictureInHomePageColor() {
        return pictureInHomePageColor;
    }

    public void setPictureInHomePageColor(String pictureInHomePageColor) {
        this.pictureInHomePageColor = pictureInHomePageColor;
    }

    public String getNameInChinese() {
        return nameInChinese;
    }

    public void setNameInChinese(String nameInChinese) {
        this.nameInChinese = nameInChinese;
    }
}
