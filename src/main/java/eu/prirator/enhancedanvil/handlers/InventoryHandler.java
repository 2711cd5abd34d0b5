package eu.prirator.enhancedanvil.handlers;

import eu.prirator.enhancedanvil.builders.BannerBuilder;
import eu.prirator.enhancedanvil.builders.ItemBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * A class for handling inventories for merging items
 */
public class InventoryHandler implements Listener {

    /**
     * Decorative banner for slot 1. Its name is only a formatting code, so the tooltip shows no
     * text.
     */
    private static final ItemStack plus = new BannerBuilder(Material.LIGHT_GRAY_BANNER)
            .setName("§f")
            .setPatterns(
                    new Pattern(DyeColor.BLACK, PatternType.STRAIGHT_CROSS),
                    new Pattern(DyeColor.LIGHT_GRAY, PatternType.BORDER),
                    new Pattern(DyeColor.LIGHT_GRAY, PatternType.STRIPE_TOP),
                    new Pattern(DyeColor.LIGHT_GRAY, PatternType.STRIPE_BOTTOM)
            )
            .hideItemFlags()
            .build();

    private static final String INVENTORY_TITLE = "§8Enhanced Anvil";

    // creates a banner with an arrow in the given color to show if enough xp is present
    private static ItemStack result(String text, DyeColor arrow) {
        return new BannerBuilder(Material.LIGHT_GRAY_BANNER)
                .setName(text)
                .setPatterns(
                        new Pattern(arrow, PatternType.RHOMBUS_MIDDLE),
                        new Pattern(arrow, PatternType.STRIPE_LEFT),
                        new Pattern(DyeColor.LIGHT_GRAY, PatternType.SQUARE_BOTTOM_LEFT),
                        new Pattern(DyeColor.LIGHT_GRAY, PatternType.SQUARE_TOP_LEFT),
                        new Pattern(DyeColor.LIGHT_GRAY, PatternType.TRIANGLES_TOP),
                        new Pattern(DyeColor.LIGHT_GRAY, PatternType.TRIANGLES_BOTTOM),
                        new Pattern(DyeColor.LIGHT_GRAY, PatternType.BORDER)
                )
                .hideItemFlags()
                .build();
    }

    // the enhanced anvil inventory
    public static Inventory createInventory() {
        // The inventory has no holder, so handlers recognise it only by its hopper type and its
        // title.
        Inventory inventory = Bukkit.createInventory(null, InventoryType.HOPPER, INVENTORY_TITLE);

        inventory.setItem(1, plus);
        // Slot layout: 0 and 2 take the input items, 1 shows the plus, 3 the XP cost, 4 the
        // result.
        inventory.setItem(3, result("§", DyeColor.BLACK));

        return inventory;
    }

    @EventHandler
    public void on(InventoryClickEvent event) {
        Inventory inv = event.getInventory();

        // basic checks
        if (inv.getType() != InventoryType.HOPPER) return;
        // Any hopper view whose title does not start with this prefix is left alone.
        if (!event.getView().getTitle().startsWith(INVENTORY_TITLE)) return;

        // block shift-clicks
        if (event.getClick().toString().contains("SHIFT")) {
            // A shift-click would move items into or out of the fixed slots without going through
            // the merge logic below.
            event.setCancelled(true);
            return;
        }

        // check for correct slots
        if (event.getRawSlot() < 0 || event.getRawSlot() >= 5) return;

        // block interactions with PLUS and XP slots
        if (event.getRawSlot() == 1 || event.getRawSlot() == 3) {
            // Slots 1 and 3 are display only.
            event.setCancelled(true);
        } else if (event.getRawSlot() == 4) { // RESULT slot
            // for empty result slot or a held item no interaction is allowed
            if (inv.getItem(event.getRawSlot()) == null || event.getCursor() != null) {
                // The result slot would otherwise take the item placed into it.
                event.setCancelled(true);
                return;
            }
            // The click is not cancelled, so the result moves to the cursor while both inputs are
            // consumed.
            inv.setItem(0, null);
            inv.setItem(2, null);
            inv.setItem(3, result("§", DyeColor.BLACK));
            Player player = (Player) event.getWhoClicked();
            // The cost is recomputed from the result item. It matches the number shown in slot 3
            // before the reset.
            int costs = getCosts(inv.getItem(4));
            if (player.getGameMode() != GameMode.CREATIVE)
                player.setLevel(player.getLevel() - costs);
            player.getWorld().playSound(player.getLocation(), Sound.BLOCK_ANVIL_USE, 1, 1);
            return;
        }
        
        ItemStack item1 = inv.getItem(0);
        ItemStack item2 = inv.getItem(2);
        ItemStack merged = null;

        // only merge if the action is not a pickup
        if (!event.getAction().toString().contains("PICKUP")) {
            if (item1 != null && item2 != null && event.getRawSlot() != 0 && event.getRawSlot() != 2) { // if no item was changed but both slots are filled
                merged = mergeIfPossible(item1, item2);
            } else if (item1 != null && event.getRawSlot() == 2 && event.getCursor() != null) { // if item in SLOT2 was changed
                merged = mergeIfPossible(item1, event.getCursor());
            } else if (item2 != null && event.getRawSlot() == 0 && event.getCursor() != null) { // if item in SLOT0 was changed
                merged = mergeIfPossible(event.getCursor(), item2);
            }
        }

        // result check
        if (merged != null) {
            // check for xp costs
            int costs = getCosts(merged);
            Player player = (Player) event.getWhoClicked();
            // Without enough levels only the red cost is shown, and slot 4 is not filled with the
            // merged item.
            if (player.getLevel() < costs && player.getGameMode() != GameMode.CREATIVE) {
                inv.setItem(3, result("§4" + costs + " XP", DyeColor.RED));
            } else {
                inv.setItem(3, result("§a" + costs + " XP", DyeColor.GREEN));
                inv.setItem(4, merged);
            }

        } else {
            inv.setItem(4, null); // delete result
            inv.setItem(3, result("§", DyeColor.BLACK)); // reset xp indicator
        }

    }

