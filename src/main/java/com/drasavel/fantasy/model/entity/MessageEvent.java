/*
 * Carries an integer code, a message string and an optional payload of type T; the two-argument
 * constructor leaves the payload null. It is a plain mutable holder with no binding or parceling.
 */
package com.drasavel.fantasy.model.entity;

public class MessageEvent<T> {

    private int code;

    private String jsonMsg;

    private T t;

    public MessageEvent(int code, String jsonMsg) {
        this.code = code;
        this.jsonMsg = jsonMsg;
    }

    public MessageEvent(int code, String jsonMsg, T t) {
        this.code = code;
        this.jsonMsg = jsonMsg;
        this.t = t;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getJsonMsg() {
        return jsonMsg;
    }

    public void setJsonMsg(String jsonMsg) {
        this.jsonMsg = jsonMsg;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }
}
