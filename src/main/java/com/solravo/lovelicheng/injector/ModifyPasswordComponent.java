/*
 * Declares the Dagger component whose inject fills a ModifyPasswordActivity's fields from
 * ModifyPasswordModule.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.ModifyPasswordActivity;

import dagger.Component;

@Component(modules = ModifyPasswordModule.class)
public interface ModifyPasswordComponent {
    void inject(ModifyPasswordActivity activity);
}
