// stand-in for the Bukkit API
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public record InventoryCloseEvent(InventoryView getView) {

    public Inventory getInventory() { return getView.getTopInventory(); }

    /**
     * Bukkit's getPlayer returns HumanEntity.
     */
    public Player getPlayer() { return getView.getPlayer(); }
}
