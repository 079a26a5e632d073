/*
 * Model extending BaseModel that holds a list of news items, with the same shape as MySave.
 */
package com.solravo.lovelicheng.entity;

import com.solravo.lovelicheng.base.BaseModel;

import java.util.ArrayList;

public class Search extends BaseModel {

    private ArrayList<Newslist.NewslistItem> data;

    public ArrayList<Newslist.NewslistItem> getData() {
        return data;
    }

    public void setData(ArrayList<Newslist.NewslistItem> data) {
        this.data = data;
    }
}
