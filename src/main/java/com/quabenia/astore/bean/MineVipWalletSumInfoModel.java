/*
 * Carries one user's wallet summary across Android component boundaries as a Parcel: eight money
 * amounts plus ids, a state value, a country and timestamps. Amounts are BigDecimal and travel as
 * Java-serialized objects. Ids and state are plain ints, and dates are unparsed Strings. CREATOR
 * calls the Parcel constructor, and writeToParcel is its mirror. The getters and setters pass
 * values through unchanged.
 */
package com.quabenia.astore.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class MineVipWalletSumInfoModel implements Parcelable {

    /**
     * Fields are declared in alphabetical order, but the parcel puts Strings and ints first and
     * amounts last, so the parcel order cannot be taken from this list.
     */
    private BigDecimal arrivedAmount;
    private BigDecimal consumedAmount;
    private String country;
    /**
     * createdAt, genDate and updatedAt are raw Strings, and no date parsing or format check
     * happens anywhere in this class.
     */
    private String createdAt;
    private String genDate;
    private BigDecimal gettingAmount;
    private BigDecimal gotAmount;
    private int id;
    private BigDecimal monthIncome;
    private int state;
    private BigDecimal todayIncome;
    private BigDecimal unarrivedAmount;
    private String updatedAt;
    private int userId;
    private BigDecimal weekIncome;


    /**
     * Parcel fields are read by position and must mirror writeToParcel line for line. The types
     * run string, string, string, int, int, string, int, then the eight amounts. An insertion that
     * breaks this sequence misreads every value after it.
     */
    protected MineVipWalletSumInfoModel(Parcel in) {
        country = in.readString();
        createdAt = in.readString();
        genDate = in.readString();
        // id, state and userId are ints, so they can never be null; one that was never set is
        // written and read back as 0.
        id = in.readInt();
        state = in.readInt();
        updatedAt = in.readString();
        userId = in.readInt();
        // Each amount goes through Java serialization, which keeps both the unscaled value and the
        // scale, so a stored 12.50 comes back as 12.50 with scale 2, not as 12.5. A null written
        // by writeSerializable is read back as null, so the cast needs no guard.
        arrivedAmount = (BigDecimal) in.readSerializable();
        consumedAmount = (BigDecimal) in.readSerializable();
        gettingAmount = (BigDecimal) in.readSerializable();
        gotAmount = (BigDecimal) in.readSerializable();
        monthIncome = (BigDecimal) in.readSerializable();
        todayIncome = (BigDecimal) in.readSerializable();
        unarrivedAmount = (BigDecimal) in.readSerializable();
        weekIncome = (BigDecimal) in.readSerializable();
    }

    public static final Creator<MineVipWalletSumInfoModel> CREATOR = new Creator<MineVipWalletSumInfoModel>() {
        @Override
        public MineVipWalletSumInfoModel createFromParcel(Parcel in) {
            return new MineVipWalletSumInfoModel(in);
        }

        @Override
        public MineVipWalletSumInfoModel[] newArray(int size) {
            return new MineVipWalletSumInfoModel[size];
        }
    };

    /**
     * Returns the stored reference. BigDecimal is immutable, so a caller cannot change this
     * object's amount through it. Compare amounts with compareTo, because equals also checks scale
     * and treats 12.5 and 12.50 as different.
     */
    public BigDecimal getArrivedAmount() {
        return arrivedAmount;
    }

    public void setArrivedAmount(BigDecimal arrivedAmount) {
        this.arrivedAmount = arrivedAmount;
    }

    public BigDecimal getConsumedAmount() {
        return consumedAmount;
    }

    public void setConsumedAmount(BigDecimal consumedAmount) {
        this.consumedAmount = consumedAmount;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getGenDate() {
        return genDate;
    }

    public void setGenDate(String genDate) {
        this.genDate = genDate;
    }

    public BigDecimal getGettingAmount() {
        return gettingAmount;
    }

    public void setGettingAmount(BigDecimal gettingAmount) {
        this.gettingAmount = gettingAmount;
    }

    public BigDecimal getGotAmount() {
        return gotAmount;
    }

    public void setGotAmount(BigDecimal gotAmount) {
        this.gotAmount = gotAmount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public BigDecimal getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(BigDecimal monthIncome) {
        this.monthIncome = monthIncome;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public BigDecimal getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(BigDecimal todayIncome) {
        this.todayIncome = todayIncome;
    }

    public BigDecimal getUnarrivedAmount() {
        return unarrivedAmount;
    }

    public void setUnarrivedAmount(BigDecimal unarrivedAmount) {
        this.unarrivedAmount = unarrivedAmount;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public BigDecimal getWeekIncome() {
        return weekIncome;
    }

    public void setWeekIncome(BigDecimal weekIncome) {
        this.weekIncome = weekIncome;
    }


    /**
     * Returns the shared CREATOR instance, so no new object is made per call.
     */
    public static Creator<MineVipWalletSumInfoModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fifteen values in the same order the constructor reads them. Any change must be made
     * on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(createdAt);
        dest.writeString(genDate);
        dest.writeInt(id);
        dest.writeInt(state);
        dest.writeString(updatedAt);
        dest.writeInt(userId);
        // writeSerializable takes a Serializable. BigDecimal qualifies, and any other type put in
        // these fields must also implement Serializable for these calls to compile.
        dest.writeSerializable(arrivedAmount);
        dest.writeSerializable(consumedAmount);
        dest.writeSerializable(gettingAmount);
        dest.writeSerializable(gotAmount);
        dest.writeSerializable(monthIncome);
        dest.writeSerializable(todayIncome);
        dest.writeSerializable(unarrivedAmount);
        dest.writeSerializable(weekIncome);
    }
}
