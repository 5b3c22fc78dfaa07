/*
 * Keeps places.yml as shared state on the main plugin: reload loads it into main.places_file and
 * main.places, and save writes main.places back to that same file.
 */
package hu.GarraLix.PlayerCMD.IO;

import hu.GarraLix.PlayerCMD.PlayerCMD;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class places {

    final PlayerCMD main;

    public places(PlayerCMD main) {
        this.main = main;
    }

    /**
     * Loads the file if it hasn't been loaded yet
     */
    public void reload() {
        // The null check makes loading happen once, so edits held in main.places survive later
        // reload calls.
        if (main.places_file == null) {
            main.places_file = new File(main.getDataFolder(), "places.yml");
            main.places = YamlConfiguration.loadConfiguration(main.places_file);
        }
    }

    /**
     * Saves the included file
     */
    public void save() {
        // Calling save before reload finds the fields null and returns without writing.
        if (main.places == null || main.places_file == null) {
            return;
        }
        try {
            main.places.save(main.places_file);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
