/*
 * Tests the plug-in end to end on the stub server. Each test builds a fresh server that loads the
 * plug-in from plugin.yml, then joins alice and bob, who start in survival at block 0 64 0. The
 * tests drive the plug-in through typed commands, clicks on menu slots, death events and counted
 * ticks. They check results through the open inventory, block positions compared as "x y z"
 * strings, each player's messages list, and the settings and game reached through
 * Deathswap.instance.
 */
package jalnelix.se.deathswap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drives the plug-in as the stand-in server loads it from plugin.yml. */
class DeathswapTest {
    /**
     * The exact broadcast, colour code included, so contains() only matches the whole swap line.
     */
    private static final String SWAP = ChatColor.GREEN + "You have now switched places with another player";
    /**
     * Ticks in one minute, at the game's 20 ticks per second; the interval starts at 1 minute.
     */
    private static final int MINUTE = 1200;

    private Server server;
    private Player alice;
    private Player bob;

    /**
     * A new Server makes itself what Bukkit.getServer() returns, so no players, tasks or open
     * menus carry over from an earlier test.
     */
    @BeforeEach
    void startServer() throws ReflectiveOperationException {
        server = new Server();
        server.load();
        alice = server.join("alice");
        bob = server.join("bob");
    }

    /**
     * Throws NullPointerException if no menu is open or the slot is empty, which shows as a test
     * error, not a failed assertion.
     */
    private String name(Player player, int slot) {
        return player.getOpenInventory().getItem(slot).getItemMeta().getDisplayName();
    }

    /**
     * Slot 14 of the control panel is Start.
     */
    private void startGame() {
        alice.performCommand("cpanel");
        server.click(alice, 14);
    }

    @Test
    void cpanelOpensControlPanel() {
        alice.performCommand("cpanel");
        Inventory menu = alice.getOpenInventory();
        assertEquals("Control panel", menu.getTitle());
        assertEquals(Material.RED_CONCRETE, menu.getItem(12).getType());
        assertEquals(ChatColor.AQUA + "Stop", name(alice, 12));
        assertEquals(Material.GREEN_CONCRETE, menu.getItem(14).getType());
        assertEquals(ChatColor.AQUA + "Start", name(alice, 14));
        assertEquals(ChatColor.GREEN + "Back", name(alice, 18));
        assertEquals(ChatColor.GREEN + "Settings", name(alice, 26));
        // Back is cancelled, so the item stays in the menu, and the panel is closed.
        assertTrue(server.click(alice, 18).isCancelled());
        assertNull(alice.getOpenInventory());
    }

    @Test
    void startScattersSurvivalPlayersOntoLandThenSwapsThem() {
        // dave is in spectator, so he is neither scattered nor swapped; only the three survival
        // players take part.
        Player carl = server.join("carl");
        Player dave = server.join("dave");
        dave.setGameMode(GameMode.SPECTATOR);
        alice.performCommand("cpanel");
        assertTrue(server.click(alice, 14).isCancelled());
        assertNull(alice.getOpenInventory());
        List<Player> survivors = List.of(alice, bob, carl);
        for (Player player : survivors) {
            double x = player.getLocation().getX();
            // Scattered players must stand on the stub world's grass, which runs from x -1000
            // upward; west of that is sea.
            assertTrue(x >= -1000 && x < 0, "on land, away from spawn: " + x);
        }
        assertEquals("0 64 0", dave.getLocation().toString());
        List<String> before = survivors.stream().map(p -> p.getLocation().toString()).toList();
        // One tick short of the 1 minute interval, no swap has run yet; the next tick brings the
        // first one.
        server.tick(MINUTE - 1);
        assertFalse(alice.messages.contains(SWAP));
        server.tick(1);
        assertTrue(alice.messages.contains(SWAP));
        // After the swap, each survivor stands on one of the three earlier block positions, and
        // none stands on its own.
        for (int i = 0; i < survivors.size(); i++) {
            String now = survivors.get(i).getLocation().toString();
            assertTrue(before.contains(now));
            assertNotEquals(before.get(i), now);
        }
        assertEquals("0 64 0", dave.getLocation().toString());
    }

