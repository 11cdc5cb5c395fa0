package com.ralrobex.phonefast.domain.queryProperty;

/**
 * @description 查询属性
 **/
public class QueryPropertyReq {
}
