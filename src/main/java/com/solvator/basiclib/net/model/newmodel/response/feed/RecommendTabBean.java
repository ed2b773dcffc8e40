/*
 * Describes one recommend tab through four mutable fields, an int id and type and two name
 * strings, each read and written directly.
 */
package com.solvator.basiclib.net.model.newmodel.response.feed;

public class RecommendTabBean {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * sceneEnName and sceneShowName are separate strings; nothing here derives one from the other.
     */
    private String sceneEnName;

    public String getSceneEnName() {
        return sceneEnName;
    }

    public void setSceneEnName(String sceneEnName) {
        this.sceneEnName = sceneEnName;
    }

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String sceneShowName;

    public String getSceneShowName() {
        return sceneShowName;
    }

    public void setSceneShowName(String sceneShowName) {
        this.sceneShowName = sceneShowName;
    }
}