    @Test
    void stopCancelsTheGame() {
        startGame();
        alice.performCommand("cpanel");
        // Slot 12 is Stop.
        server.click(alice, 12);
        assertTrue(bob.messages.contains("The game was cancelled"));
        server.tick(MINUTE);
        assertFalse(bob.messages.contains(SWAP));
    }

    @Test
    void settingsButtonOpensSettingsWithTheClock() {
        alice.performCommand("cpanel");
        server.click(alice, 26);
        assertEquals("Settings", alice.getOpenInventory().getTitle());
        assertEquals(ChatColor.AQUA + "1 minute interval", name(alice, 13));
    }

    @Test
    void clockTurnsTheIntervalAndTheGameSwapsAtIt() {
        alice.performCommand("settings");
        // Starting from 1, each click on the clock at slot 13 steps the interval 3, 5, 10, 15,
        // then back to 1, so six clicks leave it at 3.
        for (int minutes : new int[] {3, 5, 10, 15, 1, 3}) {
            server.click(alice, 13);
            assertEquals(ChatColor.AQUA + "" + minutes + " minute interval", name(alice, 13));
            assertEquals(minutes, Deathswap.instance.settings.getInterval());
        }
        startGame();
        // At a 3 minute interval, no swap has run after 1200 ticks; by 3600 ticks one has.
        server.tick(MINUTE);
        assertFalse(alice.messages.contains(SWAP));
        server.tick(2 * MINUTE);
        assertTrue(alice.messages.contains(SWAP));
    }

    @Test
    void backInSettingsOpensControlPanel() {
        alice.performCommand("settings");
        server.click(alice, 18);
        assertEquals("Control panel", alice.getOpenInventory().getTitle());
    }

    @Test
    void deadPlayerSpectatesAndTheLastSurvivorWins() {
        // A death before the game starts leaves the player in survival; only a death during a game
        // makes him a spectator.
        server.getPluginManager().callEvent(new PlayerDeathEvent(bob));
        assertEquals(GameMode.SURVIVAL, bob.getGameMode());
        startGame();
        server.getPluginManager().callEvent(new PlayerDeathEvent(bob));
        assertEquals(GameMode.SPECTATOR, bob.getGameMode());
        // With bob out, alice is the last survival player; within 10 ticks she is named winner,
        // and a further minute brings no swap, so the game is over.
        server.tick(10);
        assertTrue(alice.messages.contains(ChatColor.GOLD + "Winner: alice"));
        server.tick(MINUTE);
        assertFalse(alice.messages.contains(SWAP));
    }

    @Test
    void swapNeedsTwoSurvivalPlayers() {
        bob.setGameMode(GameMode.SPECTATOR);
        String place = alice.getLocation().toString();
        // Called straight on the game, without a start: with one survival player it returns false,
        // warns alice and moves no one.
        assertFalse(Deathswap.instance.game.swapPlayers());
        assertTrue(alice.messages.contains(ChatColor.DARK_RED + "Cant teleport players since there are not enough players in the game"));
        assertEquals(place, alice.getLocation().toString());
    }

    @Test
    void clicksBesideTheButtonsChangeNothing() {
        // A chest with no holder, holding an item that looks exactly like Start; clicking it is
        // not cancelled and starts no game.
        Inventory chest = server.createInventory(null, 27, "Chest");
        ItemStack start = new ItemStack(Material.GREEN_CONCRETE);
        ItemMeta meta = start.getItemMeta();
        meta.setDisplayName(ChatColor.AQUA + "Start");
        start.setItemMeta(meta);
        chest.setItem(0, start);
        alice.openInventory(chest);
        assertFalse(server.click(alice, 0).isCancelled());
        assertEquals("0 64 0", alice.getLocation().toString());
        server.tick(MINUTE);
        assertFalse(alice.messages.contains(SWAP));

        // An empty slot 0 in either menu still has its click cancelled, yet leaves the interval at
        // 1 and the control panel open.
        alice.performCommand("settings");
        assertTrue(server.click(alice, 0).isCancelled());
        assertEquals(1, Deathswap.instance.settings.getInterval());
        alice.performCommand("cpanel");
        assertTrue(server.click(alice, 0).isCancelled());
        assertEquals("Control panel", alice.getOpenInventory().getTitle());
    }
}
