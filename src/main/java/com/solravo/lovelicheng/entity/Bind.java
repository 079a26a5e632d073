package com.solravo.lovelicheng.entity;

/**
 * Response model of the mobile check. Its code is read as a number, so it does not extend BaseModel.
 */
public class Bind {

    private int code;
    private String msg;
    private BindData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public BindData getData() {
        return data;
    }

    public static class BindData {

        // "0" when no account has this mobile, else the mobile
        private String mobile;

        public String getMobile() {
            return mobile;
        }
    }
}
