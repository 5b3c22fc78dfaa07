/*
 * Stand-in for the Bukkit API's offline player: not the real API.
 */
package org.bukkit;

public interface OfflinePlayer {

    String getName();

    boolean isOnline();

    boolean isBanned();

    void setBanned(boolean banned);
}
