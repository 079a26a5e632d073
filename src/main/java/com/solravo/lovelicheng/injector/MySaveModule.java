/*
 * Returns the MySave.View given to the constructor each time Dagger calls provideView.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.MySave;

import dagger.Provides;

@dagger.Module
public class MySaveModule {
    private MySave.View view;

    public MySaveModule(MySave.View view) {
        this.view = view;
    }

    @Provides
    MySave.View provideView(){
        return view;
    }
}
