package com.solravo.lovelicheng.base;

import java.io.Serializable;

/**
 * Common answer of the server: code "1" for success, otherwise msg tells why.
 */
public class BaseModel implements Serializable {
    private String code;
    private String msg;

    public String getcode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
