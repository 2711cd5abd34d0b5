/*
 * Tests the plug-in end to end: each test drives its own Player through placing an Enhanced Anvil,
 * clicking items into its screen and then taking the result or closing, and checks slots, levels,
 * sounds and drops. As the tests use them, slots 0 and 2 take the inputs, slot 1 shows the plus
 * banner, slot 3 the cost label and slot 4 the result. The plug-in is enabled once for the whole
 * class, so all tests share its recipe and listeners.
 */
package eu.prirator.enhancedanvil;

import eu.prirator.enhancedanvil.handlers.ItemHandler;

import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Sound;
import org.bukkit.block.banner.Pattern;
import org.bukkit.block.banner.PatternType;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.BannerMeta;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.bukkit.Material.*;
import static org.bukkit.enchantments.Enchantment.*;
import static org.bukkit.event.inventory.ClickType.LEFT;
import static org.junit.jupiter.api.Assertions.*;

class EnhancedAnvilTest {

    @BeforeAll
    static void enable() {
        new EnhancedAnvil().setEnabled(true);
    }

    // an item with these enchantments, stored ones on a book
    static ItemStack item(Material type, Map<Enchantment, Integer> enchantments) {
        ItemStack item = new ItemStack(type);
        ItemMeta meta = item.getItemMeta();
        enchantments.forEach((enchantment, level) -> {
            // The true flag skips level limits, so a level above the maximum can be set; an empty
            // map leaves the item unenchanted.
            if (meta instanceof EnchantmentStorageMeta) ((EnchantmentStorageMeta) meta).addStoredEnchant(enchantment, level, true);
            else meta.addEnchant(enchantment, level, true);
        });
        // getItemMeta hands out a meta not yet stored on the item, so the changes have to be set
        // back.
        item.setItemMeta(meta);
        return item;
    }

    // a player who placed an enhanced anvil and put both items in
    static Player merge(int level, GameMode mode, ItemStack item1, ItemStack item2) {
        Player player = new Player();
        player.setLevel(level);
        player.setGameMode(mode);
        Bukkit.getPluginManager().callEvent(new BlockPlaceEvent(ItemHandler.ENHANCED_ANVIL, player));
        player.setItemOnCursor(item1);
        player.click(0, LEFT);
        player.setItemOnCursor(item2);
        player.click(2, LEFT);
        return player;
    }

    // unbreaking 3 and mending 1 cost 7 levels
    static Player merge(int level, GameMode mode) {
        return merge(level, mode, item(DIAMOND_SWORD, Map.of(DURABILITY, 3)), item(ENCHANTED_BOOK, Map.of(MENDING, 1)));
    }

    /**
     * Only valid while a screen is open; after closeInventory the player has no view.
     */
    static ItemStack slot(Player player, int slot) {
        return player.getOpenInventory().getTopInventory().getItem(slot);
    }

    @Test
    void enableRegistersRecipe() {
        ShapedRecipe recipe = Bukkit.getServer().getRecipe(new NamespacedKey(EnhancedAnvil.getInstance(), "enhanced_anvil"));
        // Read as a crafting grid: crying obsidian, enchanting table, crying obsidian on top, one
        // netherite ingot in the middle, three across the bottom.
        assertArrayEquals(new String[]{"OEO", " N ", "NNN"}, recipe.getShape());
        assertEquals(CRYING_OBSIDIAN, recipe.getIngredientMap().get('O').getType());
        assertEquals(ENCHANTING_TABLE, recipe.getIngredientMap().get('E').getType());
        assertEquals(NETHERITE_INGOT, recipe.getIngredientMap().get('N').getType());
        assertTrue(ItemHandler.isEnhancedAnvil(recipe.getResult()));
    }

    @Test
    void placingOpensOnlyEnhancedAnvil() {
        Player player = new Player();
        BlockPlaceEvent place = new BlockPlaceEvent(ItemHandler.ENHANCED_ANVIL, player);
        Bukkit.getPluginManager().callEvent(place);
        assertTrue(place.isCancelled());
        assertEquals("§8Enhanced Anvil", player.getOpenInventory().getTitle());
        // Slot 1 holds a banner with a black straight cross, the plus between the inputs.
        BannerMeta plus = (BannerMeta) slot(player, 1).getItemMeta();
        assertEquals(new Pattern(DyeColor.BLACK, PatternType.STRAIGHT_CROSS), plus.getPatterns().get(0));

        Player other = new Player();
        BlockPlaceEvent plain = new BlockPlaceEvent(new ItemStack(ANVIL), other);
        Bukkit.getPluginManager().callEvent(plain);
        assertFalse(plain.isCancelled());
        assertNull(other.getOpenInventory());
    }

