package com.solvator.basiclib.net.model.newmodel.riskcontrol;

public class RiskSymbol {
    private String symbol;
    private String description;
    private String string;
    private String direction;
    private float followSize;
    private String followType;
    private boolean locked;
    private String strategyType;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getString() {
        return string;
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public float getFollowSize() {
        return followSize;
    }

    public void setFollowSize(float followSize) {
        this.followSize = followSize;
    }

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public String getStrategyType() {
        return strategyType;
    }

    public void setStrategyType(String strategyType) {
        this.strategyType = strategyType;
    }

    public static class SendRiskSymbol {
        private String direction;
        private int followType;
        private boolean locked;
        private int followSize;
        private String strategyType;

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }

        public int getFollowType() {
            return followType;
        }

        public void setFollowType(int followType) {
            this.followType = followType;
        }

        public boolean isLocked() {
            return locked;
        }

        public void setLocked(boolean locked) {
            this.locked = locked;
        }

        public int getFollowSize() {
            return followSize;
        }

        public void setFollowSize(int followSize) {
            this.followSize = followSize;
        }

        public String getStrategyType() {
            return strategyType;
        }

        public void setStrategyType(String strategyType) {
            this.strategyType = strategyType;
        }
    }
}
