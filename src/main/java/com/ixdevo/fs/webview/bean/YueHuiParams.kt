/*
 * Serializable message built from a type string, a result code and a ParamBean of optional fields.
 * Those fields cover sharing, mini programs, app updates, payment-app queries, scanning, camera
 * and orders. ParamBean's getMiniprogramType turns the stored text into a numeric build kind, and
 * wxShare2Image tests the scene. buildVersion fills a message with a ParamBean holding only the
 * app version read from WebViewLib.INSTANCE.
 */
package com.ixdevo.fs.webview.bean

import com.ixdevo.fs.webview.view.WebViewLib

import java.io.Serializable

class YueHuiParams constructor( var type // subscribe 订阅事件
    : String?, var param: ParamBean?, var code // 1 成功，-1 失败
    : Int) : Serializable {
    /**
     * Hands param off to ParamBean.toString. A null param or type prints as the text null, because
     * Kotlin string concatenation accepts nullable values.
     */
    override fun toString(): String {
        return "YueHuiParams{" +
            "code='" + code + '\'' +
            "type='" + type + '\'' +
            ", param=" + param +
            '}'
    }

    /**
     * All fields start as null, except showAddTitle, amount and callNumberRegion, which start at
     * 0. Nothing here checks which fields a given type needs.
     */
    class ParamBean: Serializable {
        var scene // WXShareSceneSession 消息、WXShareSceneTimeline 朋友圈、WXShareSceneFavorite 收藏、WXShareSceneSpecifiedSession 指定联系人
            : String? = null
        var appId
            : String? = null
        var pictureBase64
            : String? = null
        var title
            : String? = null
        var desc
            : String? = null





        // 分享图片 文件编码
        var hdImageData // 高清图片编码
            : String? = null
        /**
         * Kept private so that no generated getter returning String? clashes on the JVM with
         * getMiniprogramType, which returns Int; the setter below stores the text unchanged.
         */
        private var miniprogramType: String? = null // 小程序类型
        var path // 小程序路径 如: pages/index/index?spm=091
            : String? = null
        var codeValue // 二维码内容
            : String? = null
        var webpageUrl // 网页连接
            : String? = null
        var userName // 小程序原始id
            : String? = null
        var showAddTitle // showAddTitle(是否展示标题和分享数量)  0 展示标题  其他不展示
            = 0
        var properties // 更新信息对象
            : AppUpdateInfo? = null
        var appVersion: String? = null
        var text: String? = null
        var url: String? = null

        //查询是否安装支付宝/微信
        var queryStateType: Int? = null //支付宝1,微信2
        var toOrderDetailByType: Int? = null


        // 扫码 OCR
        var amount // 	输出图片最大尺寸控制，单位是byte字节数（仅对硬件扫描有效）
            = 0

        // 营销工具
        var authCode // 	用户授权码
            : String? = null
        var orderId: String? = null

        // camera
        var digits // 	截取阴影，小于100, 建议设5
            : String? = null
        var callNumberRegion = 0
        var bookShopCarId: String? = null
        var close: Boolean? = null

        // 1: test build, 2: preview build, 0: otherwise
        fun getMiniprogramType(): Int {
            // Accepts either the prefixed name or the bare digit. So "WXMiniProgramTypePreview"
            // and "2" both give 2, while null or any other text falls through to 0.
            if ("WXMiniProgramTypeTest" == miniprogramType || "1" == miniprogramType) {
                return 1
            } else if ("WXMiniProgramTypePreview" == miniprogramType || "2" == miniprogramType) {
                return 2
            }
            return 0
        }

        fun setMiniprogramType(miniprogramType: String?) {
            this.miniprogramType = miniprogramType
        }

        /**
         * Exact, case-sensitive match. "image" or a null scene gives false.
         */
        fun wxShare2Image(): Boolean = "Image" == scene

        /**
         * Prints miniprogramType as raw text, not the mapped number. Leaves out properties,
         * appVersion, text, url and every field declared after showAddTitle.
         */
        override fun toString(): String {
            return "ParamBean{" +
                "scene='" + scene + '\'' +
                ", appId='" + appId + '\'' +
                ", pictureBase64='" + pictureBase64 + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", hdImageData='" + hdImageData + '\'' +
                ", miniprogramType=" + miniprogramType +
                ", path='" + path + '\'' +
                ", codeValue='" + codeValue + '\'' +
                ", webpageUrl='" + webpageUrl + '\'' +
                ", userName='" + userName + '\'' +
                ", showAddTitle='" + showAddTitle + '\'' +
                '}'
        }
    }

    companion object {
        /**
         * Overwrites any existing param with a new ParamBean that holds only appVersion. It
         * changes and returns the same instance, so type and code are kept.
         */
        fun buildVersion(params: YueHuiParams): YueHuiParams {
            val paramBean = ParamBean()
            paramBean.appVersion = WebViewLib.INSTANCE.appVersion
            params.param = paramBean
            return params
        }
    }
}
