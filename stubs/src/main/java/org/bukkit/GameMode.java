/*
 * Stand-in for the Bukkit API's game modes: not the real API.
 */
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR
}
