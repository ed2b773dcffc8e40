/*
 * Flat holder for one broker evaluation row with ids, a name, a count, a type code, a score and
 * standard lots. Each getter and setter stores or returns its value unchanged, and toString
 * renders the fields as a single line for logging.
 */
package com.solvator.basiclib.net.model.newmodel.response;

/**
 * Describe:推荐经济商
 */

public class EvaluationBrokerBean {

    /**
     * Numeric fields default to 0 and BrokerName to null until set, so an unset id reads as 0.
     */
    private int BrokerId;
    private String BrokerName;
    private int BrokerUserId;
    private int EvaluationCount;
    private int EvaluationType;
    /**
     * Score and StandardLots are doubles, so toString prints them in Double.toString form, for
     * example 4.5, or 1.0E7 for ten million.
     */
    private double Score;
    private double StandardLots;
    private int UserType;

    /**
     * Not part of the toString output.
     */
    private int LabelId;

    public int getBrokerId() {
        return BrokerId;
    }

    public String getBrokerName() {
        return BrokerName;
    }

    public int getBrokerUserId() {
        return BrokerUserId;
    }

    public int getEvaluationCount() {
        return EvaluationCount;
    }

    public int getEvaluationType() {
        return EvaluationType;
    }

    public int getLabelId() {
        return LabelId;
    }

    public double getScore() {
        return Score;
    }

    public double getStandardLots() {
        return StandardLots;
    }

    public int getUserType() {
        return UserType;
    }

    public void setBrokerId(int BrokerId) {
        this.BrokerId = BrokerId;
    }

    public void setBrokerName(String BrokerName) {
        this.BrokerName = BrokerName;
    }

    public void setBrokerUserId(int BrokerUserId) {
        this.BrokerUserId = BrokerUserId;
    }

    public void setEvaluationCount(int EvaluationCount) {
        this.EvaluationCount = EvaluationCount;
    }

    public void setEvaluationType(int EvaluationType) {
        this.EvaluationType = EvaluationType;
    }


    public void setLabelId(int LabelId) {
        this.LabelId = LabelId;
    }

    public void setScore(double Score) {
        this.Score = Score;
    }

    public void setStandardLots(double StandardLots) {
        this.StandardLots = StandardLots;
    }

    public void setUserType(int UserType) {
        this.UserType = UserType;
    }

    @Override
    public String toString() {
        // Builds a one-line summary with the name in single quotes; a null name prints as
        // BrokerName='null' because string concatenation turns null into that text.
        return "EvaluationBrokerBean{" +
                "BrokerId=" + BrokerId +
                ", BrokerName='" + BrokerName + '\'' +
                ", BrokerUserId=" + BrokerUserId +
                ", EvaluationCount=" + EvaluationCount +
                ", EvaluationType=" + EvaluationType +
                ", Score=" + Score +
                ", StandardLots=" + StandardLots +
                ", UserType=" + UserType +
                '}';
    }
}
