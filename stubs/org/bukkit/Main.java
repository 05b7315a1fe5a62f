// Stand-in of the Bukkit API, so that the plug-in builds and runs here; see README.md.
package org.bukkit;

import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;

/** Starts the stand-in server with the plug-in and drives it from the lines on standard input. */
public final class Main {
    private static final String USAGE = "usage: join NAME | NAME /COMMAND ARGS | NAME click SLOT | NAME dies | wait TICKS | list";

    public static void main(String[] args) throws ReflectiveOperationException {
        Server server = new Server();
        server.load();
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String[] words = input.nextLine().trim().split(" +");
            Player player = server.getPlayer(words[0]);
            try {
                if (words.length == 2 && words[0].equals("join")) {
                    server.join(words[1]);
                } else if (words.length == 2 && words[0].equals("wait")) {
                    server.tick(Long.parseLong(words[1]));
                } else if (words.length == 1 && words[0].equals("list")) {
                    for (Player each : server.getOnlinePlayers()) {
                        System.out.println(each.getName() + " " + each.getGameMode() + " " + each.getLocation());
                    }
                } else if (player != null && words.length > 1 && words[1].startsWith("/")) {
                    player.performCommand(String.join(" ", words).substring(words[0].length() + 2));
                } else if (player != null && words.length == 3 && words[1].equals("click") && player.getOpenInventory() != null) {
                    server.click(player, Integer.parseInt(words[2]));
                } else if (player != null && words.length == 2 && words[1].equals("dies")) {
                    server.getPluginManager().callEvent(new PlayerDeathEvent(player));
                } else {
                    System.out.println(USAGE);
                }
            } catch (IndexOutOfBoundsException | NumberFormatException e) {
                System.out.println(USAGE);
            }
        }
        server.shutdown();
    }
}
