/*
 * Lists recently logged-in accounts. An entry with no login bean becomes the "log in new account"
 * row, which has the add icon and no phone or delete control.
 */
package com.talvilia.cashpos.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.talvilia.cashpos.data.model.bean.LoginAccountInfoBean

/**
 * 最近登陆的账号的adapter
 */
class LoggedAccountAdapter : BaseQuickAdapter<LoginAccountInfoBean.AccountBean, BaseViewHolder>(R.layout.item_logged_account) {

  override fun convert(holder: BaseViewHolder, item: LoginAccountInfoBean.AccountBean) {
    val loginBean = item.loginBean
    if (loginBean != null) {
      holder.setText(R.id.tvUserName, loginBean.userName)
        .setGone(R.id.tvPhone, false)
        .setText(R.id.tvPhone, loginBean.phone)
        .setImageResource(R.id.iconView, R.drawable.ic_user_logged_in)
        .setGone(R.id.viewDelete, !item.isDeleteShow)

    } else {
      holder.setText(R.id.tvUserName, "登录新账号")
        .setGone(R.id.tvPhone, true)
        .setImageResource(R.id.iconView, R.drawable.ic_logged_add)
        .setGone(R.id.viewDelete, true)
    }
  }
}
