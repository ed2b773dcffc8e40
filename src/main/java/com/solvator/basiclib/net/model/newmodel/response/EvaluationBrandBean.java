/*
 * Carries one brand evaluation: the brand, subject and brand user it concerns, the kind of
 * evaluation and of user behind it, the score, and a standard-lots figure. Every field is a plain
 * getter and setter pair with no validation. The class is Serializable, so an instance can travel
 * in serialized form.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class EvaluationBrandBean implements java.io.Serializable {
    private int brandId;
    private int evaluationType;
    private int userType;
    /**
     * A double, so fractional scores keep their decimals; this class fixes no scale or range for
     * it.
     */
    private double score;
    private int brandUserId;
    private int subjectId;
    private String brandName;

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getEvaluationType() {
        return evaluationType;
    }

    public void setEvaluationType(int evaluationType) {
        this.evaluationType = evaluationType;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getBrandUserId() {
        return brandUserId;
    }

    public void setBrandUserId(int brandUserId) {
        this.brandUserId = brandUserId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Declared after the other accessors but is an ordinary field like the rest; it reads 0.0
     * until set.
     */
    private double standardLots;

    public double getStandardLots() {
        return standardLots;
    }

    public void setStandardLots(double standardLots) {
        this.standardLots = standardLots;
    }
}
