/*
 * Entity holding just the id of a news item that has been opened.
 */
package com.solravo.lovelicheng.greendao;

public class NewsRead {
    private String id;
    public NewsRead(String id) {
        this.id = id;
    }
    public NewsRead() {
    }
    public String getId() {
        return this.id;
    }
    public void setId(String id) {
        this.id = id;
    }
}
