/*
 * Loads tp.yml into main.tp_file and main.tp on the first reload, and later writes main.tp back to
 * that file; save does nothing until reload has run.
 */
package hu.GarraLix.PlayerCMD.IO;

import hu.GarraLix.PlayerCMD.PlayerCMD;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class tp {

    final PlayerCMD main;

    public tp(PlayerCMD main) {
        this.main = main;
    }

    /**
     * Loads the file if it hasn't been loaded yet
     */
    public void reload() {
        if (main.tp_file == null) {
            main.tp_file = new File(main.getDataFolder(), "tp.yml");
            main.tp = YamlConfiguration.loadConfiguration(main.tp_file);
        }
    }

    /**
     * Saves the included file
     */
    public void save() {
        if (main.tp == null || main.tp_file == null) {
            return;
        }
        try {
            // An IOException is printed and swallowed, so callers can't tell whether the write
            // succeeded.
            main.tp.save(main.tp_file);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
