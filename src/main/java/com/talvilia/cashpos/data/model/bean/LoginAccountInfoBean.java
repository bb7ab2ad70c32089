/*
 * Holds accounts that have logged in before, in a map keyed by string. Each entry pairs login info
 * with the username, the password, two push flags and a delete-button flag. The getter returns the
 * stored map itself, so changes made through it affect this bean. The setter accepts only a
 * HashMap, although the field is typed as Map.
 */
package com.talvilia.cashpos.data.model.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 已经登录过得用户信息集合类
 */
public class LoginAccountInfoBean {
    /**
     * Null until setAccountBeans runs, so getAccountBeans can return null.
     */
    private Map<String, AccountBean> accountBeans;

    public Map<String, AccountBean> getAccountBeans() {
        return accountBeans;
    }

    public void setAccountBeans(HashMap<String, AccountBean> accountBeans) {
        this.accountBeans = accountBeans;
    }

    /**
     * The stored password is kept in plain form here; toString masks it, so logging this bean
     * does not reveal it.
     */
    public static class AccountBean {
        private LoginInfo loginBean;
        private String userLoginUserName;
        private String userLoginPwd;
        private boolean isPushMasterEnable;
        /**
         * This field and isDeleteShow are package-private, unlike the other fields, so classes in
         * this package can read and write them without the accessors.
         */
        boolean isPushVolumeMaxOpen;
        boolean isDeleteShow = false; // 删除账号按钮显示

        /**
         * Sets only the login info, username and password; the push flags start as false.
         */
        public AccountBean(LoginInfo loginBean, String userLoginName, String userLoginPwd) {
            this.loginBean = loginBean;
            this.userLoginUserName = userLoginName;
            this.userLoginPwd = userLoginPwd;
        }

        public LoginInfo getLoginBean() {
            return loginBean;
        }

        public boolean isDeleteShow() {
            return isDeleteShow;
        }

        public void setDeleteShow(boolean deleteShow) {
            isDeleteShow = deleteShow;
        }

        public void setLoginBean(LoginInfo loginBean) {
            this.loginBean = loginBean;
        }

        public String getUserLoginPwd() {
            return userLoginPwd;
        }

        public String getUserLoginUserName() {
            return userLoginUserName;
        }

        public void setUserLoginPwd(String userLoginPwd) {
            this.userLoginPwd = userLoginPwd;
        }

        public boolean isPushMasterEnable() {
            return isPushMasterEnable;
        }

        public void setPushMasterEnable(boolean pushMasterEnable) {
            isPushMasterEnable = pushMasterEnable;
        }

        public boolean isPushVolumeMaxOpen() {
            return isPushVolumeMaxOpen;
        }

        public void setPushVolumeMaxOpen(boolean pushVolumeMaxOpen) {
            isPushVolumeMaxOpen = pushVolumeMaxOpen;
        }

        @Override
        public String toString() {
            // loginBean is printed through its own toString, so whatever LoginInfo prints appears
            // here. The username is left out of the output.
            return "AccountBean{" +
                    "loginBean=" + loginBean +
                    ", userLoginPwd='" + (userLoginPwd == null ? "null" : "***") + '\'' +
                    ", isPushMasterEnable=" + isPushMasterEnable +
                    ", isPushVolumeMaxOpen=" + isPushVolumeMaxOpen +
                    ", isDeleteShow=" + isDeleteShow +
                    '}';
        }
    }
}
