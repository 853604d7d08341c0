package com.zallalio.bean.rsp;

/**
 * Envelope of every server reply: {"code": 0, "msg": "...", "data": ...}. A code of 0 is success;
 * any other code is an error whose msg can be shown. data is null when the reply has none, and
 * ResultParser replaces the raw gson value with the expected class or list.
 */
public class Result<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
