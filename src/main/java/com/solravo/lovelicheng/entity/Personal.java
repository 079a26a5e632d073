/*
 * Describes the user's profile response: nickname, avatar, mobile and the qqbind and wxbind flags.
 */
package com.solravo.lovelicheng.entity;

import com.solravo.lovelicheng.base.BaseModel;

/**
 * Response model of the user's profile.
 */
public class Personal extends BaseModel {

    private PersonalData data;

    public PersonalData getData() {
        return data;
    }

    public static class PersonalData {

        private String user_nickname;
        private String avatar;
        private String mobile;
        /**
         * qqbind and wxbind are ints read from the response and are the only fields with setters,
         * so bind state can be changed on the parsed object without reloading the profile.
         */
        private int qqbind;
        private int wxbind;

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public int getQqbind() {
            return qqbind;
        }

        public void setQqbind(int qqbind) {
            this.qqbind = qqbind;
        }

        public int getWxbind() {
            return wxbind;
        }

        public void setWxbind(int wxbind) {
            this.wxbind = wxbind;
        }
    }
}
