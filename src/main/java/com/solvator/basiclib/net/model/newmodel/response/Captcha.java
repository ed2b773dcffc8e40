package com.solvator.basiclib.net.model.newmodel.response;

/** A picture captcha: the token it was issued for and the picture as base64 (PNG/JPEG bytes). */
public class Captcha {
    private String token;
    private String image;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
