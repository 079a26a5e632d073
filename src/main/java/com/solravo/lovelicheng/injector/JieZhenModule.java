/*
 * Keeps the JieZhen.View passed to the constructor and provides that same reference each time
 * Dagger asks.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.JieZhen;

import dagger.Provides;

@dagger.Module
public class JieZhenModule {
    private JieZhen.View view;

    public JieZhenModule(JieZhen.View view) {
        this.view = view;
    }

    @Provides
    JieZhen.View provideView(){ return view;}
}
