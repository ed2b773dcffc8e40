/*
 * Carries a wide account-overview reply of 62 fields (ints, doubles, strings and string lists) and
 * makes it Parcelable so it can travel in Intents or Bundles. Every field is a plain property with
 * a getter and setter, with no validation and no derived values. Parcelling is positional:
 * writeToParcel emits the fields one after another, and the protected Parcel constructor, reached
 * through CREATOR.createFromParcel, reads them back in the identical sequence. Adding, removing or
 * retyping a field therefore means editing the field list, the constructor and writeToParcel at
 * the same position. Otherwise every later value is read from the wrong bytes.
 */
package com.solvator.basiclib.net.model.newmodel.response;

import android.os.Parcelable;
import android.os.Parcel;
import java.util.List;

public class GetOverviewOfAccountResponse implements Parcelable {
    /**
     * Stored as an int and carried with writeInt and readInt. Changing its type means changing
     * both parcel methods, because the four-byte slot would no longer match.
     */
    private int weeks;
    /**
     * Kept as a raw string that this class never parses, so any structure inside it is for the
     * caller to decode.
     */
    private String settings;
    private String info;
    private double equity;
    /**
     * Plain int status with no constants defined here. When unset it reads as 0, so 0 cannot be
     * told apart from a missing value.
     */
    private int mainButtonStatus;
    private String mainButtonText;
    private int subId;
    private double price;
    /**
     * Untyped list of strings. A null list stays null across a parcel round trip, because
     * writeStringList writes a null marker and createStringArrayList turns it back into null.
     */
    private List<String> list;
    private String dataOverview;
    private String gsInfo;
    /**
     * Amounts from here on are doubles, so values summed from them carry binary rounding.
     * Formatting for display is left to callers.
     */
    private double money;
    private double tradeExpectation;
    private double rateProfit;
    private double pips;
    private double factorProfitEquity;
    private double timePossessionAverage;
    private double avgAversionRate;
    /**
     * Counts such as orders, profitOrders and lossOrders are doubles, not ints. A count of 12
     * therefore arrives as 12.0 and must be cast or formatted before it is shown as a whole
     * number.
     */
    private double orders;
    private double avgProfitMoney;
    private double dealAmountPerDay;
    private double avgLossMoney;
    private double maxProfitMoney;
    private double maxLossMoney;
    private double selfStandardLots;
    private double avgDayStandardLots;
    private double avgStandardLots;
    private double maxStandardLots;
    /**
     * Kept as text rather than a number, so whatever the reply holds is passed through and
     * parcelled unparsed as a string.
     */
    private String leverage;
    private double commission;
    private double swaps;
    private double balance;
    private double withdrawSum;
    private double depositSum;
    private double roi;
    /**
     * Self and follow variants sit beside an unprefixed value for money, roi, average profit and
     * loss money, profit and loss orders, pips, orders and standard lots. The class never combines
     * them or checks them against each other.
     */
    private double selfMoney;
    private double followMoney;
    private double selfRoi;
    private double followRoi;
    private double selfAvgProfitMoney;
    private double followAvgProfitMoney;
    private double selfAvgLossMoney;
    private double followAvgLossMoney;
    private double profitOrders;
    private double selfProfitOrders;
    private double followProfitOrders;
    private double selfPips;
    private double followPips;
    private double selfOrders;
    private double followOrders;
    private double standardLots;
    private double followStandardLots;
    /**
     * Registration time arrives as a string and is kept without parsing.
     */
    private String registerTime;
    private double followProfitMoney;
    private double maxRetracementRate;
    private double followTotalMoney;
    /**
     * A count held as a string, so it is carried with writeString and can be null. The numeric
     * counts above instead default to 0.0.
     */
    private String subscriptionCount;
    /**
     * Both lists hold strings only; numbers or structures inside each element are not interpreted
     * here.
     */
    private List<String> moneyList;
    private List<String> symbolMonthDataList;
    private double lossOrders;
    private double selfLossOrders;
    private double followLossOrders;

    /**
     * The accessors below are plain reads and writes with no validation. Setting a field after
     * parcelling does not change data already written to a Parcel.
     */
    public int getWeeks() {
        return weeks;
    }

