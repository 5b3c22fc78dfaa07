/*
 * Stand-in for the Bukkit API's command: not the real API. One is made for each command in a
 * plug-in's plugin.yml.
 */
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class Command {

    final String name;
    final String usage;
    final Plugin plugin;

    public Command(String name, String usage, Plugin plugin) {
        this.name = name;
        this.usage = usage;
        this.plugin = plugin;
    }

    public String getName() {
        return name;
    }

    public String getUsage() {
        return usage;
    }

    public Plugin getPlugin() {
        return plugin;
    }
}
