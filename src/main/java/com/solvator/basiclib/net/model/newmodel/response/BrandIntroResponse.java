package com.solvator.basiclib.net.model.newmodel.response;

public class BrandIntroResponse {
    private String intro;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }
}
