/*
 * Carries an upgrade task's url and type, a list of brokers, and a list of tasks. Each broker has
 * an image url, width, height and id, and each task has a name, a target and a current count.
 * Every field is read-only through getters.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class FollowStarUpgradeTaskModel {
    private String url;
    private int taskType;
    private List<BrokersBean> brokers;
    private List<TasksBean> tasks;

    public String getUrl() {
        return url;
    }

    public int getTaskType() {
        return taskType;
    }

    public List<BrokersBean> getBrokers() {
        return brokers;
    }

    public List<TasksBean> getTasks() {
        return tasks;
    }

    public static class BrokersBean {
        private String imageUrl;
        private int imageWidth;
        private int imageHeight;
        private int brokerId;

        public String getImageUrl() {
            return imageUrl;
        }

        public int getImageWidth() {
            return imageWidth;
        }

        public int getImageHeight() {
            return imageHeight;
        }

        public int getBrokerId() {
            return brokerId;
        }
    }

    /**
     * Nothing here keeps current between 0 and target, so a caller working out what remains, for
     * example target 5 minus current 3 = 2, must handle a negative result.
     */
    public static class TasksBean {
        private String name;
        private int target;
        private int current;

        public String getName() {
            return name;
        }

        public int getTarget() {
            return target;
        }

        public int getCurrent() {
            return current;
        }
    }
}
