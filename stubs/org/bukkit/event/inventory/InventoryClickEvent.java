// stand-in for the Bukkit API
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {

    private final InventoryView view;
    private final int rawSlot;
    private final ClickType click;
    private final InventoryAction action;
    private boolean cancelled;

    /**
     * Bukkit's constructor also takes a slot type.
     */
    public InventoryClickEvent(InventoryView view, int rawSlot, ClickType click, InventoryAction action) {
        this.view = view;
        this.rawSlot = rawSlot;
        this.click = click;
        this.action = action;
    }

    public InventoryView getView() { return view; }

    public Inventory getInventory() { return view.getTopInventory(); }

    /**
     * Bukkit returns HumanEntity here, not Player.
     */
    public Player getWhoClicked() { return view.getPlayer(); }

    public ItemStack getCursor() { return view.getPlayer().getItemOnCursor(); }

    public int getRawSlot() { return rawSlot; }

    public ClickType getClick() { return click; }

    public InventoryAction getAction() { return action; }

    public boolean isCancelled() { return cancelled; }

    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
