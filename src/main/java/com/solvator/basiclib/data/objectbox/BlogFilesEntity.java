package com.solvator.basiclib.data.objectbox;

/**
 * A file (image) of a long-blog draft, kept as JSON with the draft.
 */
public class BlogFilesEntity {
    public String imageId;
    public String Url;
    public String ContentType;
    public int ExtType;
    public String ExtContent;
}
