/*
 * Keeps the Personal.View handed to the constructor and returns that same object from provideView.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.Personal;

import dagger.Provides;

@dagger.Module
public class PersonalModule {
    private Personal.View view;

    public PersonalModule(Personal.View view) {
        this.view = view;
    }

    @Provides
    Personal.View provideView(){
        return view;
    }
}
