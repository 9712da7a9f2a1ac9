package com.hy.trading.user.bean;

/** Stand-in for the trading SDK's LoginDataBean; the caller reads none of its members. */
public class LoginDataBean {
}
