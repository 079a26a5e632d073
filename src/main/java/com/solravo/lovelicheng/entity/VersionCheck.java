/*
 * Model adding no fields or methods of its own to BaseModel.
 */
package com.solravo.lovelicheng.entity;

import com.solravo.lovelicheng.base.BaseModel;

public class VersionCheck extends BaseModel{
}
