/*
 * Declares the Dagger component for SplashActivity, built by DaggerVersionCheckComponent from a
 * VersionCheckModule.
 */
package com.solravo.lovelicheng.injector;

import com.solravo.lovelicheng.activity.SplashActivity;

import dagger.Component;

@Component(modules = VersionCheckModule.class)
public interface VersionCheckComponent {
     void inject(SplashActivity activity);
}
