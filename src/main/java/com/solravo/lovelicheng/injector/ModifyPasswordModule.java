/*
 * Captures a ModifyPassword.View at construction and provides it unchanged, so every request
 * through one module instance shares that view.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.ModifyPassword;

import dagger.Provides;

@dagger.Module
public class ModifyPasswordModule {
    private ModifyPassword.View view;

    public ModifyPasswordModule(ModifyPassword.View view) {
        this.view = view;
    }

    @Provides
    ModifyPassword.View provideView(){
        return view;
    }

}
