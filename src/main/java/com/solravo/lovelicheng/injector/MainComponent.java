/*
 * Lets Dagger inject a MainActivity using MainModule's bindings.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.MainActivity;

import dagger.Component;

@Component(modules = MainModule.class)
public interface MainComponent {
    void inject(MainActivity activity);
}
