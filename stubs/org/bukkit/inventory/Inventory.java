// stand-in for the Bukkit API
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {

    private final InventoryType type;
    final String title;
    private final ItemStack[] slots;

    public Inventory(InventoryType type, String title) {
        this.type = type;
        this.title = title;
        this.slots = new ItemStack[type.getDefaultSize()];
    }

    public InventoryType getType() { return type; }

    public ItemStack getItem(int slot) { return slots[slot]; }

    public void setItem(int slot, ItemStack item) { slots[slot] = item; }

    // -1 when no slot is free
    public int firstEmpty() {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) return i;
        }
        return -1;
    }

    /**
     * Loses the item when full; Bukkit's addItem stacks and returns what didn't fit.
     */
    public void addItem(ItemStack item) {
        int slot = firstEmpty();
        if (slot != -1) slots[slot] = item;
    }
}
