/*
 * Keeps the saved login accounts through a process-wide singleton. The saved accounts are one map
 * inside a LoginAccountInfoBean, keyed by user name joined to merchant id. Each change reads the
 * bean from Repository, edits the map and saves the whole bean back. The current user's key is
 * held only in memory. insertAccount (with isLoging) and switchAccount set it, and
 * isCurrentAccount compares against it. It starts as null, so no account counts as current until
 * one of those setters runs.
 */
package com.talvilia.cashpos.repository;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.talvilia.cashpos.data.model.bean.LoginAccountInfoBean;
import com.talvilia.cashpos.data.model.bean.LoginInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginAccountManager {


    public interface DeleteSuccessListener{
        void onDeleteSuc();
    }

    public static LoginAccountManager getInstance() {
        return SingletonHolder.instance;
    }

    //记录当前登录用户
    private String loginUserName;

    /**
     * The holder class is initialised the first time getInstance reads it, which creates the
     * single instance lazily without explicit locking.
     */
    private static class SingletonHolder {
        private static LoginAccountManager instance = new LoginAccountManager();
    }

    /**
     * The key is plain concatenation with no separator, e.g. user "alice" with merchant "1001"
     * gives "alice1001".
     */
    public static String getUserKey(LoginInfo loginInfoBean) {
        return loginInfoBean.getUserName() + loginInfoBean.getMerchantId();
    }


    public void insertAccount(LoginInfo loginInfo, String account, String pswd) {
        insertAccount(loginInfo, account, pswd, true);
    }

    public void insertAccount(LoginInfo loginInfo, String account, String pswd, boolean isLoging) {
        // Without a token nothing is stored and the current user is left unchanged, so only
        // completed logins are remembered.
        if (loginInfo == null || TextUtils.isEmpty(loginInfo.getToken()))
            return;

        // Passing false saves the account but keeps the current user as it was.
        if (isLoging)
            loginUserName = getUserKey(loginInfo);

        Repository repository = Repository.getInstance();
        LoginAccountInfoBean accountInfoBean = repository.getAccountInfo();
        // On first save there is no stored bean yet, so a new map is built around this single
        // account.
        if (accountInfoBean == null) {
            accountInfoBean = new LoginAccountInfoBean();
            HashMap<String, LoginAccountInfoBean.AccountBean> accountBeanHashMap = new HashMap<>();
            accountBeanHashMap.put(getUserKey(loginInfo), new LoginAccountInfoBean.AccountBean(loginInfo, account, pswd));
            accountInfoBean.setAccountBeans(accountBeanHashMap);
            repository.saveLoginAccountInfo(accountInfoBean);

        } else {
            // put replaces any entry with the same key, so logging in again overwrites the stored
            // credentials for that user and merchant.
            accountInfoBean.getAccountBeans().put(getUserKey(loginInfo), new LoginAccountInfoBean.AccountBean(loginInfo, account, pswd));
            repository.saveLoginAccountInfo(accountInfoBean);

        }
    }

    public boolean isCurrentAccount(LoginAccountInfoBean.AccountBean bean) {

        // Compares against the in-memory key, which is null before any login or switch, so this
        // then returns false.
        return TextUtils.equals(loginUserName, getUserKey(bean.getLoginBean()));
    }


    public List<LoginAccountInfoBean.AccountBean> getAccounts() {
        List<LoginAccountInfoBean.AccountBean> accounts = new ArrayList<>();
        LoginAccountInfoBean accountInfoBean = Repository.getInstance().getAccountInfo();

        if (accountInfoBean != null && accountInfoBean.getAccountBeans() != null) {
            for (LoginAccountInfoBean.AccountBean bean : accountInfoBean.getAccountBeans().values()) {
                accounts.add(bean);
                // 只记录账号标识，不输出密码
                LogUtils.e("account:==>" + (bean.getLoginBean() != null ? getUserKey(bean.getLoginBean()) : null));
            }
        } else {
            // Returns null, not an empty list, when nothing has been stored, so callers must check
            // for null.
            return null;
        }
        return accounts;
    }

    public void switchAccount(LoginAccountInfoBean.AccountBean bean) {
        // Changes only the in-memory current user; nothing is saved to the repository.
        loginUserName = getUserKey(bean.getLoginBean());
    }



    public void deleteAccount(LoginAccountInfoBean.AccountBean bean,DeleteSuccessListener successListener) {
        Repository repository = Repository.getInstance();
        LoginAccountInfoBean accountInfoBean = repository.getAccountInfo();
        // Removes by the same user+merchant key used on insert, then saves. The listener is called
        // right after the save on the calling thread.
        accountInfoBean.getAccountBeans().remove(getUserKey(bean.getLoginBean()));
        repository.saveLoginAccountInfo(accountInfoBean);
        successListener.onDeleteSuc();
    }


    public void deleteCurrentAccount() {
        Repository repository = Repository.getInstance();
        LoginAccountInfoBean accountInfoBean = repository.getAccountInfo();
        if(accountInfoBean == null)
            return;
        Map<String,LoginAccountInfoBean.AccountBean> accountBeans = accountInfoBean.getAccountBeans();
        // The entry removed is the one for the repository's stored login info, not the in-memory
        // current user, so the two can disagree after switchAccount.
        LoginInfo loginInfo = repository.getLoginInfo();
        if(loginInfo!=null){
            accountBeans.remove(getUserKey(loginInfo));
            repository.saveLoginAccountInfo(accountInfoBean);
        }
    }


    /**
     * 是否存在该用户名的账号
     */
    public boolean isContainsAccount(String userName) {

        LoginAccountInfoBean accountInfoBean = Repository.getInstance().getAccountInfo();
        if(accountInfoBean==null)
            return false;
        for (LoginAccountInfoBean.AccountBean bean : accountInfoBean.getAccountBeans().values()) {
            // Matches on user name alone, so an account under any merchant counts.
            if(bean.getLoginBean()!=null && userName.equals(bean.getLoginBean().getUserName())){
                return true;
            }
        }
        return false;
    }

    //清除所有账号信息
    public void clearAccountInfo(){
        Repository repository = Repository.getInstance();
        LoginAccountInfoBean accountInfoBean = repository.getAccountInfo();
        if(accountInfoBean == null)
            return;
        Map<String,LoginAccountInfoBean.AccountBean> accountBeans = accountInfoBean.getAccountBeans();
        if(accountBeans == null)
            return;

        // The map is emptied but the bean itself is saved back, so later reads get an empty map
        // rather than null. The in-memory current user is not reset here.
        accountBeans.clear();
        repository.saveLoginAccountInfo(accountInfoBean);

    }
}
