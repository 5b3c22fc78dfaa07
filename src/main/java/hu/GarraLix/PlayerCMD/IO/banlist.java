/*
 * Loads banlist.yml from the plugin data folder into shared fields on the main plugin, and writes
 * it back later; save only works once reload has set main.banlist_file and main.banlist.
 */
package hu.GarraLix.PlayerCMD.IO;

import hu.GarraLix.PlayerCMD.PlayerCMD;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class banlist {

    final PlayerCMD main;

    public banlist(PlayerCMD main) {
        this.main = main;
    }

    /**
     * Loads the file if it hasn't been loaded yet
     */
    public void reload() {
        // Only the first call reads the file; once banlist_file is set, later calls keep the
        // in-memory config instead of rereading the disk.
        if (main.banlist_file == null) {
            main.banlist_file = new File(main.getDataFolder(), "banlist.yml");
            main.banlist = YamlConfiguration.loadConfiguration(main.banlist_file);
        }
    }

    /**
     * Saves the included file
     */
    public void save() {
        if (main.banlist == null || main.banlist_file == null) {
            return;
        }
        try {
            main.banlist.save(main.banlist_file);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
