// Replaces OkGo 3.x com.lzy.okgo.model.HttpMethod: the HTTP verbs util.RxUtils switches on.
package com.lzy.okgo.model;

public enum HttpMethod {
    GET, POST
}
