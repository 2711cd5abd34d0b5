/*
 * Listens for block placement and, when the placed item is an Enhanced Anvil, cancels the
 * placement and opens a fresh anvil inventory for the player instead.
 */
package eu.prirator.enhancedanvil.handlers;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

/**
 * A class for opening the enhanced anvil when it is placed
 */
public class BlockHandler implements Listener {

    // open the enhanced anvil inventory instead of placing the block
    @EventHandler
    public void on(BlockPlaceEvent event) {
        if (!ItemHandler.isEnhancedAnvil(event.getItemInHand())) return;

        event.setCancelled(true);
        event.getPlayer().openInventory(InventoryHandler.createInventory());
    }
}
