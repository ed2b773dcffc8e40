/*
 * Describes how one symbol is followed: its direction, follow type and size, a lock flag, a
 * strategy type and display texts. The nested SendRiskSymbol carries the same follow fields plus
 * an account index and the symbol. getString(Context, report) joins direction, type and size into
 * one line, and every class here is Serializable.
 */
package com.solvator.basiclib.net.model.newmodel.riskcontrol;

public class RiskSymbol implements java.io.Serializable {
    private String symbol;
    private String description;
    /**
     * Stored text returned by the no-argument getString; it is separate from the line that
     * getString(Context, report) builds, and neither updates the other.
     */
    private String string;
    private String direction;
    /**
     * A float, so a value such as 0.1 is held only approximately before it is formatted.
     */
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

    /**
     * A slimmer companion of RiskSymbol: the follow fields without description or display text,
     * plus accountIndex. Nothing here copies values from a RiskSymbol, so a caller must set each
     * one.
     */
    public static class SendRiskSymbol implements java.io.Serializable {
        private String direction;
        private String followType;
        private boolean locked;
        private float followSize;
        private String strategyType;

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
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

        public float getFollowSize() {
            return followSize;
        }

        public void setFollowSize(float followSize) {
            this.followSize = followSize;
        }

        public String getStrategyType() {
            return strategyType;
        }

        public void setStrategyType(String strategyType) {
            this.strategyType = strategyType;
        }

        /**
         * These two have setters but no getters, so once set they can be read only through
         * serialization or field-level mapping.
         */
        private int accountIndex;
        private String symbol;

        public void setAccountIndex(int accountIndex) {
            this.accountIndex = accountIndex;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }

    /** the symbol's follow setting as one line: direction, follow type and size */
    public String getString(android.content.Context context, com.solvator.basiclib.net.model.newmodel.response.VALLFollowReportModel report) {
        // Each non-null part gets one trailing space and the size always comes last. For example,
        // direction Buy, a null followType and followSize 0.5 give "Buy " followed by the
        // formatted 0.5. An empty direction still adds its space, so the line would then start
        // with one.
        StringBuilder text = new StringBuilder();
        if (direction != null) text.append(direction).append(' ');
        if (followType != null) text.append(followType).append(' ');
        text.append(com.solvator.basiclib.utils.DoubleUtil.formatDecimal(followSize, 2));
        return text.toString();
    }
}
