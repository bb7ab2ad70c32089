/*
 * Pairs an event name, fixed at construction, with an optional payload of any type that may be set
 * later or stay null.
 */
package com.ixdevo.fs.webview.bean;

/**
 * A message from a web page (or from native code) to the screens listening on EventEngineUtil:
 * funcName is the page's function name (see JsFuncName), data its optional payload.
 */
public class WebEvent<T> {
    private final String funcName;
    private T data;

    public WebEvent(String funcName) {
        this.funcName = funcName;
    }

    public WebEvent(String funcName, T data) {
        this.funcName = funcName;
        this.data = data;
    }

    public String getFuncName() {
        return funcName;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // data prints through its own toString, or as null when unset.
        return "WebEvent{funcName='" + funcName + "', data=" + data + '}';
    }
}
