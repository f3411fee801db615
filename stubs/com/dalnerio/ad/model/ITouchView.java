package com.dalnerio.ad.model;

/**
 * Stand-in for the dalnerio ad SDK's touch view (com.dalnerio, not served by any registry).
 */
public interface ITouchView {
}
