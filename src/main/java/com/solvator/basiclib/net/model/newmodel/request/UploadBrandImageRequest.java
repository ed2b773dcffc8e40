/*
 * Holds an int Id and two Strings, Cover and Icon, with matching getters and setters.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class UploadBrandImageRequest {
    /**
     * The fields are public, so callers can change them without going through the setters.
     */
    public int Id;
    public String Cover;
    public String Icon;

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getCover() {
        return Cover;
    }

    public void setCover(String Cover) {
        this.Cover = Cover;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }
}
