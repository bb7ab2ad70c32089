/*
 * Renders captured network messages as log rows. Each row has a success or fail header, then the
 * method, URL, request time and token, plus params and response when the item's detail flag is
 * set. The tvUrl text and the send-to-WeChat button are child click targets.
 */
package com.talvilia.cashpos.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talvilia.cashpos.R
import com.ixdevo.fushi.network.manager.NetMessage

class LogAdapter : BaseQuickAdapter<NetMessage, BaseViewHolder>(R.layout.item_log_detail) {

  init {
    addChildClickViewIds(R.id.tvUrl, R.id.tvSendToWechat)
  }

  override fun convert(holder: BaseViewHolder, item: NetMessage) {
    // Only code 200 counts as success; every other code shows fail.
    holder.setText(R.id.tvState, String.format("-------request %s---------", if (item.code==200) "success" else "fail"))
    val content = StringBuilder()
    content.append(String.format("%s   Url: %s   (%sms)", item.method, item.url, item.requestTime))
    content.append("\n")
    content.append(String.format("token:%s", item.token))

    if (item.isShowDetail) {
      content.append("\n")
      content.append("\n")
      content.append(String.format("params: %s", item.request))

      content.append("\n")
      content.append("\n")
      content.append(String.format("response: %s", item.response))

      content.append("\n")
    }
    // The send button is gone while details are expanded and shown while they are collapsed.
    holder.setText(R.id.tvUrl, content.toString())
      .setGone(R.id.tvSendToWechat, item.isShowDetail)
  }

}
