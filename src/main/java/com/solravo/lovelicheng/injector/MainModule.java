/*
 * Supplies to Dagger the Main.View instance passed to the constructor; every provideView call
 * returns that one object.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.Main;

import dagger.Provides;

@dagger.Module
public class MainModule {
    private Main.View view;

    public MainModule(Main.View view) {
        this.view = view;
    }

    @Provides
    Main.View provideView(){
        return view;
    }
}
