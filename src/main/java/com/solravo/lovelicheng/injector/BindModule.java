/*
 * Supplies the Bind.View given to its constructor to the Dagger graph.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.Bind;

import dagger.Module;
import dagger.Provides;

@Module
public class BindModule {

    private Bind.View view;

    public BindModule(Bind.View view) {
        this.view = view;
    }

    @Provides
    Bind.View provideView() {
        return view;
    }
}
