package com.hy.trading.bean;

/** Stand-in for the trading SDK's AppParamDataBean; the caller reads none of its members. */
public class AppParamDataBean {
}
