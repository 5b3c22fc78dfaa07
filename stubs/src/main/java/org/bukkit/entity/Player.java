/*
 * Stand-in for the Bukkit API's player: not the real API. It prints what it is sent as
 * "[NAME] text" and asks the stand-in Server for its permissions and ban.
 */
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements OfflinePlayer, CommandSender {

    final Server server;
    final String name;
    final Inventory inventory = new Inventory();
    Location location;
    GameMode gameMode = GameMode.SURVIVAL;

    public Player(Server server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        server.out.println("[" + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        return server.hasPermission(name, permission);
    }

    public boolean isOnline() {
        return server.getPlayer(name) == this;
    }

    public boolean isBanned() {
        return server.isBanned(name);
    }

    public void setBanned(boolean banned) {
        server.setBanned(name, banned);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    /** Prints the reason, and the player leaves as on a real server. */
    public void kickPlayer(String message) {
        server.out.println(name + " was kicked: " + message);
        server.quit(this);
    }

    public void openInventory(Inventory inventory) {
        server.out.println("[" + name + "] sees: " + inventory);
    }
}
