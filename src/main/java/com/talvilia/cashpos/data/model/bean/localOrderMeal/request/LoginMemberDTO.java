/*
 * Holds the phone number used to log in a member, as an unvalidated String.
 */
package com.talvilia.cashpos.data.model.bean.localOrderMeal.request;

/**
 * 登录会员
 */
public class LoginMemberDTO {
    private String memberPhone;

    public String getMemberPhone() {
        return memberPhone;
    }

    public void setMemberPhone(String memberPhone) {
        this.memberPhone = memberPhone;
    }
}
