/*
 * Describes one page of an article's comments: data holds the comment list and a has_next_page
 * flag, and each comment carries its text, creation time and a user with nickname and avatar.
 */
package com.solravo.lovelicheng.entity;

import com.solravo.lovelicheng.base.BaseModel;

import java.util.List;

/**
 * Response model of one page of an article's comments.
 */
public class Comment extends BaseModel {

    private CommentData data;

    public CommentData getData() {
        return data;
    }

    public static class CommentData {

        private List<NewsCommentItem> list;
        /**
         * Kept as the string the response sends, so paging code must compare text, not test a
         * boolean.
         */
        private String has_next_page;

        public List<NewsCommentItem> getList() {
            return list;
        }

        public String getHas_next_page() {
            return has_next_page;
        }
    }

    public static class NewsCommentItem {

        private String content;
        /**
         * Left as a string; no date parsing happens in this model.
         */
        private String create_time;
        private User user;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public User getUser() {
            return user;
        }
    }

    public static class User {

        private String user_nickname;
        private String avatar;

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
