/*
 * Declares the Dagger component that injects a NewsJieZhenFragment using JieZhenModule's
 * JieZhen.View binding.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.fragment.NewsJieZhenFragment;

import dagger.Component;

@Component(modules = JieZhenModule.class)
public interface JieZhenComponent {
    void inject(NewsJieZhenFragment fragment);
}
