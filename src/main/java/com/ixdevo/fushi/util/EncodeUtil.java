/*
 * Produces message digests rendered as lowercase hex through HexUtil, and URL-encodes text as
 * UTF-8. Checked exceptions from the JDK calls are rethrown wrapped in RuntimeException.
 */
package com.ixdevo.fushi.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncodeUtil
{
    public static final String MD5 = "MD5";

    /**
     * 用MessageDigest生成摘要
     *
     * @param algorithm
     *            加密算法
     * @param data
     *            待加密数据
     * @return 返回小写16进制String
     */
    public static String digest(String algorithm, byte[] data)
    {
        try
        {
            // A fresh MessageDigest is created on each call. Each digest byte becomes two hex
            // characters, so MD5's 16 bytes give 32 characters.
            return HexUtil.bytesToHex(MessageDigest.getInstance(algorithm).digest(data));
        }
        catch(NoSuchAlgorithmException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * @param text 待加密的文本对应的bytes
     * @return 返回32位长的小写16进制String
     */
    public static String md5(byte[] text)
    {
        return digest(MD5, text);
    }

    /**
     * URL编码(utf-8)
     */
    public static String urlEncode(String text)
    {
        try
        {
            // URLEncoder uses form encoding: a space becomes '+', and non-ASCII characters become
            // percent escapes of their UTF-8 bytes.
            return URLEncoder.encode(text, "utf-8");
        }
        catch(UnsupportedEncodingException e)
        {
            throw new RuntimeException(e);
        }
    }
}
