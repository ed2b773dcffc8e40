package com.solvator.basiclib.net.model.newmodel.request;

public class FeedbackRequest {
    private String suggestion;
    private String phone;

    public String getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
