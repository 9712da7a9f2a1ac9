package com.hy.trading.user.bean;

/** Stand-in for the trading SDK's UserDataBean; the caller reads none of its members. */
public class UserDataBean {
}