    @Test
    void mergeKeepsFirstItemAndCombinesEnchantments() {
        ItemStack sword = item(DIAMOND_SWORD, Map.of(DAMAGE_ALL, 5, DURABILITY, 2));
        ItemMeta meta = sword.getItemMeta();
        meta.setDisplayName("Blade");
        meta.setLore(List.of("old"));
        sword.setItemMeta(meta);
        sword.setDurability((short) 7);
        // 31 levels equals the cost checked below and is enough: the label gets the §a prefix,
        // where a cost the player can't pay gets §4.
        Player player = merge(31, GameMode.SURVIVAL, sword, item(ENCHANTED_BOOK, Map.of(DAMAGE_ALL, 5, DURABILITY, 1, MENDING, 1)));

        // The result keeps the first item's type, name, lore and damage; only its enchantments
        // change.
        ItemMeta result = slot(player, 4).getItemMeta();
        assertEquals(DIAMOND_SWORD, slot(player, 4).getType());
        assertEquals("Blade", result.getDisplayName());
        assertEquals(List.of("old"), result.getLore());
        assertEquals(7, slot(player, 4).getDurability());
        // equal levels rise past the maximum, unequal keep the higher, the book's own one stays
        assertEquals(Map.of(DAMAGE_ALL, 6, DURABILITY, 2, MENDING, 1), result.getEnchants());
        // floored for each enchantment: 28 + 3 + 0
        assertEquals("§a31 XP", slot(player, 3).getItemMeta().getDisplayName());
    }

    @Test
    void takingResultConsumesInputsAndLevels() {
        Player player = merge(30, GameMode.SURVIVAL);
        // a swapped in book is merged, and a held item can't take the result
        player.setItemOnCursor(item(ENCHANTED_BOOK, Map.of(DAMAGE_ALL, 1)));
        // The cursor's book swaps with the one in slot 2, so the cursor now holds the Mending
        // book.
        player.click(2, LEFT);
        // Refused while the cursor holds that book, so the sword stays in slot 0.
        player.click(4, LEFT);
        assertNotNull(slot(player, 0));
        // Emptying the cursor discards the Mending book; the next click on slot 4 takes the result
        // onto the cursor.
        player.setItemOnCursor(null);
        player.click(4, LEFT);
        assertNull(slot(player, 0));
        assertNull(slot(player, 2));
        assertEquals(23, player.getLevel());
        // the sword's own enchantment stays
        assertEquals(Map.of(DURABILITY, 3, DAMAGE_ALL, 1), player.getItemOnCursor().getItemMeta().getEnchants());
        assertEquals(List.of(Sound.BLOCK_ANVIL_USE), player.getWorld().sounds);
    }

    @Test
    void levelsDecideResult() {
        // Six levels against a cost of seven: the label gets §4 instead of §a and slot 4 stays
        // empty.
        Player poor = merge(6, GameMode.SURVIVAL);
        assertEquals("§47 XP", slot(poor, 3).getItemMeta().getDisplayName());
        assertNull(slot(poor, 4));

        // In creative mode the result can be taken at 0 levels, and no levels are taken.
        Player creative = merge(0, GameMode.CREATIVE);
        creative.click(4, LEFT);
        assertNotNull(creative.getItemOnCursor());
        assertEquals(0, creative.getLevel());
    }

    @Test
    void itemWithoutEnchantmentsGivesNoResult() {
        Player player = merge(30, GameMode.SURVIVAL);
        // taking an input back clears the result
        player.click(0, LEFT);
        assertNull(slot(player, 4));
        player.setItemOnCursor(item(DIAMOND_SWORD, Map.of()));
        player.click(0, LEFT);
        assertNull(slot(player, 4));
        // With an unenchanted first item the cost label keeps only its § prefix and no number.
        assertEquals("§", slot(player, 3).getItemMeta().getDisplayName());
    }

    @Test
    void blockedClicksAreCancelled() {
        // an empty anvil
        Player player = merge(30, GameMode.SURVIVAL, null, null);
        player.setItemOnCursor(new ItemStack(DIAMOND_SWORD));
        // Shift-clicks into the anvil are refused, and so is placing into the result slot, so
        // neither slot takes the sword.
        player.click(0, ClickType.SHIFT_LEFT);
        player.click(4, LEFT);
        assertNull(slot(player, 0));
        assertNull(slot(player, 4));
        player.setItemOnCursor(null);
        player.click(1, LEFT);
        player.click(3, LEFT);
        assertNull(player.getItemOnCursor());

        // The same click on slot 3 of a hopper screen goes through, so only the anvil's own clicks
        // are blocked.
        Inventory hopper = player.openInventory(Bukkit.createInventory(null, InventoryType.HOPPER, "Hopper")).getTopInventory();
        player.setItemOnCursor(new ItemStack(DIAMOND_SWORD));
        player.click(3, LEFT);
        assertEquals(DIAMOND_SWORD, hopper.getItem(3).getType());
    }

    @Test
    void closeReturnsInputsOrDropsThem() {
        ItemStack sword = new ItemStack(DIAMOND_SWORD);
        ItemStack book = new ItemStack(ENCHANTED_BOOK);
        Player player = merge(0, GameMode.SURVIVAL, sword, book);
        // Closing puts the inputs in the player's first free slots, 0 and 1, in input order.
        player.closeInventory();
        assertEquals(List.of(sword, book), List.of(player.getInventory().getItem(0), player.getInventory().getItem(1)));

        Player full = merge(0, GameMode.SURVIVAL, sword, book);
        // Filling all 36 slots leaves no room, so both inputs are dropped in the player's world
        // instead, in input order.
        for (int i = 0; i < 36; i++) full.getInventory().setItem(i, book);
        full.closeInventory();
        assertEquals(List.of(sword, book), full.getWorld().drops);
    }
}
