package jalnelix.se.deathswap;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.jetbrains.annotations.NotNull;

/**
 * Cpanel class handles the control panel for the Deathswap game.
 * It allows players to start, stop, and configure the game through a GUI.
 * The class implements CommandExecutor to handle the /cpanel command,
 * and Listener to handle inventory click events within the control panel.
 */
public class Cpanel implements CommandExecutor, Listener {

    /**
     * Control panel menus opened by this command, so that clicks on their buttons
     * can be told apart from clicks on items elsewhere.
     */
    private final Set<Inventory> menus = Collections.newSetFromMap(new WeakHashMap<>());
    
    /**
     * This method is called when the /cpanel command is executed.
     * It opens the control panel GUI for the player.
     * 
     * @param sender The command sender (a player; anyone else is told so)
     * @param command The command being executed
     * @param label The command label
     * @param args Command arguments (not used in this implementation)
     * @return always true
     */

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, String label, String[] args) {
        if (label.equalsIgnoreCase("cpanel")) {
            if (!(sender instanceof Player player)) {
                sender.sendMessage("Only a player can open the control panel");
                return true;
            }
            Inventory menu = Bukkit.getServer().createInventory(null, 27, "Control panel"); //Skapa en meny
            menus.add(menu);

            //In the menu, I will set items to various placeholders for all cases for when player starts the game
            //Stop button
            ItemStack stopButton = new ItemStack(Material.RED_CONCRETE);
            ItemMeta stopButtonMeta = stopButton.getItemMeta();
            stopButtonMeta.setDisplayName(ChatColor.AQUA + "Stop");
            stopButton.setItemMeta(stopButtonMeta);
            menu.setItem(12, stopButton);

            //Start button
            ItemStack startButton = new ItemStack(Material.GREEN_CONCRETE); //Choosing the block and creates the item stack
            ItemMeta startButtonMeta = startButton.getItemMeta(); //Gets the meta from the item and creates the item meta
            startButtonMeta.setDisplayName(ChatColor.AQUA + "Start"); //Sets the item name
            startButton.setItemMeta(startButtonMeta); //Sets the item meta to the block/item
            menu.setItem(14, startButton); //Sets the item in slot

            //Settings button
            ItemStack settingsButton = new ItemStack(Material.DEBUG_STICK); //Settings icon
            ItemMeta settingsButtonMeta = settingsButton.getItemMeta(); //gets item meta from settings icon
            settingsButtonMeta.setDisplayName(ChatColor.GREEN + "Settings"); //Sets the item name
            settingsButton.setItemMeta(settingsButtonMeta); //Sets the item meta to the block/item
            menu.setItem(26, settingsButton); //Sets the item in slot for settings

            // Back button for back
            ItemStack backButton = new ItemStack(Material.DARK_OAK_DOOR); //Icon for back button
            ItemMeta backButtonMeta = backButton.getItemMeta(); //Gets item meta from icon
            backButtonMeta.setDisplayName(ChatColor.GREEN + "Back"); //Sets the item name
            backButton.setItemMeta(backButtonMeta); //Sets the item meta to icon
            menu.setItem(18, backButton); //Sets the item in slot

            player.openInventory(menu);
        }
        return true;
    }

    /**
     * Handles click events in the control panel GUI.
     * Processes different button functionalities based on clicked items.
     * 
     * @param event The inventory click event
     */
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        ItemStack clickedItem = event.getCurrentItem();

        if (menus.contains(event.getInventory())) { //Nothing is taken out of or put into the control panel
            event.setCancelled(true);
        }

        if (clickedItem != null && clickedItem.hasItemMeta() && clickedItem.getItemMeta().hasDisplayName()) {
            boolean inMenu = event.getClickedInventory() != null && menus.contains(event.getClickedInventory());

            if (inMenu && clickedItem.getType() == Material.GREEN_CONCRETE && clickedItem.getItemMeta().getDisplayName()
                    .equals(ChatColor.AQUA + "Start")) {
                event.setCancelled(true);
                player.closeInventory();
                Deathswap.instance.game.start();
            }

            if (clickedItem.getType() == Material.DEBUG_STICK
                    && clickedItem.getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Settings")) {
                event.setCancelled(true);
                player.closeInventory();
                player.performCommand("settings");
            }

            if (inMenu && clickedItem.getType() == Material.RED_CONCRETE
            && clickedItem.getItemMeta().getDisplayName().equals(ChatColor.AQUA + "Stop")) {
    
                Deathswap.instance.game.stop();
                Bukkit.broadcastMessage("The game was cancelled");
                event.setCancelled(true);
                player.closeInventory();
            }

            if (inMenu && clickedItem.getType() == Material.DARK_OAK_DOOR
            && clickedItem.getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Back")) {

                player.closeInventory();
            }

            if (clickedItem.getType() == Material.LIGHT_BLUE_CONCRETE
            && clickedItem.getItemMeta().getDisplayName().equals(ChatColor.YELLOW + "Deathswap")) {
    
                event.setCancelled(true);
                player.closeInventory();
                player.performCommand("deathswap");

            }

        }
    }
}
