/*
 * Pairs a content id with a content type, both ints that the constructor sets and that setters can
 * change afterwards.
 */
package com.solvator.basiclib.net.model.newmodel.request;

public class DisinclinationRequest {
    /**
     * ContentId : 0
     * ContentType : 0
     */

    private int ContentId;
    private int ContentType;

    /**
     * The only constructor, so every instance starts with both values given by the caller.
     */
    public DisinclinationRequest(int contentId, int contentType) {
        ContentId = contentId;
        ContentType = contentType;
    }

    public int getContentId() {
        return ContentId;
    }

    public int getContentType() {
        return ContentType;
    }

    public void setContentId(int ContentId) {
        this.ContentId = ContentId;
    }

    public void setContentType(int ContentType) {
        this.ContentType = ContentType;
    }
}
