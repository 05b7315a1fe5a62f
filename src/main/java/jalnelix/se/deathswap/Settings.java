package jalnelix.se.deathswap;

import java.util.ArrayList;
import java.util.List;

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
 * Settings class handles the game configuration for Deathswap plugin.
 * It provides a GUI for players to adjust the teleportation interval
 * and implements command and inventory click event listeners.
 */
public class Settings implements CommandExecutor, Listener {

    // Private field to store the teleportation interval
    private int interval = 1;

    /**
     * Gets the current teleportation interval in minutes.
     * 
     * @return The current interval between teleportations
     */
    public int getInterval(){
        return interval;
    }

    /**
     * Handles the /settings command execution.
     * Creates a settings GUI when the command is used by a player.
     * 
     * @param sender The command sender (a player; anyone else is told so)
     * @param command The command being executed
     * @param label The command label
     * @param args Command arguments (not used in this implementation)
     * @return always true
     */
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, String label, String[] args) {
        if(label.equalsIgnoreCase("settings")){
            if(!(sender instanceof Player player)){
                sender.sendMessage("Only a player can open the settings");
                return true;
            }
            
            //This will create a menu inside the menu we can put settings, this is why we use this Holder

            Inventory menu = Bukkit.getServer().createInventory(new MenuInventoryHolder(), 27, "Settings");

            //Delay choice Item
            ItemStack clock = new ItemStack(Material.CLOCK); //Setting the material to clock
            ItemMeta clockMeta = clock.getItemMeta(); //Getting the item meta from the clock
            clockMeta.setDisplayName(ChatColor.AQUA.toString() + interval + " minute interval"); //Setting the name to the current x minute interval
            List<String> clockLore = new ArrayList<>(); // Creates a array list
            clockLore.add(ChatColor.GRAY + "§oClick to edit"); //Adding to the list
            clockLore.add(ChatColor.DARK_GREEN + "Every minutes, players"); // adding to the lore list indexes
            clockLore.add(ChatColor.DARK_GREEN + "swap places with each other");
            clockMeta.setLore(clockLore);  // Setting lore to the Meta
            clock.setItemMeta(clockMeta); // Setting Meta to the clock
            menu.setItem(13, clock); // Adds the item with clock to the menu in slot 13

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
     * Handles inventory click events within the settings menu.
     * Allows players to adjust the teleportation interval.
     * 
     * @param event The inventory click event
     */
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        ItemStack clickedItem = event.getCurrentItem();

        if(event.getInventory().getHolder() instanceof MenuInventoryHolder){ //Nothing is taken out of or put into the settings menu
            event.setCancelled(true);
        }

        if(clickedItem != null && event.getClickedInventory() != null && event.getClickedInventory().getHolder() instanceof MenuInventoryHolder){ //Makes sure item is not null, and that the clicked inventory is the settings menu
            
            // --  BUTTON 1  -- // 
            //Change delay timer
            if (clickedItem.getType() == Material.CLOCK) {
                event.setCancelled(true);
                ItemMeta meta = clickedItem.getItemMeta();

                switch (interval) {
                    case 1 ->  {
                        meta.setDisplayName(ChatColor.AQUA + "3 minute interval");
                        clickedItem.setItemMeta(meta);
                        interval = 3;
                    } case 3 -> {
                        meta.setDisplayName(ChatColor.AQUA + "5 minute interval");
                        clickedItem.setItemMeta(meta);
                        interval = 5;
                    } case 5 -> {
                        meta.setDisplayName(ChatColor.AQUA + "10 minute interval");
                        clickedItem.setItemMeta(meta);
                        interval = 10;
                    } case 10 -> {
                        meta.setDisplayName(ChatColor.AQUA + "15 minute interval");
                        clickedItem.setItemMeta(meta);
                        interval = 15;
                    } case 15 -> {
                        meta.setDisplayName(ChatColor.AQUA + "1 minute interval");
                        clickedItem.setItemMeta(meta);
                        interval = 1 ;
                    } default -> {
                        interval = 1 ;
                    }
                }
            }


            if(clickedItem.getType() == Material.DARK_OAK_DOOR && clickedItem.getItemMeta().getDisplayName().equals(ChatColor.GREEN + "Back")) {
                event.setCancelled(true);
                player.closeInventory();
                player.performCommand("cpanel");
            }
        }
    }
}
