/*
 * Defines the custom anvil item, built with a name, lore and glow, and recognizes it by comparing
 * an anvil's first lore line with the stored marker line.
 */
package eu.prirator.enhancedanvil.handlers;

import eu.prirator.enhancedanvil.builders.ItemBuilder;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class ItemHandler {

    public static final String[] ENHANCED_ANVIL_LORE = {"\u00a7\u24d4\u00a7\u24dd\u00a7\u24d7\u00a7\u24d0\u00a7\u24dd\u00a7\u24d2\u00a7\u24d4\u00a7\u24d3\u00a7_\u00a7\u24d0\u00a7\u24dd\u00a7\u24e5\u00a7\u24d8\u00a7\u24db","§7Merge any enchantments without limitations."};
    public static final String ENHANCED_ANVIL_NAME = "§5Enhanced Anvil";
    /**
     * Built once when the class loads; RecipeHandler uses this same stack as its crafting result.
     */
    public static final ItemStack ENHANCED_ANVIL = new ItemBuilder(Material.ANVIL)
            .setName(ENHANCED_ANVIL_NAME)
            .setLore(ENHANCED_ANVIL_LORE)
            .addGlow()
            .build();


    public static boolean isEnhancedAnvil(ItemStack item){
        if (item != null) {
            System.out.println(item.getType());
            if (item.getType() == Material.ANVIL && item.hasItemMeta() && item.getItemMeta().hasLore()) {
                // Only the first lore line is compared, so the display name and the second lore
                // line don't affect the match.
                return item.getItemMeta().getLore().get(0).equals(ENHANCED_ANVIL_LORE[0]);
            }
        }
        return false;
    }
}
