/*
 * Flat, parcelable user record, filled either from a SocialUserInfo or from a
 * GetMyAttentionResponse that wraps one and adds follow-relation fields. Identity is the userId
 * alone: equals and hashCode both use it, so sets and maps treat two instances with the same id as
 * one even when names or counts differ. Parceling writes fields in a fixed order that the
 * protected Parcel constructor reads back in the same order. userNameCharSequence is outside that
 * order and does not survive a round trip.
 */
package com.solvator.componentsocial.model.ViewModel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.solvator.basiclib.net.model.newmodel.response.GetMyAttentionResponse;
import com.solvator.basiclib.net.model.newmodel.response.MicroBlogModelSocial2;
import com.solvator.basiclib.net.model.newmodel.response.SocialUserInfo;
import com.solvator.basiclib.widget.button.attentionbutton.AttentionButton;

public class SearchPeopleViewModel implements Parcelable {

    private String userName;
    private int userId;
    private int attentionCount;
    private int fansCount;
    private String userIntro;

    /**
     * 是否已经关注
     */
    private boolean isAttentioned;
    private int accountRole;
    
    /**
     * Only the GetMyAttentionResponse constructor sets this, copying the create time string
     * unchanged. It stays null for instances built from SocialUserInfo alone.
     */
    private String attentionTime;
    /**
     * 是否彼此关注
     */
    private AttentionButton.Relation relation;
    private boolean isNew;
    
    /**
     * Leaves every field at its default (null, 0 or false); callers fill it through the setters.
     */
    public SearchPeopleViewModel() {
    }
    
    public SearchPeopleViewModel(SocialUserInfo socialUserInfo) {
        // A null input returns at once, leaving userId 0. All such instances are therefore equal
        // to each other under equals.
        if (socialUserInfo == null) {
            return;
        }
        
        MicroBlogModelSocial2.UserBaseInfoBean baseInfo = socialUserInfo.getBaseInfo();
        // A null base info skips role, name, id and intro but still copies the attention and fans
        // counts below.
        if (baseInfo != null) {
            setAccountRole(baseInfo.getAccountRole());
            setUserName(baseInfo.getNickName());
            setUserId(baseInfo.getUserId());
            setUserIntro(baseInfo.getUserIntro());
        }
        
        setAttentionCount(socialUserInfo.getAttentionCount());
        setFansCount(socialUserInfo.getFansCount());
    }
    
    public SearchPeopleViewModel(GetMyAttentionResponse getMyAttentionResponse) {
        // Delegates to the SocialUserInfo constructor first, so a null user info still gets the
        // follow fields set here. A null getMyAttentionResponse throws NullPointerException on
        // this call.
        this(getMyAttentionResponse.getUserInfo());
        setAttentionTime(getMyAttentionResponse.getCreateTime());
        setAttentioned(getMyAttentionResponse.isAttentionHe());
        // isAttentioned mirrors isAttentionHe, while relation combines it with isAttentionMe
        // through wrapRelation. They start from the same response, but their setters change them
        // independently afterwards.
        setRelation(AttentionButton.Companion.wrapRelation(getMyAttentionResponse.isAttentionHe(),
                getMyAttentionResponse.isAttentionMe()));
        setNew(getMyAttentionResponse.isNew());
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        
        if (!(obj instanceof SearchPeopleViewModel)) {
            return false;
        }
        
        // Only userId is compared. Because instanceof is used, a subclass instance with the same
        // id also counts as equal.
        return this.getUserId() == ((SearchPeopleViewModel) obj).getUserId();
    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashCode consistent with equals; for example, two instances with
        // userId 42 and different names both hash to 42 and compare equal.
        return getUserId();
    }

    public int getAccountRole() {
        return accountRole;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public String getAttentionTime() {
        return attentionTime;
    }

    public int getFansCount() {
        return fansCount;
    }

    public AttentionButton.Relation getRelation() {
        return relation;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserIntro() {
        return userIntro;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isAttentioned() {
        return isAttentioned;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setAccountRole(int accountRole) {
        this.accountRole = accountRole;
    }

    public void setAttentionCount(int attentionCount) {
        this.attentionCount = attentionCount;
    }

    public void setAttentionTime(String attentionTime) {
        this.attentionTime = attentionTime;
    }

    public void setAttentioned(boolean attentioned) {
        isAttentioned = attentioned;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setRelation(AttentionButton.Relation relation) {
        this.relation = relation;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserIntro(String userIntro) {
        this.userIntro = userIntro;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Not written by writeToParcel, so a copy rebuilt from a Parcel has this null and
     * getUserNameCharSequence falls back to userName.
     */
    private CharSequence userNameCharSequence;
    
    public CharSequence getUserNameCharSequence() {
        // Falls back to userName when the styled value is null or zero-length. The result can
        // still be null when userName is null too.
        if (TextUtils.isEmpty(userNameCharSequence)) {
            return userName;
        } else {
            return userNameCharSequence;
        }
    }
    
    public void setUserNameCharSequence(CharSequence userNameCharSequence) {
        this.userNameCharSequence = userNameCharSequence;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field by field.
        // Adding or moving a field here without the same change there shifts every later read.
        dest.writeString(this.userName);
        dest.writeInt(this.userId);
        dest.writeInt(this.attentionCount);
        dest.writeInt(this.fansCount);
        dest.writeString(this.userIntro);
        dest.writeByte(this.isAttentioned ? (byte) 1 : (byte) 0);
        dest.writeInt(this.accountRole);
        dest.writeString(this.attentionTime);
        // A null relation is written as -1, otherwise its ordinal. Parceled data therefore depends
        // on the declaration order of Relation's constants.
        dest.writeInt(this.relation == null ? -1 : this.relation.ordinal());
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
    }
    
    protected SearchPeopleViewModel(Parcel in) {
        this.userName = in.readString();
        this.userId = in.readInt();
        this.attentionCount = in.readInt();
        this.fansCount = in.readInt();
        this.userIntro = in.readString();
        this.isAttentioned = in.readByte() != 0;
        this.accountRole = in.readInt();
        this.attentionTime = in.readString();
        int tmpRelation = in.readInt();
        // -1 maps back to null; any other value indexes Relation.values(), so a stored 2 yields
        // the third constant.
        this.relation = tmpRelation == -1 ? null : AttentionButton.Relation.values()[tmpRelation];
        this.isNew = in.readByte() != 0;
    }
    
    /**
     * The static CREATOR through which Android rebuilds instances; createFromParcel defers to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<SearchPeopleViewModel> CREATOR =
            new Parcelable.Creator<SearchPeopleViewModel>() {
        @Override
        public SearchPeopleViewModel createFromParcel(Parcel source) {
            return new SearchPeopleViewModel(source);
        }
        
        @Override
        public SearchPeopleViewModel[] newArray(int size) {
            return new SearchPeopleViewModel[size];
        }
    };
}