    // check for item drops when inventory is closed
    @EventHandler
    public void on(InventoryCloseEvent event) {
        // Only the input slots are returned. Slot 4 holds a preview built from them, not an extra
        // item.
        Inventory inv = event.getInventory();

        // basic check
        if (inv.getType() != InventoryType.HOPPER) return;
        if (!event.getView().getTitle().startsWith(INVENTORY_TITLE)) return;

        ItemStack item1 = inv.getItem(0);
        ItemStack item2 = inv.getItem(2);
        Player player = (Player) event.getPlayer();

        // drop or add item to player inventory if first slot has any item
        if (item1 != null) {
            // firstEmpty() is -1 when no slot is free; the item is then dropped at the player's
            // position.
            if (player.getInventory().firstEmpty() == -1) {
                player.getWorld().dropItem(player.getLocation(), item1);
            } else {
                player.getInventory().addItem(item1);
            }
        }

        // drop or add item to player inventory if third slot has any item
        if (item2 != null) {
            if (player.getInventory().firstEmpty() == -1) {
                player.getWorld().dropItem(player.getLocation(), item2);
            } else {
                player.getInventory().addItem(item2);
            }
        }

    }

    // calculate xp costs of the result
    private int getCosts(ItemStack itemStack) {

        // AtomicInteger serves only as a counter the lambda can update.
        AtomicInteger costs = new AtomicInteger(0);

        getEnchantments(itemStack).forEach((enchantment, level) -> {
                // Each level L costs floor((1.25·L)² / 2). Level 3 gives 14.06/2 → 7 and level 5
                // gives 39.06/2 → 19; the sum over all enchantments is the total.
                costs.addAndGet((int) (Math.pow(level * 1.25, 2) / 2));
        });

        return costs.get();
    }

    // merge two items
    private ItemStack mergeIfPossible(ItemStack item1, ItemStack item2) {

        if (item1 == null || item2 == null) return null;

        // deny if either item has no meta
        if (!item1.hasItemMeta() || !item2.hasItemMeta()) return null;

        Map<Enchantment, Integer> enchants1 = getEnchantments(item1);
        Map<Enchantment, Integer> enchants2 = getEnchantments(item2);

        // deny if either item has no enchantments
        if (enchants1 == null || enchants1.size() == 0 || enchants2 == null || enchants2.size() == 0) return null;

        // Type, name, lore and durability come from item1 only. item2 contributes nothing but its
        // enchantments.
        ItemStack merged = new ItemBuilder(item1.getType())
                .setLore(item1.getItemMeta().hasLore() ? item1.getItemMeta().getLore().toArray(new String[0]) : new String[0])
                .setName(item1.getItemMeta().getDisplayName()).build();

        merged.setDurability(item1.getDurability());

        HashMap<Enchantment, Integer> enchantments = new HashMap<>();

        // check for enchantments
        for (final Enchantment enchantment : enchants2.keySet()) {
            int amount = enchants2.get(enchantment);
            if (enchants1.containsKey(enchantment)) {
                // Equal levels combine into one level higher with no cap, so two level 3 give 4.
                // Unequal levels keep the higher one.
                if (amount == enchants1.get(enchantment)) {
                    enchantments.put(enchantment, amount + 1);
                } else {
                    enchantments.put(enchantment, Math.max(amount, enchants1.get(enchantment)));
                }
            } else {
                enchantments.put(enchantment, amount);
            }
        }

        // check for enchantments which are only present on item1
        for (final Enchantment enchantment : enchants1.keySet()) {
            int amount = enchants1.get(enchantment);
            if (!enchantments.containsKey(enchantment)) {
                enchantments.put(enchantment, amount);
            }
        }

        ItemMeta meta = merged.getItemMeta();

        for (final Enchantment enchantment : enchantments.keySet()) {
            // true allows levels above the enchantment's normal maximum, which the equal-level
            // rule can produce.
            meta.addEnchant(enchantment, enchantments.get(enchantment), true);
        }

        merged.setItemMeta(meta);

        return merged;
    }

    // get enchantments either from items or from enchanted books
    Map<Enchantment, Integer> getEnchantments(ItemStack item) {
        // Applied enchantments take precedence. Stored book enchantments are read only when none
        // are applied; otherwise null is returned.
        if (item != null && item.hasItemMeta() && item.getItemMeta().hasEnchants()) {
            return item.getItemMeta().getEnchants();
        } else if (item.getType() == Material.ENCHANTED_BOOK && item.hasItemMeta()) {
            EnchantmentStorageMeta meta = (EnchantmentStorageMeta) item.getItemMeta();
            return meta.getStoredEnchants();
        }
        return null;
    }

}
