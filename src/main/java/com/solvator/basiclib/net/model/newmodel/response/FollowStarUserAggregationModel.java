/*
 * Gathers what one user view needs into one object: a balance block, an upgrade task, the user's
 * profile, a child count and a withdrawal account. Each part is a separate holder reached through
 * its getter. Any part not set is null, so callers must check balance, userInfo, upgradeStarTask
 * and userWithdrawalAccount before reading inside them. Every figure in BalanceBean is a String,
 * so arithmetic needs parsing first, and nothing here keeps total consistent with the other three.
 * No method depends on another, so the setters can be called in any order.
 */
package com.solvator.basiclib.net.model.newmodel.response;

public class FollowStarUserAggregationModel {

    private BalanceBean            balance;
    private FollowStarUpgradeTaskModel upgradeStarTask;
    private UserInfoBean           userInfo;
    /**
     * The explicit 0 matches the int default. The value stays 0 until setChildCount stores another
     * one.
     */
    private int                    childCount = 0;

    private UserWithdrawalAccount userWithdrawalAccount;

    public UserWithdrawalAccount getUserWithdrawalAccount() {
        return userWithdrawalAccount;
    }

    public void setUserWithdrawalAccount(UserWithdrawalAccount userWithdrawalAccount) {
        this.userWithdrawalAccount = userWithdrawalAccount;
    }

    public BalanceBean getBalance() {
        return balance;
    }

    public int getChildCount() {
        return childCount;
    }

    public FollowStarUpgradeTaskModel getUpgradeStarTask() {
        return upgradeStarTask;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setBalance(BalanceBean balance) {
        this.balance = balance;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public void setUpgradeStarTask(FollowStarUpgradeTaskModel upgradeStarTask) {
        this.upgradeStarTask = upgradeStarTask;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public static class UpgradeStarTaskBean {

        private int taskType;

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }
    }

    /**
     * Amounts are kept as text, so callers convert before arithmetic. Double.parseDouble throws on
     * null or non-numeric text; for example, "12.50" parses to 12.5, while an unset field is null
     * and throws.
     */
    public static class BalanceBean {

        private String frozenBalance;
        private String extractedBalance;
        private String balance;
        private String total;

        public String getBalance() {
            return balance;
        }

        public String getExtractedBalance() {
            return extractedBalance;
        }

        public String getFrozenBalance() {
            return frozenBalance;
        }

        public String getTotal() {
            return total;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setExtractedBalance(String extractedBalance) {
            this.extractedBalance = extractedBalance;
        }

        public void setFrozenBalance(String frozenBalance) {
            this.frozenBalance = frozenBalance;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }

    public static class UserInfoBean {

        private String avatarUrl;
        private int level;
        private String nickName;
        private int userId;
        //是否是超级明星
        private boolean isSuperStar;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public int getLevel() {
            return level;
        }

        public String getNickName() {
            return nickName;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * isIsSuperStar and setIsSuperStar together form the JavaBeans property isSuperStar. An
         * unset flag reads false.
         */
        public boolean isIsSuperStar() {
            return isSuperStar;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setIsSuperStar(boolean isSuperStar) {
            this.isSuperStar = isSuperStar;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Bank details are all Strings with no format or presence checks, so a null or empty
     * bankAccount is kept exactly as given.
     */
    public static class UserWithdrawalAccount {

        private String currency;
        private String bankName;
        private String bankAccount;
        private String bankAddress;

        public String getBankAccount() {
            return bankAccount;
        }

        public String getBankAddress() {
            return bankAddress;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCurrency() {
            return currency;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public void setBankAddress(String bankAddress) {
            this.bankAddress = bankAddress;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }
    }
}
