package com.solvator.basiclib.net.model.newmodel.response;

import java.util.List;

public class FollowStarUpgradeTaskModel {
    private String url;
    private double taskType;
    private String brokers;
    private List<String> tasks;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public double getTaskType() {
        return taskType;
    }

    public void setTaskType(double taskType) {
        this.taskType = taskType;
    }

    public String getBrokers() {
        return brokers;
    }

    public void setBrokers(String brokers) {
        this.brokers = brokers;
    }

    public List<String> getTasks() {
        return tasks;
    }

    public void setTasks(List<String> tasks) {
        this.tasks = tasks;
    }
}
