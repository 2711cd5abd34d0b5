// stand-in for the Bukkit API
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player {

    private int level;
    private GameMode gameMode = GameMode.SURVIVAL;
    private final World world = new World();
    private final Location location = new Location(world);
    private final Inventory inventory = Bukkit.createInventory(this, InventoryType.PLAYER, "Inventory");
    private ItemStack cursor;
    private InventoryView view;

    public int getLevel() { return level; }

    public void setLevel(int level) { this.level = level; }

    public GameMode getGameMode() { return gameMode; }

    public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }

    public World getWorld() { return world; }

    public Location getLocation() { return location; }

    public Inventory getInventory() { return inventory; }

    public ItemStack getItemOnCursor() { return cursor; }

    public void setItemOnCursor(ItemStack cursor) { this.cursor = cursor; }

    /**
     * Replaces the view silently; Bukkit first closes an open one, firing InventoryCloseEvent.
     */
    public InventoryView openInventory(Inventory inventory) { return view = new InventoryView(inventory, this); }

    /**
     * Null when nothing is open; Bukkit returns the player's own inventory view.
     */
    public InventoryView getOpenInventory() { return view; }

    public void closeInventory() {
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(view));
        view = null;
    }

    // the server's part of a click: the event first, then the cursor swaps with the slot
    public void click(int rawSlot, ClickType click) {
        Inventory top = view.getTopInventory();
        InventoryAction action = cursor == null ? InventoryAction.PICKUP_ALL
                : top.getItem(rawSlot) == null ? InventoryAction.PLACE_ALL : InventoryAction.SWAP_WITH_CURSOR;
        InventoryClickEvent event = new InventoryClickEvent(view, rawSlot, click, action);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) return;
        ItemStack taken = top.getItem(rawSlot);
        top.setItem(rawSlot, cursor);
        cursor = taken;
    }
}
