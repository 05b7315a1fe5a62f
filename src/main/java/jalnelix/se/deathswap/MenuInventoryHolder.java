package jalnelix.se.deathswap;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

/**
 * Holder of the settings menu. It only marks the menu,
 * so that clicks in it can be told apart from clicks in other inventories.
 */
public class MenuInventoryHolder implements InventoryHolder {

    @Override
    public Inventory getInventory() {
        return null;
    }
}
