package jalnelix.se.deathswap;

import java.util.Objects;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class for the Deathswap Minecraft plugin.
 * Initializes command handlers and listeners for game control panel, 
 * settings, and gameplay mechanics.
 */

public final class Deathswap extends JavaPlugin {

    /**
     * Static instance of the plugin for global access.
     * Allows other classes to reference the main plugin instance.
     */

    public static Deathswap instance;
    public  Settings settings;
    /**
     * Control panel command handler.
     * Manages game start, stop, and administrative functions.
     */
    public  Cpanel cpanel;
    /**
     * Game logic handler.
     * Responsible for managing player teleportation, game start/stop, and win conditions.
     */
    public Game game;

    /**
     * Called when the plugin is enabled.
     * Performs initial setup tasks including:
     * - Setting the static plugin instance
     * - Initializing command handlers
     * - Registering event listeners
     * - Registering the commands that open the control panel and settings menus
     */

    @Override //Detta körs en gång innan allt
    public void onEnable() {

        //Setting singleton
        instance = this;
        settings = new Settings(); //Will keep data about the swap interval
        cpanel = new Cpanel(); //Will handle the open of the cpanel and actions inside the cpanel
        game = new Game(this); //will handle various game information such as start, stop, swap methods

        //We refer here to the singleton Deathswap and invoke the method for getting the interval 
        //Which is set to an int private int interval variable 
        instance.settings.getInterval();

        getServer().getPluginManager().registerEvents(game, this); //Register events in game

        //Kopplar /cpanel till onCommand
        Objects.requireNonNull(this.getCommand("cpanel")).setExecutor(cpanel); //This executes the command
        getServer().getPluginManager().registerEvents(cpanel, this); //This listens thanks listener

        //Kopplar /settings till onCommand
        Objects.requireNonNull(this.getCommand("settings")).setExecutor(settings); //Executes the command
        getServer().getPluginManager().registerEvents(settings, this); //Lyssnar via listener

    }

    @Override
    public void onDisable() {
    }
}
