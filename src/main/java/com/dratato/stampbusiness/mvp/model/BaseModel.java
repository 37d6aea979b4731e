/*
 * Serializable base that adds toJson, a fastjson serialization of the subclass instance.
 */
package com.dratato.stampbusiness.mvp.model;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

/**
 * 所有 Model 的基类
 */

public class BaseModel implements Serializable {

    public String toJson() {
        return JSON.toJSONString(this);
    }
}
