package jalnelix.se.deathswap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

/**
 * Game class implements Listener to handle player death and game-related events.
 * Manages game logic such as player teleportation, game start, stop, and winner determination.
 */

public class Game implements Listener {
    /**
     * Random number generator used for player teleportation.
     */
    private final Random random = new Random(); //Random nr generator

    /**
     * BukkitTask to manage scheduled tasks like teleportation.
     * Null when no game is active.
     */
    private BukkitTask task = null; //task in minecraft is like a runnable

    /**
     * Taskrunnable uses minecraft built in scheduling syytem to invoke a method regulary
     * Constructor to set up a repeating game status check.
     */
    public Game(Deathswap plugin) {
        new BukkitRunnable() {
            @Override
            public void run() {
                if (task != null && !task.isCancelled()){
                    int count = (int) Bukkit.getOnlinePlayers()
                        .stream()
                        .filter(player -> player.getGameMode() == GameMode.SURVIVAL)
                        .count();
        
                    if(count == 0){
                        stop();
                    } else if(count == 1){
                        stop();
                        Bukkit.getOnlinePlayers()
                        .stream()
                        .filter(player -> player.getGameMode() == GameMode.SURVIVAL)
                        .findFirst()
                        .ifPresent(player ->{
                            Bukkit.getServer().broadcastMessage(ChatColor.GOLD + "Winner: " + player.getName());
                        });
                    }
                }
            }
        }.runTaskTimer(plugin, 10, 10);
    }

    public void stop() {
        if(task != null){
            task.cancel();
            task = null;
        }
    }

    /**
     * Starts the game by teleporting players to random locations and initializing swap mechanics.
     * Cancels any existing game task before starting a new one.
     */
    public void start() {
        if(task != null){
            task.cancel();
            task = null;
        }
        System.out.println("TP Delay ticks: " + Deathswap.instance.settings.getInterval() * 60 * 20); //Debug

        //First teleport and print will run once
        for(Player player : Bukkit.getOnlinePlayers()){ //for every player, tp to new location
            if(player.getGameMode() == GameMode.SURVIVAL) {
                int x = random.nextInt(2000) - 2000; //Random for x
                int z = random.nextInt(2000) - 2000; //Random for z
                Block block = player.getWorld().getHighestBlockAt(x, z); //Finding the highest block with the x and z coord
                int y = block.getY() + 1; //place higher than the map
                Location location = new Location(player.getWorld(), x, y, z); //Creating the location object with coordinates
                while(block.getType() == Material.WATER || block.getType() == Material.LAVA) { //If the highest block is water/lava.
                    x = random.nextInt(2000) - 2000; //if block is water, set a new random coord
                    z = random.nextInt(2000) - 2000; //if block is water, set a new random coord
                    block = player.getWorld().getHighestBlockAt(x, z);
                    y = block.getY() + 1; //place higher than the map
                    location = new Location(player.getWorld(), x, y, z);
                } //This loop will end when block is not water or lava and we can start the game

                player.teleport(location); //TEleport player according to the information above
            }
        }

        //This runs over and over again
        task = new BukkitRunnable(){
            @Override
            public void run() {
                System.out.println("Teleport"); //Debug
                Bukkit.broadcastMessage(ChatColor.GREEN + "You have now switched places with another player");
                swapPlayers(); //Swap players
            }
        }.runTaskTimer(Deathswap.instance, (Deathswap.instance.settings.getInterval() * 60 * 20), (Deathswap.instance.settings.getInterval() * 60 * 20));
        //Initial delay and repeat period, both in ticks (minutes * 60 seconds * 20 ticks)

    }


    /**
     * Swaps players' locations in the game world.
     * Ensures a fair and random swap between surviving players.
     * 
     * @return true if players were successfully swapped, false otherwise
     */
    public boolean swapPlayers(){
        List<Player> players = Bukkit.getServer().getOnlinePlayers() //Find players who are in survival mode
            .stream()
            .filter(player -> player.getGameMode() == GameMode.SURVIVAL)
            .collect(Collectors.toList());

        final int MAX_TRIES = 10000;
        if(players.size() < 2){ //if less than 2 players we cant swap
            Bukkit.getServer().broadcastMessage(ChatColor.DARK_RED + "Cant teleport players since there are not enough players in the game");
            return false;
        }

        int tries = 0;
        while(true){
            //when tries is greater than out max tries, the loop will break and not swap
            if(tries > MAX_TRIES){
                Bukkit.getServer().broadcastMessage(ChatColor.DARK_RED + "Failed to teleport players");
                return false;
            }
            tries++;

            //TEleport players
            List<Integer> toAdd = new ArrayList<>(); //List holding ints
            Map<Integer, Integer> swapData = new HashMap<>(); //takes iint key values
            
            // adds every player index, 0 up to players.size() - 1
            for (int i = 0; i < players.size(); i++) {
                toAdd.add(i); //Adds i to toAdds
            }

            //Builds a random permutation: every index is drawn exactly once, without duplicates
            for (int i = 0; i < players.size(); i++) {
                int r = random.nextInt(toAdd.size()); //Random index into the remaining indices
                int tar = toAdd.remove(r); //Remove the element at index r from toAdd
                swapData.put(i, tar); //swapData now maps player index i to target index tar
            }

            boolean isFailure = false; //Variable for failure
            for(Integer i : swapData.keySet()){
                if (swapData.get(i).intValue() == i.intValue()) { //i representing key of the hashmap swapdata. 
                    //swapData.get(i) tar value. hvis 0 == 0, failure
                    isFailure = true;
                    break;
                }
            }
            //if it is not a failure 
            if(!isFailure) { //no player is sent to their own position
                Map<Player, Location> tpTo = new HashMap<>(); //holds where player will be tp
                swapData.keySet() //This sets tp location, basicly swaps tje location, and updates tpTo
                    .forEach(index -> tpTo.put(players.get(index), players.get(swapData.get(index)).getLocation().clone()));

                //Swap player to tpTo location and causes it is PLugin
                tpTo.forEach((player, location) -> player.teleport(location, PlayerTeleportEvent.TeleportCause.PLUGIN));

                return true;
            }
        }
    }

    //If player dies while a game is running add spectator mode
    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event){
        Player player = event.getEntity();
        if(task != null){
            player.setGameMode(GameMode.SPECTATOR);
        }

    }




}
