/*
 * Stores member statistics and moves them through a Parcel: purchase, fan and return counts, ids,
 * a delete flag, create and update time strings, and two BigDecimal commission totals. Ints go
 * through writeInt/readInt and strings through writeString/readString, in one shared order. The
 * BigDecimal totals stay outside that order, so the shared order covers eight of the ten fields.
 */
package com.quabenia.astore.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class MineInfoVipMemberInfoModel implements Parcelable {

    /**
     * Int fields default to 0 when never set, so after parceling a 0 cannot be told apart from a
     * value that was never assigned.
     */
    private int buyCount;
    private BigDecimal commissionCount;
    private String createAt;
    private int fansCount;
    private int id;
    private int isDelete;
    private BigDecimal returnCommissionCount;
    private int returnCount;
    private String updateAt;
    private int userId;

    // the BigDecimal counts are not written to the parcel
    protected MineInfoVipMemberInfoModel(Parcel in) {
        // The order is int, string, int, int, int, int, string, int. readInt and readString
        // consume different encodings, so one misplaced call throws off every later field.
        buyCount = in.readInt();
        createAt = in.readString();
        fansCount = in.readInt();
        id = in.readInt();
        isDelete = in.readInt();
        returnCount = in.readInt();
        updateAt = in.readString();
        userId = in.readInt();
    }

    public static final Creator<MineInfoVipMemberInfoModel> CREATOR = new Creator<MineInfoVipMemberInfoModel>() {
        @Override
        public MineInfoVipMemberInfoModel createFromParcel(Parcel in) {
            return new MineInfoVipMemberInfoModel(in);
        }

        @Override
        public MineInfoVipMemberInfoModel[] newArray(int size) {
            return new MineInfoVipMemberInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same eight fields in the constructor's order. commissionCount and
        // returnCommissionCount sit between these fields in the class but take no slot here.
        dest.writeInt(buyCount);
        dest.writeString(createAt);
        dest.writeInt(fansCount);
        dest.writeInt(id);
        dest.writeInt(isDelete);
        dest.writeInt(returnCount);
        dest.writeString(updateAt);
        dest.writeInt(userId);
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    /**
     * Returns the stored BigDecimal, which is null unless a setter assigned it, since neither the
     * constructor nor any parcel read sets it.
     */
    public BigDecimal getCommissionCount() {
        return commissionCount;
    }

    public void setCommissionCount(BigDecimal commissionCount) {
        this.commissionCount = commissionCount;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public BigDecimal getReturnCommissionCount() {
        return returnCommissionCount;
    }

    public void setReturnCommissionCount(BigDecimal returnCommissionCount) {
        this.returnCommissionCount = returnCommissionCount;
    }

    public int getReturnCount() {
        return returnCount;
    }

    public void setReturnCount(int returnCount) {
        this.returnCount = returnCount;
    }

    public String getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(String updateAt) {
        this.updateAt = updateAt;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Returns the static CREATOR itself.
     */
    public static Creator<MineInfoVipMemberInfoModel> getCREATOR() {
        return CREATOR;
    }
}
