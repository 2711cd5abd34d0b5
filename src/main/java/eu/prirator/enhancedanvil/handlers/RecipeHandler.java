/*
 * Registers a shaped crafting recipe whose result is the enhanced anvil item; the single instance
 * is built eagerly when the class first loads.
 */
package eu.prirator.enhancedanvil.handlers;

import eu.prirator.enhancedanvil.EnhancedAnvil;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ShapedRecipe;

public class RecipeHandler implements Listener {

    private static final RecipeHandler instance = new RecipeHandler();
    /**
     * Field initializers run before the constructor body and need the plugin instance already set.
     */
    NamespacedKey key = new NamespacedKey(EnhancedAnvil.getInstance(), "enhanced_anvil");
    ShapedRecipe recipe = new ShapedRecipe(key, ItemHandler.ENHANCED_ANVIL);

    private RecipeHandler(){
        // Rows are crying obsidian, enchanting table, crying obsidian; then one centered netherite
        // ingot; then three netherite ingots. Spaces leave cells empty.
        this.recipe.shape("OEO"," N ","NNN");

        this.recipe.setIngredient( 'O', Material.CRYING_OBSIDIAN);
        this.recipe.setIngredient( 'E', Material.ENCHANTING_TABLE);
        this.recipe.setIngredient( 'N', Material.NETHERITE_INGOT);

        if (EnhancedAnvil.getInstance().isEnabled()){
            // Adding is skipped when a recipe with this key already exists.
            if (Bukkit.getServer().getRecipe(key) == null){
                EnhancedAnvil.getInstance().getServer().addRecipe(recipe);
            }
        }
    }

    public static RecipeHandler getInstance(){
        return instance;
    }

}
