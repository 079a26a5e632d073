/*
 * Returns, from provideView, the Login.View stored at construction, the same object on every call.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.Login;

import dagger.Provides;

@dagger.Module
public class LoginModule {
    private Login.View view;

    public LoginModule(Login.View view) {
        this.view = view;
    }
    @Provides
    Login.View provideView(){
        return view;
    }
}
