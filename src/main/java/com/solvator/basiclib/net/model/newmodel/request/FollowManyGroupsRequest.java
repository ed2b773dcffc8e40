/*
 * Parcelable request holding a top action string, a broker id, an MT4Account int, a trader user
 * id, lists of group ids and of id strings, a group name, and a list of nested ItemsBean entries,
 * each giving a user id, account index, account and broker id. writeToParcel writes the eight
 * fields in one fixed order, and the Parcel constructor, reached through CREATOR, reads them back
 * in that order. ItemsBean does the same for its four ints and travels as a typed list inside the
 * outer parcel.
 */
package com.solvator.basiclib.net.model.newmodel.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class FollowManyGroupsRequest implements Parcelable {
    private String topAction;
    private int brokerId;
    private int MT4Account;
    private int traderUserId;
    private List<String> groupIds;
    private List<ItemsBean> items;
    private String groupName;
    private List<String> idList;

    public FollowManyGroupsRequest() {
    }

    /**
     * Each read here must match the write at the same position in writeToParcel: a String, three
     * ints, a string list, a typed list, a String and a string list; changing one side without the
     * other shifts every later field.
     */
    protected FollowManyGroupsRequest(Parcel in) {
        topAction = in.readString();
        brokerId = in.readInt();
        MT4Account = in.readInt();
        traderUserId = in.readInt();
        // createStringArrayList and createTypedArrayList return null when the matching
        // writeStringList or writeTypedList was given null, so null lists come back null rather
        // than empty.
        groupIds = in.createStringArrayList();
        // ItemsBean.CREATOR must be passed here because the typed list carries no class names,
        // only each item's fields as written by ItemsBean.writeToParcel.
        items = in.createTypedArrayList(ItemsBean.CREATOR);
        groupName = in.readString();
        idList = in.createStringArrayList();
    }

    public String getTopAction() {
        return topAction;
    }

    public void setTopAction(String topAction) {
        this.topAction = topAction;
    }

    public int getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(int brokerId) {
        this.brokerId = brokerId;
    }

    public int getMT4Account() {
        return MT4Account;
    }

    public void setMT4Account(int MT4Account) {
        this.MT4Account = MT4Account;
    }

    public int getTraderUserId() {
        return traderUserId;
    }

    public void setTraderUserId(int traderUserId) {
        this.traderUserId = traderUserId;
    }

    public List<String> getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(List<String> groupIds) {
        this.groupIds = groupIds;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<String> getIdList() {
        return idList;
    }

    public void setIdList(List<String> idList) {
        this.idList = idList;
    }

    public static class ItemsBean implements Parcelable {
        private int userId;
        private int accountIndex;
        private int account;
        private int brokerId;

        public ItemsBean() {
        }

        /**
         * Reads the four ints in the order writeToParcel writes them: userId, accountIndex,
         * account, brokerId.
         */
        protected ItemsBean(Parcel in) {
            userId = in.readInt();
            accountIndex = in.readInt();
            account = in.readInt();
            brokerId = in.readInt();
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getAccountIndex() {
            return accountIndex;
        }

        public void setAccountIndex(int accountIndex) {
            this.accountIndex = accountIndex;
        }

        public int getAccount() {
            return account;
        }

        public void setAccount(int account) {
            this.account = account;
        }

        public int getBrokerId() {
            return brokerId;
        }

        public void setBrokerId(int brokerId) {
            this.brokerId = brokerId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(userId);
            dest.writeInt(accountIndex);
            dest.writeInt(account);
            dest.writeInt(brokerId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel in) {
                return new ItemsBean(in);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topAction);
        dest.writeInt(brokerId);
        dest.writeInt(MT4Account);
        dest.writeInt(traderUserId);
        dest.writeStringList(groupIds);
        // Writes only each item's own fields, not its class, which is why the constructor needs
        // ItemsBean.CREATOR to read them back.
        dest.writeTypedList(items);
        dest.writeString(groupName);
        dest.writeStringList(idList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FollowManyGroupsRequest> CREATOR = new Creator<FollowManyGroupsRequest>() {
        @Override
        public FollowManyGroupsRequest createFromParcel(Parcel in) {
            return new FollowManyGroupsRequest(in);
        }

        @Override
        public FollowManyGroupsRequest[] newArray(int size) {
            return new FollowManyGroupsRequest[size];
        }
    };
}
