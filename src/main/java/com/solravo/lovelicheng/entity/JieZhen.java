package com.solravo.lovelicheng.entity;

import com.solravo.lovelicheng.base.BaseModel;

import java.util.List;

/**
 * Response model of the town (街镇) ranking: the towns of a column and its banner items.
 */
public class JieZhen extends BaseModel {

    private JieZhenData data;

    public JieZhenData getData() {
        return data;
    }

    public static class JieZhenData {

        private List<JieZhenItem> list;
        private List<Newslist.Banner> banner;

        public List<JieZhenItem> getList() {
            return list;
        }

        public List<Newslist.Banner> getBanner() {
            return banner;
        }
    }

    public static class JieZhenItem {

        private String id;
        private String name;
        // Client-side selection state of the town chip
        private boolean pressed;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isPressed() {
            return pressed;
        }

        public void setPressed(boolean pressed) {
            this.pressed = pressed;
        }
    }
}
