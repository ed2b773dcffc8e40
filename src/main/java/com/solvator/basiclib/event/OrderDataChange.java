/*
 * Holds seven account figures, each with its own changed flag, plus position count, volume and a
 * time zone. setData is the main writer: in one step it stores a figure and raises that figure's
 * flag. The single setters change only a value or only a flag. reset clears all seven flags and
 * puts position count, volume and open profit back to -1 while keeping the other figures. One
 * instance can therefore be reused, with the flags showing which figures were written since the
 * last reset.
 */
package com.solvator.basiclib.event;

/**
 * desc   : 订单相关交易数据统计改变事件
 */
public class OrderDataChange {

    /**
     * These figures keep their last values across reset, except openProfit.
     */
    private double floatProfit;
    private double netValue;
    private double canUseMargin;
    private double usedMargin;
    private double totalProfit;
    private double balance;
    private double openProfit;

    /**
     * One flag per figure above. setData sets it true, and only reset or the matching setter
     * clears it.
     */
    private boolean floatProfitChanged;
    private boolean netValueChanged;
    private boolean canUseMarginChanged;
    private boolean usedMarginChanged;
    private boolean totalProfitChanged;
    private boolean balanceChanged;
    private boolean openProfitChanged;

    /**
     * -1 is both the starting value and the value reset restores, so a real 0 stays distinct from
     * "not set since reset".
     */
    private int positionCount = -1;
    private double volume = -1;

    /**
     * reset does not touch this field.
     */
    private int Timezone=0;

    public int getTimeZone() {
        return Timezone;
    }

    public void setTimeZone(int timezone) {
        Timezone = timezone;
    }

    public double getBalance() {
        return balance;
    }

    public double getCanUseMargin() {
        return canUseMargin;
    }

    public double getFloatProfit() {
        return floatProfit;
    }

    public double getNetValue() {
        return netValue;
    }

    public double getOpenProfit() {
        return openProfit;
    }

    public int getPositionCount() {
        return positionCount;
    }

    public double getTotalProfit() {
        return totalProfit;
    }

    public double getUsedMargin() {
        return usedMargin;
    }

    public double getVolume() {
        return volume;
    }

    public boolean isBalanceChanged() {
        return balanceChanged;
    }

    public boolean isCanUseMarginChanged() {
        return canUseMarginChanged;
    }

    public boolean isFloatProfitChanged() {
        return floatProfitChanged;
    }

    public boolean isNetValueChanged() {
        return netValueChanged;
    }

    public boolean isOpenProfitChanged() {
        return openProfitChanged;
    }

    public boolean isTotalProfitChanged() {
        return totalProfitChanged;
    }

    public boolean isUsedMarginChanged() {
        return usedMarginChanged;
    }

    /**
     * Clears all seven flags. openProfit also drops to -1 while its flag is false, but the other
     * six figures keep their values. Example: after setData(balance, 100) and then reset,
     * getBalance is still 100 but isBalanceChanged is false.
     */
    public void reset() {
        floatProfitChanged = false;
        netValueChanged = false;
        canUseMarginChanged = false;
        usedMarginChanged = false;
        totalProfitChanged = false;
        balanceChanged = false;
        openProfitChanged = false;

        positionCount = -1;
        volume = -1;
        openProfit = -1;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setBalanceChanged(boolean balanceChanged) {
        this.balanceChanged = balanceChanged;
    }

    public void setCanUseMargin(double canUseMargin) {
        this.canUseMargin = canUseMargin;
    }

    public void setCanUseMarginChanged(boolean canUseMarginChanged) {
        this.canUseMarginChanged = canUseMarginChanged;
    }

    /**
     * Stores newData in the figure named by witchData and raises that figure's flag. For example,
     * setData(WitchData.netValue, 1500.0) makes getNetValue 1500.0 and isNetValueChanged true and
     * leaves everything else as it was. A null witchData throws NullPointerException from the
     * switch.
     */
    public void setData(WitchData witchData, double newData) {
        switch (witchData) {
            case floatProfit:
                floatProfitChanged = true;
                floatProfit = newData;
                break;
            case netValue:
                netValueChanged = true;
                netValue = newData;
                break;
            case canUseMargin:
                canUseMarginChanged = true;
                canUseMargin = newData;
                break;
            case usedMargin:
                usedMarginChanged = true;
                usedMargin = newData;
                break;
            case totalProfit:
                totalProfitChanged = true;
                totalProfit = newData;
                break;
            case balance:
                balanceChanged = true;
                balance = newData;
                break;
            case openProfit:
                openProfitChanged = true;
                openProfit = newData;
                break;
            // Not reached by the seven current constants; a constant added to WitchData without a
            // case here is ignored.
            default:
                break;
        }
    }

    public void setFloatProfit(double floatProfit) {
        this.floatProfit = floatProfit;
    }

    public void setFloatProfitChanged(boolean floatProfitChanged) {
        this.floatProfitChanged = floatProfitChanged;
    }

    public void setNetValue(double netValue) {
        this.netValue = netValue;
    }

    public void setNetValueChanged(boolean netValueChanged) {
        this.netValueChanged = netValueChanged;
    }

    public void setOpenProfit(double openProfit) {
        this.openProfit = openProfit;
    }

    public void setOpenProfitChanged(boolean openProfitChanged) {
        this.openProfitChanged = openProfitChanged;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    public void setTotalProfit(double totalProfit) {
        this.totalProfit = totalProfit;
    }

    public void setTotalProfitChanged(boolean totalProfitChanged) {
        this.totalProfitChanged = totalProfitChanged;
    }

    public void setUsedMargin(double usedMargin) {
        this.usedMargin = usedMargin;
    }

    public void setUsedMarginChanged(boolean usedMarginChanged) {
        this.usedMarginChanged = usedMarginChanged;
    }

    public void setVolume(double volume) {
        this.volume = volume;
    }

    /**
     * Selector for setData: each constant picks the value and flag of the same name. Position
     * count, volume and time zone have no constant and change only through their own setters.
     */
    public enum WitchData {
        //浮动盈亏
        floatProfit,
        //净值
        netValue,
        //可开保证金
        canUseMargin,
        //已用保证金
        usedMargin,
        //总盈亏
        totalProfit,

        balance,

        openProfit
    }

    /**
     * Prints every figure, every flag, the position count and the volume, but not the time zone.
     */
    @Override
    public String toString() {
        return "OrderDataChange{" +
                "floatProfit=" + floatProfit +
                ", netValue=" + netValue +
                ", canUseMargin=" + canUseMargin +
                ", usedMargin=" + usedMargin +
                ", totalProfit=" + totalProfit +
                ", balance=" + balance +
                ", openProfit=" + openProfit +
                ", floatProfitChanged=" + floatProfitChanged +
                ", netValueChanged=" + netValueChanged +
                ", canUseMarginChanged=" + canUseMarginChanged +
                ", usedMarginChanged=" + usedMarginChanged +
                ", totalProfitChanged=" + totalProfitChanged +
                ", balanceChanged=" + balanceChanged +
                ", openProfitChanged=" + openProfitChanged +
                ", positionCount=" + positionCount +
                ", volume=" + volume +
                '}';
    }
}
