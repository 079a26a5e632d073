/*
 * Describes one page of a category's news list: data holds the items, a has_next_page flag and the
 * banner entries. Each item is a MultiItemEntity so the list adapter can ask for its row type, and
 * isRead is the only field with a setter.
 */
package com.solravo.lovelicheng.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solravo.lovelicheng.base.BaseModel;

import java.util.List;

/**
 * Response model of one page of a category's news list, with the banner items of page 1.
 */
public class Newslist extends BaseModel {

    private NewslistData data;

    public NewslistData getData() {
        return data;
    }

    public static class NewslistData {

        private List<NewslistItem> list;
        private String has_next_page;
        private List<Banner> banner;

        public List<NewslistItem> getList() {
            return list;
        }

        public String getHas_next_page() {
            return has_next_page;
        }

        public List<Banner> getBanner() {
            return banner;
        }
    }

    public static class NewslistItem implements MultiItemEntity {

        private String id;
        private String post_title;
        private String post_source;
        private String published_time;
        private String post_hits;
        /**
         * The thumbnail sits in a nested more object, so reading it is getMore().getThumbnail(),
         * which throws NullPointerException if more is absent.
         */
        private More more;
        // Client-side read state (1 = read), filled from the NEWS_READ table
        private int isRead;

        /**
         * Every item reports type 0, so a multi-type adapter gives all rows the layout registered
         * for that type; adding another row kind means returning a different value here.
         */
        @Override
        public int getItemType() {
            return 0;
        }

        public String getId() {
            return id;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getPost_source() {
            return post_source;
        }

        public String getPublished_time() {
            return published_time;
        }

        public String getPost_hits() {
            return post_hits;
        }

        public More getMore() {
            return more;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }

    public static class More {

        private String thumbnail;

        public String getThumbnail() {
            return thumbnail;
        }
    }

    /**
     * Also used as the banner element type of the town ranking response, so a change here affects
     * both responses.
     */
    public static class Banner {

        private String id;
        private String title;
        private String image;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }
    }
}
