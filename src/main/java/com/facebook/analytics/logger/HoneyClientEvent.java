package com.facebook.analytics.logger;

/** An analytics event that a file cache logs. */
public class HoneyClientEvent {
}
