/*
 * Empty marker interface; presenter view type parameters must extend it.
 */
package com.solravo.lovelicheng.base;

public interface BaseView {
}
