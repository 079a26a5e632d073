/*
 * Stores the VersionCheck.View given at construction and provides it as the view injected into
 * each VersionCheckPresenter.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.model.VersionCheck;

import dagger.Provides;

@dagger.Module
public class VersionCheckModule {
    private VersionCheck.View view;

    public VersionCheckModule(VersionCheck.View view) {
        this.view = view;
    }

    @Provides
    VersionCheck.View provideView(){
        return view;
    }
}
