// plays the server's part: loads the plug-in named in plugin.yml and lets one player use an Enhanced Anvil
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Runs the plug-in as a server would and prints what each step produces.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        String yml = new String(Example.class.getClassLoader().getResourceAsStream("plugin.yml").readAllBytes(), StandardCharsets.UTF_8);
        // With (?m) the ^ matches at every line start, so a line such as main: pkg.Main gives
        // pkg.Main as group 1.
        Matcher main = Pattern.compile("(?m)^main:\\s*(\\S+)").matcher(yml);
        main.find();
        // Needs a public no-argument constructor; setEnabled then runs onEnable.
        JavaPlugin plugin = (JavaPlugin) Class.forName(main.group(1)).getDeclaredConstructor().newInstance();
        plugin.setEnabled(true);

        // The key's namespace is the plug-in's name in lower case.
        ShapedRecipe recipe = Bukkit.getServer().getRecipe(new NamespacedKey(plugin, "enhanced_anvil"));
        System.out.println("recipe " + Arrays.toString(recipe.getShape()) + " makes " + recipe.getResult().getItemMeta().getDisplayName());

        Player player = new Player();
        player.setLevel(30);
        // Placing the recipe's result counts as placing an Enhanced Anvil, so the placement is
        // cancelled and the anvil screen opens for the player.
        Bukkit.getPluginManager().callEvent(new BlockPlaceEvent(recipe.getResult(), player));
        System.out.println("screen: " + player.getOpenInventory().getTitle());

        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        ItemMeta swordMeta = sword.getItemMeta();
        swordMeta.addEnchant(Enchantment.DAMAGE_ALL, 4, true);
        swordMeta.addEnchant(Enchantment.DURABILITY, 3, true);
        sword.setItemMeta(swordMeta);
        ItemStack book = new ItemStack(Material.ENCHANTED_BOOK);
        EnchantmentStorageMeta bookMeta = (EnchantmentStorageMeta) book.getItemMeta();
        bookMeta.addStoredEnchant(Enchantment.DAMAGE_ALL, 4, true);
        bookMeta.addStoredEnchant(Enchantment.MENDING, 1, true);
        book.setItemMeta(bookMeta);
        System.out.println("sword " + swordMeta.getEnchants() + " + book " + bookMeta.getStoredEnchants());

        // Each click swaps the cursor into the slot, so the sword goes into slot 0, the book into
        // slot 2, and the cursor ends empty.
        player.setItemOnCursor(sword);
        player.click(0, ClickType.LEFT);
        player.setItemOnCursor(book);
        player.click(2, ClickType.LEFT);
        // Slot 3 shows the level cost as its display name.
        System.out.println("cost: " + player.getOpenInventory().getTopInventory().getItem(3).getItemMeta().getDisplayName());
        // With an empty cursor, clicking slot 4 takes the merged item and pays its levels.
        player.click(4, ClickType.LEFT);
        System.out.println("result: " + player.getItemOnCursor().getItemMeta().getEnchants() + ", levels left: " + player.getLevel());
        // Taking the result used up both inputs, so closing hands nothing back.
        player.closeInventory();
    }
}
