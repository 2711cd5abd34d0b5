/*
 * Runs startup work once, when its eager singleton is created: recipe setup first, then listener
 * registration.
 */
package eu.prirator.enhancedanvil.handlers;

import eu.prirator.enhancedanvil.EnhancedAnvil;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;

public class LoadingHandler {
    private static final LoadingHandler instance = new LoadingHandler();

    private LoadingHandler() {
        // Touching RecipeHandler runs its static initializer, which adds the recipe.
        RecipeHandler.getInstance();
        registerEvents();
    }

    public static LoadingHandler getInstance() {
        return instance;
    }

    private void registerEvents() {
        register(new BlockHandler());
        register(new InventoryHandler());
    }

    private void register(Listener listener) {
        // Each listener is bound to the plugin instance set in its constructor.
        Bukkit.getPluginManager().registerEvents(listener, EnhancedAnvil.getInstance());
    }
}
