package com.bytedance.applog;

/** Stand-in for the AppLog SDK's logger interface: AppLog hands it each message. */
public interface ILogger {
    void log(String msg, Throwable throwable);
}
