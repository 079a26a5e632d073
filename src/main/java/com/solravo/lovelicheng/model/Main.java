/*
 * Declares the contract pair for loading the Column entity with no arguments; the view receives it
 * on success or gets a bare failure callback.
 */
package com.solravo.lovelicheng.model;

import com.solravo.lovelicheng.base.BasePresenter;
import com.solravo.lovelicheng.base.BaseView;
import com.solravo.lovelicheng.entity.Column;

public interface Main {
    interface View extends BaseView{
        void getColumnSuccess(Column column);

        void getColumnFailed();
    }
    interface Presenter extends BasePresenter<View>{
        void getColumn();
    }
}
