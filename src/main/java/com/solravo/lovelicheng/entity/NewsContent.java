/*
 * Describes one article response: data carries the article text, source, time, counts, the share
 * value, its images and the caller's favorite and dolike state. The data and its image items are
 * serializable, and only post_like, favorite and dolike can be changed after parsing, so a screen
 * can update these in place.
 */
package com.solravo.lovelicheng.entity;

import com.solravo.lovelicheng.base.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Response model of one article with the caller's favourite and like state. The whole object is
 * also handed to assets/article.html, so every field the page shows is declared here.
 */
public class NewsContent extends BaseModel {

    private NewsContentData data;

    public NewsContentData getData() {
        return data;
    }

    /**
     * Serializable lets the whole data object travel through Java serialization, for example in a
     * Bundle or Intent extra.
     */
    public static class NewsContentData implements Serializable {

        private String id;
        private String post_title;
        private String post_source;
        private String post_content;
        private String create_time;
        private String comment_count;
        private String post_like;
        private String favorite;
        private String dolike;
        private String share;
        /**
         * Declared as ArrayList, which is Serializable, rather than List, so the field type itself
         * keeps serialization possible.
         */
        private ArrayList<ImageItem> imgs;

        public String getId() {
            return id;
        }

        public String getPost_title() {
            return post_title;
        }

        public String getPost_source() {
            return post_source;
        }

        public String getPost_content() {
            return post_content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getPost_like() {
            return post_like;
        }

        public void setPost_like(String post_like) {
            this.post_like = post_like;
        }

        public String getFavorite() {
            return favorite;
        }

        public void setFavorite(String favorite) {
            this.favorite = favorite;
        }

        public String getDolike() {
            return dolike;
        }

        public void setDolike(String dolike) {
            this.dolike = dolike;
        }

        public String getShare() {
            return share;
        }

        public ArrayList<ImageItem> getImgs() {
            return imgs;
        }
    }

    /**
     * Must stay Serializable: imgs holds these items, and serializing NewsContentData with a
     * non-serializable element throws NotSerializableException.
     */
    public static class ImageItem implements Serializable {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
