// stand-in for the Bukkit API
package org.bukkit.inventory;

import org.bukkit.entity.Player;

/**
 * Bukkit's getPlayer returns HumanEntity.
 */
public record InventoryView(Inventory getTopInventory, Player getPlayer) {

    public String getTitle() { return getTopInventory.title; }
}
