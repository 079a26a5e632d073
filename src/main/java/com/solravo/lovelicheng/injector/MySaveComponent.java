/*
 * Lets Dagger inject a NewsSaveActivity with the MySave.View from MySaveModule.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.NewsSaveActivity;

import dagger.Component;

@Component(modules = MySaveModule.class)
public interface MySaveComponent {
    void inject(NewsSaveActivity activity);
}
