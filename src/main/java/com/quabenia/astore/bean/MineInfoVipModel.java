package com.quabenia.astore.bean;

/**
 * Reply of distribution (VIP / distribution info of the "mine" tab): the member counts and the
 * wallet sums, each in its own object.
 */
public class MineInfoVipModel {
    private MineInfoVipMemberInfoModel memberInfo;
    private MineVipWalletSumInfoModel walletSumInfo;

    public MineInfoVipMemberInfoModel getMemberInfo() {
        return memberInfo;
    }

    public MineVipWalletSumInfoModel getWalletSumInfo() {
        return walletSumInfo;
    }
}
