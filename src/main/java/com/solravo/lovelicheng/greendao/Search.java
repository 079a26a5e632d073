package com.solravo.lovelicheng.greendao;

/**
 * Row of SEARCH: one search keyword. Each search adds a row, so the key is an autoincrement id.
 */
public class Search {
    private Long id;
    private String keyword;
    public Search(Long id, String keyword) {
        this.id = id;
        this.keyword = keyword;
    }
    public Search(String keyword) {
        this.keyword = keyword;
    }
    public Search() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getKeyword() {
        return this.keyword;
    }
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