    public void setWeeks(int weeks) {
        this.weeks = weeks;
    }

    public String getSettings() {
        return settings;
    }

    public void setSettings(String settings) {
        this.settings = settings;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public double getEquity() {
        return equity;
    }

    public void setEquity(double equity) {
        this.equity = equity;
    }

    public int getMainButtonStatus() {
        return mainButtonStatus;
    }

    public void setMainButtonStatus(int mainButtonStatus) {
        this.mainButtonStatus = mainButtonStatus;
    }

    public String getMainButtonText() {
        return mainButtonText;
    }

    public void setMainButtonText(String mainButtonText) {
        this.mainButtonText = mainButtonText;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object. The
     * same holds for getMoneyList and getSymbolMonthDataList.
     */
    public List<String> getList() {
        return list;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    public String getDataOverview() {
        return dataOverview;
    }

    public void setDataOverview(String dataOverview) {
        this.dataOverview = dataOverview;
    }

    public String getGsInfo() {
        return gsInfo;
    }

    public void setGsInfo(String gsInfo) {
        this.gsInfo = gsInfo;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getTradeExpectation() {
        return tradeExpectation;
    }

    public void setTradeExpectation(double tradeExpectation) {
        this.tradeExpectation = tradeExpectation;
    }

    public double getRateProfit() {
        return rateProfit;
    }

    public void setRateProfit(double rateProfit) {
        this.rateProfit = rateProfit;
    }

    public double getPips() {
        return pips;
    }

    public void setPips(double pips) {
        this.pips = pips;
    }

    public double getFactorProfitEquity() {
        return factorProfitEquity;
    }

    public void setFactorProfitEquity(double factorProfitEquity) {
        this.factorProfitEquity = factorProfitEquity;
    }

    public double getTimePossessionAverage() {
        return timePossessionAverage;
    }

    public void setTimePossessionAverage(double timePossessionAverage) {
        this.timePossessionAverage = timePossessionAverage;
    }

    public double getAvgAversionRate() {
        return avgAversionRate;
    }

    public void setAvgAversionRate(double avgAversionRate) {
        this.avgAversionRate = avgAversionRate;
    }

    public double getOrders() {
        return orders;
    }

    /**
     * Takes a double, so fractional order counts are accepted without complaint.
     */
    public void setOrders(double orders) {
        this.orders = orders;
    }

    public double getAvgProfitMoney() {
        return avgProfitMoney;
    }

    public void setAvgProfitMoney(double avgProfitMoney) {
        this.avgProfitMoney = avgProfitMoney;
    }

    public double getDealAmountPerDay() {
        return dealAmountPerDay;
    }

    public void setDealAmountPerDay(double dealAmountPerDay) {
        this.dealAmountPerDay = dealAmountPerDay;
    }

    public double getAvgLossMoney() {
        return avgLossMoney;
    }

    public void setAvgLossMoney(double avgLossMoney) {
        this.avgLossMoney = avgLossMoney;
    }

    public double getMaxProfitMoney() {
        return maxProfitMoney;
    }

    public void setMaxProfitMoney(double maxProfitMoney) {
        this.maxProfitMoney = maxProfitMoney;
    }

    public double getMaxLossMoney() {
        return maxLossMoney;
    }

    public void setMaxLossMoney(double maxLossMoney) {
        this.maxLossMoney = maxLossMoney;
    }

    public double getSelfStandardLots() {
        return selfStandardLots;
    }

    public void setSelfStandardLots(double selfStandardLots) {
        this.selfStandardLots = selfStandardLots;
    }

    public double getAvgDayStandardLots() {
        return avgDayStandardLots;
    }

    public void setAvgDayStandardLots(double avgDayStandardLots) {
        this.avgDayStandardLots = avgDayStandardLots;
    }

    public double getAvgStandardLots() {
        return avgStandardLots;
    }

    public void setAvgStandardLots(double avgStandardLots) {
        this.avgStandardLots = avgStandardLots;
    }

    public double getMaxStandardLots() {
        return maxStandardLots;
    }

    public void setMaxStandardLots(double maxStandardLots) {
        this.maxStandardLots = maxStandardLots;
    }

    public String getLeverage() {
        return leverage;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public double getSwaps() {
        return swaps;
    }

    public void setSwaps(double swaps) {
        this.swaps = swaps;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getWithdrawSum() {
        return withdrawSum;
    }

    public void setWithdrawSum(double withdrawSum) {
        this.withdrawSum = withdrawSum;
    }

    public double getDepositSum() {
        return depositSum;
    }

    public void setDepositSum(double depositSum) {
        this.depositSum = depositSum;
    }

    public double getRoi() {
        return roi;
    }

    public void setRoi(double roi) {
        this.roi = roi;
    }

    public double getSelfMoney() {
        return selfMoney;
    }

    public void setSelfMoney(double selfMoney) {
        this.selfMoney = selfMoney;
    }

    public double getFollowMoney() {
        return followMoney;
    }

    public void setFollowMoney(double followMoney) {
        this.followMoney = followMoney;
    }

    public double getSelfRoi() {
        return selfRoi;
    }

    public void setSelfRoi(double selfRoi) {
        this.selfRoi = selfRoi;
    }

    public double getFollowRoi() {
        return followRoi;
    }

    public void setFollowRoi(double followRoi) {
        this.followRoi = followRoi;
    }

    public double getSelfAvgProfitMoney() {
        return selfAvgProfitMoney;
    }

    public void setSelfAvgProfitMoney(double selfAvgProfitMoney) {
        this.selfAvgProfitMoney = selfAvgProfitMoney;
    }

    public double getFollowAvgProfitMoney() {
        return followAvgProfitMoney;
    }

    public void setFollowAvgProfitMoney(double followAvgProfitMoney) {
        this.followAvgProfitMoney = followAvgProfitMoney;
    }

    public double getSelfAvgLossMoney() {
        return selfAvgLossMoney;
    }

    public void setSelfAvgLossMoney(double selfAvgLossMoney) {
        this.selfAvgLossMoney = selfAvgLossMoney;
    }

    public double getFollowAvgLossMoney() {
        return followAvgLossMoney;
    }

    public void setFollowAvgLossMoney(double followAvgLossMoney) {
        this.followAvgLossMoney = followAvgLossMoney;
    }

    public double getProfitOrders() {
        return profitOrders;
    }

    public void setProfitOrders(double profitOrders) {
        this.profitOrders = profitOrders;
    }

    public double getSelfProfitOrders() {
        return selfProfitOrders;
    }

    public void setSelfProfitOrders(double selfProfitOrders) {
        this.selfProfitOrders = selfProfitOrders;
    }

    public double getFollowProfitOrders() {
        return followProfitOrders;
    }

    public void setFollowProfitOrders(double followProfitOrders) {
        this.followProfitOrders = followProfitOrders;
    }

    public double getSelfPips() {
        return selfPips;
    }

    public void setSelfPips(double selfPips) {
        this.selfPips = selfPips;
    }

    public double getFollowPips() {
        return followPips;
    }

    public void setFollowPips(double followPips) {
        this.followPips = followPips;
    }

    public double getSelfOrders() {
        return selfOrders;
    }

    public void setSelfOrders(double selfOrders) {
        this.selfOrders = selfOrders;
    }

    public double getFollowOrders() {
        return followOrders;
    }

    public void setFollowOrders(double followOrders) {
        this.followOrders = followOrders;
    }

    public double getStandardLots() {
        return standardLots;
    }

    public void setStandardLots(double standardLots) {
        this.standardLots = standardLots;
    }

    public double getFollowStandardLots() {
        return followStandardLots;
    }

    public void setFollowStandardLots(double followStandardLots) {
        this.followStandardLots = followStandardLots;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public double getFollowProfitMoney() {
        return followProfitMoney;
    }

    public void setFollowProfitMoney(double followProfitMoney) {
        this.followProfitMoney = followProfitMoney;
    }

    public double getMaxRetracementRate() {
        return maxRetracementRate;
    }

    public void setMaxRetracementRate(double maxRetracementRate) {
        this.maxRetracementRate = maxRetracementRate;
    }

    public double getFollowTotalMoney() {
        return followTotalMoney;
    }

    public void setFollowTotalMoney(double followTotalMoney) {
        this.followTotalMoney = followTotalMoney;
    }

    /**
     * Returns the raw string, which is null until set.
     */
    public String getSubscriptionCount() {
        return subscriptionCount;
    }

    public void setSubscriptionCount(String subscriptionCount) {
        this.subscriptionCount = subscriptionCount;
    }

    public List<String> getMoneyList() {
        return moneyList;
    }

    public void setMoneyList(List<String> moneyList) {
        this.moneyList = moneyList;
    }

    public List<String> getSymbolMonthDataList() {
        return symbolMonthDataList;
    }

    public void setSymbolMonthDataList(List<String> symbolMonthDataList) {
        this.symbolMonthDataList = symbolMonthDataList;
    }

    public double getLossOrders() {
        return lossOrders;
    }

    public void setLossOrders(double lossOrders) {
        this.lossOrders = lossOrders;
    }

    public double getSelfLossOrders() {
        return selfLossOrders;
    }

    public void setSelfLossOrders(double selfLossOrders) {
        this.selfLossOrders = selfLossOrders;
    }

    public double getFollowLossOrders() {
        return followLossOrders;
    }

    public void setFollowLossOrders(double followLossOrders) {
        this.followLossOrders = followLossOrders;
    }

    /**
     * Public no-argument constructor that leaves numbers at 0 and references null; fields are
     * filled afterwards through the setters.
     */
    public GetOverviewOfAccountResponse() {
    }

    /**
     * Rebuilds the object from a Parcel written by writeToParcel. Each read consumes the next
     * value, so this sequence must mirror the write order line for line.
     */
    protected GetOverviewOfAccountResponse(Parcel in) {
        // The first slot is an int. Reading it with readDouble would consume eight bytes instead
        // of four and shift every following field.
        weeks = in.readInt();
        settings = in.readString();
        info = in.readString();
        equity = in.readDouble();
        mainButtonStatus = in.readInt();
        mainButtonText = in.readString();
        subId = in.readInt();
        price = in.readDouble();
        // createStringArrayList builds a fresh ArrayList, so the rebuilt object does not share its
        // list with the object that was written.
        list = in.createStringArrayList();
        dataOverview = in.readString();
        gsInfo = in.readString();
        money = in.readDouble();
        tradeExpectation = in.readDouble();
        rateProfit = in.readDouble();
        pips = in.readDouble();
        factorProfitEquity = in.readDouble();
        timePossessionAverage = in.readDouble();
        avgAversionRate = in.readDouble();
        orders = in.readDouble();
        avgProfitMoney = in.readDouble();
        dealAmountPerDay = in.readDouble();
        avgLossMoney = in.readDouble();
        maxProfitMoney = in.readDouble();
        maxLossMoney = in.readDouble();
        selfStandardLots = in.readDouble();
        avgDayStandardLots = in.readDouble();
        avgStandardLots = in.readDouble();
        maxStandardLots = in.readDouble();
        // Leverage is read as a string in the middle of the doubles, matching its writeString
        // slot.
        leverage = in.readString();
        commission = in.readDouble();
        swaps = in.readDouble();
        balance = in.readDouble();
        withdrawSum = in.readDouble();
        depositSum = in.readDouble();
        roi = in.readDouble();
        selfMoney = in.readDouble();
        followMoney = in.readDouble();
        selfRoi = in.readDouble();
        followRoi = in.readDouble();
        selfAvgProfitMoney = in.readDouble();
        followAvgProfitMoney = in.readDouble();
        selfAvgLossMoney = in.readDouble();
        followAvgLossMoney = in.readDouble();
        profitOrders = in.readDouble();
        selfProfitOrders = in.readDouble();
        followProfitOrders = in.readDouble();
        selfPips = in.readDouble();
        followPips = in.readDouble();
        selfOrders = in.readDouble();
        followOrders = in.readDouble();
        standardLots = in.readDouble();
        followStandardLots = in.readDouble();
        // registerTime is read as a string between followStandardLots and followProfitMoney,
        // mirroring the write side.
        registerTime = in.readString();
        followProfitMoney = in.readDouble();
        maxRetracementRate = in.readDouble();
        followTotalMoney = in.readDouble();
        // subscriptionCount and the two string lists come next, and the three loss-order doubles
        // close the sequence.
        subscriptionCount = in.readString();
        moneyList = in.createStringArrayList();
        symbolMonthDataList = in.createStringArrayList();
        lossOrders = in.readDouble();
        selfLossOrders = in.readDouble();
        followLossOrders = in.readDouble();
    }

    /**
     * Writes fields in the same sequence the Parcel constructor reads them. Flags is ignored
     * because no field is itself Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Worked example of the order: weeks, settings, info and equity fill the first four slots,
        // so the constructor must read an int, a string, a string and a double, in that order.
        dest.writeInt(weeks);
        dest.writeString(settings);
        dest.writeString(info);
        dest.writeDouble(equity);
        dest.writeInt(mainButtonStatus);
        dest.writeString(mainButtonText);
        dest.writeInt(subId);
        dest.writeDouble(price);
        // writeStringList writes the length and then each element, or a null marker for a null
        // list.
        dest.writeStringList(list);
        dest.writeString(dataOverview);
        dest.writeString(gsInfo);
        dest.writeDouble(money);
        dest.writeDouble(tradeExpectation);
        dest.writeDouble(rateProfit);
        dest.writeDouble(pips);
        dest.writeDouble(factorProfitEquity);
        dest.writeDouble(timePossessionAverage);
        dest.writeDouble(avgAversionRate);
        dest.writeDouble(orders);
        dest.writeDouble(avgProfitMoney);
        dest.writeDouble(dealAmountPerDay);
        dest.writeDouble(avgLossMoney);
        dest.writeDouble(maxProfitMoney);
        dest.writeDouble(maxLossMoney);
        dest.writeDouble(selfStandardLots);
        dest.writeDouble(avgDayStandardLots);
        dest.writeDouble(avgStandardLots);
        dest.writeDouble(maxStandardLots);
        dest.writeString(leverage);
        dest.writeDouble(commission);
        dest.writeDouble(swaps);
        dest.writeDouble(balance);
        dest.writeDouble(withdrawSum);
        dest.writeDouble(depositSum);
        dest.writeDouble(roi);
        dest.writeDouble(selfMoney);
        dest.writeDouble(followMoney);
        dest.writeDouble(selfRoi);
        dest.writeDouble(followRoi);
        dest.writeDouble(selfAvgProfitMoney);
        dest.writeDouble(followAvgProfitMoney);
        dest.writeDouble(selfAvgLossMoney);
        dest.writeDouble(followAvgLossMoney);
        dest.writeDouble(profitOrders);
        dest.writeDouble(selfProfitOrders);
        dest.writeDouble(followProfitOrders);
        dest.writeDouble(selfPips);
        dest.writeDouble(followPips);
        dest.writeDouble(selfOrders);
        dest.writeDouble(followOrders);
        dest.writeDouble(standardLots);
        dest.writeDouble(followStandardLots);
        dest.writeString(registerTime);
        dest.writeDouble(followProfitMoney);
        dest.writeDouble(maxRetracementRate);
        dest.writeDouble(followTotalMoney);
        dest.writeString(subscriptionCount);
        // moneyList and symbolMonthDataList are written back to back. Swapping them here without
        // swapping the reads would exchange their contents after a round trip.
        dest.writeStringList(moneyList);
        dest.writeStringList(symbolMonthDataList);
        dest.writeDouble(lossOrders);
        dest.writeDouble(selfLossOrders);
        dest.writeDouble(followLossOrders);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel and Bundle look up this public static final CREATOR by name when unparcelling.
     * createFromParcel delegates to the protected constructor, and newArray allocates a typed
     * array filled with nulls.
     */
    public static final Creator<GetOverviewOfAccountResponse> CREATOR = new Creator<GetOverviewOfAccountResponse>() {
        @Override
        public GetOverviewOfAccountResponse createFromParcel(Parcel in) {
            return new GetOverviewOfAccountResponse(in);
        }

        @Override
        public GetOverviewOfAccountResponse[] newArray(int size) {
            return new GetOverviewOfAccountResponse[size];
        }
    };
}
