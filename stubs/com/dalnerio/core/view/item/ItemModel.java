package com.dalnerio.core.view.item;

/**
 * Stand-in for the dalnerio ad SDK's list item model (com.dalnerio, not served by any registry).
 */
public class ItemModel {
}
