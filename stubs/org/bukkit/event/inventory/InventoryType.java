// stand-in for the Bukkit API
package org.bukkit.event.inventory;

/**
 * Only two of Bukkit's inventory types.
 */
public enum InventoryType {
    HOPPER(5), PLAYER(36);

    private final int size;

    InventoryType(int size) {
        this.size = size;
    }

    public int getDefaultSize() { return size; }
}
