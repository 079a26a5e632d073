/*
 * Model extending BaseModel that holds a list of news items, reusing Newslist.NewslistItem for
 * each entry.
 */
package com.solravo.lovelicheng.entity;

import com.solravo.lovelicheng.base.BaseModel;

import java.util.ArrayList;

public class MySave extends BaseModel {

    private ArrayList<Newslist.NewslistItem> data;

    public ArrayList<Newslist.NewslistItem> getData() {
        return data;
    }

    public void setData(ArrayList<Newslist.NewslistItem> data) {
        this.data = data;
    }
}
