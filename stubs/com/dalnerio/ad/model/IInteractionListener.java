package com.dalnerio.ad.model;

/**
 * Stand-in for the dalnerio ad SDK's ad interaction listener (com.dalnerio, not served by any
 * registry); nothing calls it in this build.
 */
public interface IInteractionListener {
}
