/*
 * Abstract server reply with five accessors that a concrete response class implements over its own
 * fields; the request helper reads nothing else from a reply, so another server format only needs
 * a new subclass.
 */
package com.ixdevo.fushi.network;

/**
 * The envelope every server answer comes in; request() unwraps it: isSucces() hands
 * getResponseData() to the success callback, otherwise code and message become an AppException.
 * Written in Java so that Kotlin callers may also read it as properties (it.isSucces, it.responseMsg).
 */
public abstract class BaseResponse<T> {

    public abstract boolean isSucces();

    public abstract T getResponseData();

    public abstract int getResponseCode();

    public abstract String getResponseMsg();

    public abstract String getResponseMsgId();
}
