/*
 * Holds three public string fields with no accessors or logic.
 */
package com.zallalio.bean;

/**
 * 初始化接口的参数类
 */
public class InitResponse {
    public String clientCfg ;
    public String rsaPubKey ;  //rsa公钥
    public String transactionId ; //唯一编号
}
