package com.solravo.lovelicheng.entity;

import com.solravo.lovelicheng.base.BaseModel;

/**
 * Response model of login, register, third-party login and bind: the session token and user names.
 */
public class Login extends BaseModel {

    private LoginData data;

    public LoginData getData() {
        return data;
    }

    public static class LoginData {

        private String token;
        private String username;
        private String nickname;

        public String getToken() {
            return token;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
