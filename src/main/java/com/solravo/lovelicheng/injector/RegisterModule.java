/*
 * Provides the constructor's Register.View to both the register component and the bind-two
 * component.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.Register;

import dagger.Provides;

@dagger.Module
public class RegisterModule {
    private Register.View view;

    public RegisterModule(Register.View view) {
        this.view = view;
    }

    @Provides
    Register.View provideView(){
        return view;
    }
}
