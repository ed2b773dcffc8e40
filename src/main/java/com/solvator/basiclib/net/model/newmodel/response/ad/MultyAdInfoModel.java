/*
 * Groups several ads under one shared height and width; each ResultBean in result holds only an
 * id, an image and a link, so no entry carries a size of its own.
 */
package com.solvator.basiclib.net.model.newmodel.response.ad;

import java.util.List;

public class MultyAdInfoModel {
    private int height;
    private int width;
    /**
     * Null until set, and a null list and an empty list are different states for callers.
     */
    private List<ResultBean> result;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested, so instances need no outer MultyAdInfoModel.
     */
    public static class ResultBean {
        private int id;
        private String image;
        private String mainLink;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getMainLink() {
            return mainLink;
        }

        public void setMainLink(String mainLink) {
            this.mainLink = mainLink;
        }
    }
}
