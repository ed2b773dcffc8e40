/*
 * Carries nine integer counters: eight with one-letter names plus systemMessage. Apart from
 * getters and setters, it supports Android parcelling, where writeToParcel and the private Parcel
 * constructor share one fixed field order. It also supports value equality, where equals and
 * hashCode let two instances be compared or used as map keys.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcel;
import android.os.Parcelable;

public class RemindNewsModel implements Parcelable {

    private int u;
    private int f;
    private int c;
    private int a;
    private int t;
    private int b;
    private int m;
    private int p;
    private int systemMessage;

    public int getA() {
        return a;
    }

    public int getB() {
        return b;
    }

    public int getC() {
        return c;
    }

    public int getF() {
        return f;
    }

    public int getM() {
        return m;
    }

    public int getP() {
        return p;
    }

    public int getSystemMessage() {
        return systemMessage;
    }

    public int getT() {
        return t;
    }

    public int getU() {
        return u;
    }

    public void setA(int a) {
        this.a = a;
    }

    public void setB(int b) {
        this.b = b;
    }

    public void setC(int c) {
        this.c = c;
    }

    public void setF(int f) {
        this.f = f;
    }

    public void setM(int m) {
        this.m = m;
    }

    public void setP(int p) {
        this.p = p;
    }

    public void setSystemMessage(int systemMessage) {
        this.systemMessage = systemMessage;
    }

    public void setT(int t) {
        this.t = t;
    }

    public void setU(int u) {
        this.u = u;
    }

    public RemindNewsModel() {
    }

    /**
     * Builds a debug string of u, f, c, a, t, b, m and systemMessage in that order; for a fresh
     * object this is RemindNewsModel{u=0, f=0, ... systemMessage=0}.
     */
    @Override
    public String toString() {
        return "RemindNewsModel{" +
                "u=" + u +
                ", f=" + f +
                ", c=" + c +
                ", a=" + a +
                ", t=" + t +
                ", b=" + b +
                ", m=" + m +
                ", systemMessage=" + systemMessage +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes u, f, c, a, t, b, m, p and then systemMessage; the constructor below must read the
     * same nine ints in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.u);
        dest.writeInt(this.f);
        dest.writeInt(this.c);
        dest.writeInt(this.a);
        dest.writeInt(this.t);
        dest.writeInt(this.b);
        dest.writeInt(this.m);
        dest.writeInt(this.p);
        dest.writeInt(this.systemMessage);
    }

    /**
     * Private, so only CREATOR can rebuild an instance from a parcel; each readInt lines up with
     * the matching writeInt above.
     */
    private RemindNewsModel(Parcel in) {
        this.u = in.readInt();
        this.f = in.readInt();
        this.c = in.readInt();
        this.a = in.readInt();
        this.t = in.readInt();
        this.b = in.readInt();
        this.m = in.readInt();
        this.p = in.readInt();
        this.systemMessage = in.readInt();
    }

    /**
     * Android reads this public static field to unparcel a RemindNewsModel; newArray serves typed
     * arrays.
     */
    public static final Parcelable.Creator<RemindNewsModel> CREATOR = new Parcelable.Creator<RemindNewsModel>() {
        @Override
        public RemindNewsModel createFromParcel(Parcel source) {
            return new RemindNewsModel(source);
        }

        @Override
        public RemindNewsModel[] newArray(int size) {
            return new RemindNewsModel[size];
        }
    };

    /**
     * True only when o is this same object, or has exactly this class rather than a subclass and
     * all nine ints match; null or any other type gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && RemindNewsModel.class == o.getClass()) {
            RemindNewsModel remindNewsModel = (RemindNewsModel) o;
            if (this.u != remindNewsModel.u) {
                return false;
            } else if (this.f != remindNewsModel.f) {
                return false;
            } else if (this.c != remindNewsModel.c) {
                return false;
            } else if (this.a != remindNewsModel.a) {
                return false;
            } else if (this.t != remindNewsModel.t) {
                return false;
            } else if (this.b != remindNewsModel.b) {
                return false;
            } else if (this.p != remindNewsModel.p) {
                return false;
            } else if (this.systemMessage != remindNewsModel.systemMessage) {
                return false;
            } else {
                return this.m == remindNewsModel.m;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds eight counters in order with multiplier 31 and lets int overflow wrap. With u=1
        // and the rest 0, the result is 31^7 = 27512614111, which wraps to 1742810335;
        // systemMessage=2 alone gives 2. p does not enter the hash, yet equal objects still get
        // equal hashes.
        int result = this.u;
        result = 31 * result + this.f;
        result = 31 * result + this.c;
        result = 31 * result + this.a;
        result = 31 * result + this.t;
        result = 31 * result + this.b;
        result = 31 * result + this.m;
        result = 31 * result + this.systemMessage;
        return result;
    }
}
