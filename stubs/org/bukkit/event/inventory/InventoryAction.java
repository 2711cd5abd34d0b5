// stand-in for the Bukkit API
package org.bukkit.event.inventory;

/**
 * Bukkit has many more actions.
 */
public enum InventoryAction { PICKUP_ALL, PLACE_ALL, SWAP_WITH_CURSOR }
