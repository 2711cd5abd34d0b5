// stand-in for the Bukkit API
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final Map<NamespacedKey, ShapedRecipe> recipes = new HashMap<>();

    public PluginManager getPluginManager() { return pluginManager; }

    public boolean addRecipe(ShapedRecipe recipe) {
        return recipes.putIfAbsent(recipe.getKey(), recipe) == null;
    }

    /**
     * Typed ShapedRecipe here; Bukkit's getRecipe returns Recipe, which needs a cast.
     */
    public ShapedRecipe getRecipe(NamespacedKey key) { return recipes.get(key); }
}
