package com.sina.news.article.bean;

/**
 * Common part of the server answers: status and message.
 */
public class BaseBean implements java.io.Serializable {

    /**
     * status stays 0 when the answer lacks one, since an int defaults to 0.
     */
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
