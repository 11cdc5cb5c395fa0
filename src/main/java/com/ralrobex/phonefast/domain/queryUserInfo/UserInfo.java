/*
 * Holds a user's account and membership state and answers three yes/no questions from it. The
 * flags are strings, and the if-methods compare the constant first, so a null field reads as false
 * instead of throwing. ifVip reads two fields in order, and the end date decides whenever it is
 * present.
 */
package com.ralrobex.phonefast.domain.queryUserInfo;

import com.ralrobex.phonefast.enums.VipTypeEnum;

import java.util.Date;

/**
 * @description 用户信息
 **/
public class UserInfo {

    private Long userId;

    /**
     * 会员类型，见 VipTypeEnum
     */
    private String vipType;

    /**
     * 会员到期时间，终身会员为空
     */
    private Date vipEndDate;

    /**
     * Stored for callers only; no method here reads it.
     */
    private Date registerDate;

    /**
     * 是否买过体验会员："1" 是
     */
    private String hasBuyExperienceVip;

    /**
     * 个性化广告："1" 开启，"0" 关闭
     */
    private String personalizedAd;

    /**
     * 自动续费签约："1" 成功
     */
    private String signSuc;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getVipType() {
        return vipType;
    }

    public void setVipType(String vipType) {
        this.vipType = vipType;
    }

    public Date getVipEndDate() {
        return vipEndDate;
    }

    public void setVipEndDate(Date vipEndDate) {
        this.vipEndDate = vipEndDate;
    }

    public Date getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(Date registerDate) {
        this.registerDate = registerDate;
    }

    public String getHasBuyExperienceVip() {
        return hasBuyExperienceVip;
    }

    public void setHasBuyExperienceVip(String hasBuyExperienceVip) {
        this.hasBuyExperienceVip = hasBuyExperienceVip;
    }

    public String getPersonalizedAd() {
        return personalizedAd;
    }

    public void setPersonalizedAd(String personalizedAd) {
        this.personalizedAd = personalizedAd;
    }

    public String getSignSuc() {
        return signSuc;
    }

    public void setSignSuc(String signSuc) {
        this.signSuc = signSuc;
    }

    /**
     * 有到期时间时以未到期为准；没有到期时间（终身）时以会员类型不为空且不为 "0" 为准
     */
    public boolean ifVip() {
        // An end date overrides vipType. For example, a paid vipType with a vipEndDate of
        // yesterday gives false. The check uses the device clock at the moment of the call.
        if (vipEndDate != null) {
            return vipEndDate.after(new Date());
        }
        return vipType != null && !VipTypeEnum.NOT_VIP.getCode().equals(vipType);
    }

    public boolean ifBuyExperienceVip() {
        // Any value other than exactly "1", null included, reads as not bought.
        return "1".equals(hasBuyExperienceVip);
    }

    public boolean ifSignSuc() {
        // Same rule as ifBuyExperienceVip: only the exact string "1" counts as signed.
        return "1".equals(signSuc);
    }
}
