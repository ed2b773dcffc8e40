package com.solvator.basiclib.widget.emoji;

/** an emoticon: its name as typed in text and its image */
public class EmoticonsModel {

    private final String name;
    private final int imageRes;

    public EmoticonsModel(String name, int imageRes) {
        this.name = name;
        this.imageRes = imageRes;
    }

    public String getName() {
        return name;
    }

    public int getImageRes() {
        return imageRes;
    }
}
