/*
 * Stand-in for the Bukkit API's console: not the real API. It has every permission and prints
 * what it is sent as "[console] text".
 */
package org.bukkit.command;

import java.io.PrintStream;

public class ConsoleCommandSender implements CommandSender {

    final PrintStream out;

    public ConsoleCommandSender(PrintStream out) {
        this.out = out;
    }

    public String getName() {
        return "CONSOLE";
    }

    public void sendMessage(String message) {
        out.println("[console] " + message);
    }

    public boolean hasPermission(String permission) {
        return true;
    }
}
