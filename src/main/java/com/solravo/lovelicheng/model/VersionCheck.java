/*
 * Declares the contract pair for a version check; unlike the other contracts, its success callback
 * on the view carries no data.
 */
package com.solravo.lovelicheng.model;

import com.solravo.lovelicheng.base.BasePresenter;
import com.solravo.lovelicheng.base.BaseView;

public interface VersionCheck {
    interface View extends BaseView{
        void getVersionSuccess();

        void getVersionFailed();
    }
    interface Presenter extends BasePresenter<View>{
        void getVersion();
    }
}
