/*
 * Holds one account's profile fields and order counts and moves them between Android components as
 * a Parcel. The only declared constructor takes a Parcel, so there is no no-argument constructor.
 * writeToParcel produces the byte stream that this constructor consumes. The two sides share
 * nothing but field order: twenty values, seventeen Strings and three ints, in one fixed sequence.
 * Getters and setters read and replace fields with no checks or conversion.
 */
package com.quabenia.astore.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MineModel implements Parcelable {

    private String username;
    private String mobile;
    private String email;
    private String is_up;
    private String nickname;
    private String img;
    private String signature;
    /**
     * balance, score and voucher are kept as Strings, not numbers, so no parsing or rounding
     * happens here, and a null or non-numeric value passes through unchanged.
     */
    private String balance;
    private String score;
    private String voucher;
    private String age;
    private String sex;
    private String birthday;
    private int is_vip;
    private String waitting_payment;
    private String waitting_shipped;
    private String waitting_received;
    private String waitting_commented;
    private int coupon_num;
    private int is_fans;

    /**
     * Reads the twenty values in exactly the order writeToParcel writes them, because a Parcel
     * stores no field names and position is the only link. is_vip is the fourteenth value and an
     * int placed between Strings. Reading it with readString, or moving it on one side only,
     * shifts every later value, so waitting_payment would pick up bytes meant for is_vip.
     */
    protected MineModel(Parcel in) {
        username = in.readString();
        mobile = in.readString();
        email = in.readString();
        is_up = in.readString();
        nickname = in.readString();
        img = in.readString();
        signature = in.readString();
        balance = in.readString();
        score = in.readString();
        voucher = in.readString();
        age = in.readString();
        sex = in.readString();
        birthday = in.readString();
        is_vip = in.readInt();
        waitting_payment = in.readString();
        waitting_shipped = in.readString();
        waitting_received = in.readString();
        waitting_commented = in.readString();
        // coupon_num and is_fans end the sequence as the nineteenth and twentieth values, both
        // ints. A new field must be added at the same position on both sides, or it is lost in
        // transit.
        coupon_num = in.readInt();
        is_fans = in.readInt();
    }

    /**
     * Android looks up this public static final field by this exact name to rebuild instances, so
     * renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<MineModel> CREATOR = new Creator<MineModel>() {
        @Override
        public MineModel createFromParcel(Parcel in) {
            return new MineModel(in);
        }

        // Returns an array of the requested length with every slot null, which the Parcel then
        // fills when it reads typed arrays.
        @Override
        public MineModel[] newArray(int size) {
            return new MineModel[size];
        }
    };

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIs_up() {
        return is_up;
    }

    public void setIs_up(String is_up) {
        this.is_up = is_up;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getVoucher() {
        return voucher;
    }

    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getWaitting_payment() {
        return waitting_payment;
    }

    public void setWaitting_payment(String waitting_payment) {
        this.waitting_payment = waitting_payment;
    }

    public String getWaitting_shipped() {
        return waitting_shipped;
    }

    public void setWaitting_shipped(String waitting_shipped) {
        this.waitting_shipped = waitting_shipped;
    }

    public String getWaitting_received() {
        return waitting_received;
    }

    public void setWaitting_received(String waitting_received) {
        this.waitting_received = waitting_received;
    }

    public String getWaitting_commented() {
        return waitting_commented;
    }

    public void setWaitting_commented(String waitting_commented) {
        this.waitting_commented = waitting_commented;
    }

    public int getCoupon_num() {
        return coupon_num;
    }

    public void setCoupon_num(int coupon_num) {
        this.coupon_num = coupon_num;
    }

    public int getIs_fans() {
        return is_fans;
    }

    public void setIs_fans(int is_fans) {
        this.is_fans = is_fans;
    }

    /**
     * Returns the shared CREATOR instance, so no new object is made per call.
     */
    public static Creator<MineModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Returns 0 because no field is a file descriptor, so the parcel carries no special objects.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, null Strings included. Parcel.writeString records a null and readString
     * returns it as null, so an unset nickname comes back as null rather than an empty string.
     * flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(username);
        dest.writeString(mobile);
        dest.writeString(email);
        dest.writeString(is_up);
        dest.writeString(nickname);
        dest.writeString(img);
        dest.writeString(signature);
        dest.writeString(balance);
        dest.writeString(score);
        dest.writeString(voucher);
        dest.writeString(age);
        dest.writeString(sex);
        dest.writeString(birthday);
        dest.writeInt(is_vip);
        dest.writeString(waitting_payment);
        dest.writeString(waitting_shipped);
        dest.writeString(waitting_received);
        dest.writeString(waitting_commented);
        dest.writeInt(coupon_num);
        dest.writeInt(is_fans);
    }
}
