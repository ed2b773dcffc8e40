/*
 * Carries an account-rating reply as plain fields and lets Android pass it between components as a
 * Parcel. The outer object holds a nested GradeScoreBean plus five doubles, and the bean repeats
 * those five names and adds a double gradeScore of its own. On a Parcel round trip,
 * CREATOR.createFromParcel calls the protected Parcel constructor, which must read fields in
 * exactly the order writeToParcel wrote them. The outer writer hands the nested bean to its own
 * writeToParcel through writeParcelable, and the outer reader restores it through readParcelable.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcelable;
import android.os.Parcel;
public class GetAccountRatingResponse implements Parcelable {
    /**
     * Holds a nested bean, unlike the double of the same name inside GradeScoreBean. It may be
     * null: writeParcelable records null as a marker, and readParcelable returns null for that
     * marker.
     */
    private GradeScoreBean gradeScore;
    private double lowerPartialStdDev;
    private double maxDrawdown;
    private double fundSize;
    private double nonluckyProfitRoi;
    private double timeWeightedRoi;

    /**
     * Returns the bean object itself, so changes made through it are also seen by this response.
     */
    public GradeScoreBean getGradeScore() {
        return gradeScore;
    }

    public void setGradeScore(GradeScoreBean gradeScore) {
        this.gradeScore = gradeScore;
    }

    public double getLowerPartialStdDev() {
        return lowerPartialStdDev;
    }

    public void setLowerPartialStdDev(double lowerPartialStdDev) {
        this.lowerPartialStdDev = lowerPartialStdDev;
    }

    public double getMaxDrawdown() {
        return maxDrawdown;
    }

    public void setMaxDrawdown(double maxDrawdown) {
        this.maxDrawdown = maxDrawdown;
    }

    public double getFundSize() {
        return fundSize;
    }

    public void setFundSize(double fundSize) {
        this.fundSize = fundSize;
    }

    public double getNonluckyProfitRoi() {
        return nonluckyProfitRoi;
    }

    public void setNonluckyProfitRoi(double nonluckyProfitRoi) {
        this.nonluckyProfitRoi = nonluckyProfitRoi;
    }

    public double getTimeWeightedRoi() {
        return timeWeightedRoi;
    }

    public void setTimeWeightedRoi(double timeWeightedRoi) {
        this.timeWeightedRoi = timeWeightedRoi;
    }

    /**
     * Static nested type, so its CREATOR can build it without an outer instance. It is flattened
     * on its own as six consecutive doubles.
     */
    public static class GradeScoreBean implements Parcelable {
        private double gradeScore;
        private double lowerPartialStdDev;
        private double maxDrawdown;
        private double fundSize;
        private double nonluckyProfitRoi;
        private double timeWeightedRoi;

        public double getGradeScore() {
            return gradeScore;
        }

        public void setGradeScore(double gradeScore) {
            this.gradeScore = gradeScore;
        }

        public double getLowerPartialStdDev() {
            return lowerPartialStdDev;
        }

        public void setLowerPartialStdDev(double lowerPartialStdDev) {
            this.lowerPartialStdDev = lowerPartialStdDev;
        }

        public double getMaxDrawdown() {
            return maxDrawdown;
        }

        public void setMaxDrawdown(double maxDrawdown) {
            this.maxDrawdown = maxDrawdown;
        }

        public double getFundSize() {
            return fundSize;
        }

        public void setFundSize(double fundSize) {
            this.fundSize = fundSize;
        }

        public double getNonluckyProfitRoi() {
            return nonluckyProfitRoi;
        }

        public void setNonluckyProfitRoi(double nonluckyProfitRoi) {
            this.nonluckyProfitRoi = nonluckyProfitRoi;
        }

        public double getTimeWeightedRoi() {
            return timeWeightedRoi;
        }

        public void setTimeWeightedRoi(double timeWeightedRoi) {
            this.timeWeightedRoi = timeWeightedRoi;
        }

        /**
         * Leaves every double at 0.0 until the setters fill them in.
         */
        public GradeScoreBean() {
        }

        /**
         * Reads the six doubles in the same order writeToParcel writes them. A Parcel carries no
         * field names, so swapping two reads would silently put, for example, the drawdown value
         * into fundSize.
         */
        protected GradeScoreBean(Parcel in) {
            gradeScore = in.readDouble();
            lowerPartialStdDev = in.readDouble();
            maxDrawdown = in.readDouble();
            fundSize = in.readDouble();
            nonluckyProfitRoi = in.readDouble();
            timeWeightedRoi = in.readDouble();
        }

        /**
         * Each double takes eight bytes, so the bean adds 48 bytes to the parcel. Flags is ignored
         * because none of these fields is itself Parcelable.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(gradeScore);
            dest.writeDouble(lowerPartialStdDev);
            dest.writeDouble(maxDrawdown);
            dest.writeDouble(fundSize);
            dest.writeDouble(nonluckyProfitRoi);
            dest.writeDouble(timeWeightedRoi);
        }

        /**
         * Zero declares that the flattened data holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this public static final field named CREATOR by reflection when
         * unparcelling. newArray lets callers build typed arrays of beans.
         */
        public static final Creator<GradeScoreBean> CREATOR = new Creator<GradeScoreBean>() {
            @Override
            public GradeScoreBean createFromParcel(Parcel in) {
                return new GradeScoreBean(in);
            }

            @Override
            public GradeScoreBean[] newArray(int size) {
                return new GradeScoreBean[size];
            }
        };
    }

    /**
     * Leaves gradeScore null and the five doubles at 0.0 until setters run.
     */
    public GetAccountRatingResponse() {
    }

    /**
     * Reads the nested bean first, passing its class loader so Parcel can locate
     * GradeScoreBean.CREATOR. It then reads the five doubles in write order.
     */
    protected GetAccountRatingResponse(Parcel in) {
        gradeScore = in.readParcelable(GradeScoreBean.class.getClassLoader());
        lowerPartialStdDev = in.readDouble();
        maxDrawdown = in.readDouble();
        fundSize = in.readDouble();
        nonluckyProfitRoi = in.readDouble();
        timeWeightedRoi = in.readDouble();
    }

    /**
     * Writes the nested bean first and passes flags down to it. The Parcel constructor depends on
     * exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(gradeScore, flags);
        dest.writeDouble(lowerPartialStdDev);
        dest.writeDouble(maxDrawdown);
        dest.writeDouble(fundSize);
        dest.writeDouble(nonluckyProfitRoi);
        dest.writeDouble(timeWeightedRoi);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Entry point for readParcelable and for Intent or Bundle extras. createFromParcel hands the
     * parcel straight to the protected constructor.
     */
    public static final Creator<GetAccountRatingResponse> CREATOR = new Creator<GetAccountRatingResponse>() {
        @Override
        public GetAccountRatingResponse createFromParcel(Parcel in) {
            return new GetAccountRatingResponse(in);
        }

        @Override
        public GetAccountRatingResponse[] newArray(int size) {
            return new GetAccountRatingResponse[size];
        }
    };
}
