package hu.GarraLix.PlayerCMD.IO;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Holds the file and configuration of the last language loaded; an unknown code keeps the previous
 * pair.
 */
public class Language {

    File lang_file = null;
    FileConfiguration lang_config = null;

    /**
     * Loads the file of the given language ("hu" or "en") and saves it
     *
     * @param lang Language given
     */
    public void save(String lang) {
        // Only "hu" and "en" are recognised, compared case-sensitively; any other code leaves both
        // fields as they were.
        if (lang.equals("hu")) {
            lang_file = new File(Bukkit.getPluginManager().getPlugin("PlayerCMD").getDataFolder(), "hu.lang");
            lang_config = YamlConfiguration.loadConfiguration(lang_file);
        } else if (lang.equals("en")) {
            lang_file = new File(Bukkit.getPluginManager().getPlugin("PlayerCMD").getDataFolder(), "en.lang");
            lang_config = YamlConfiguration.loadConfiguration(lang_file);
        }
        // Covers a first call with an unknown code, when nothing has been loaded yet.
        if (lang_config == null || lang_file == null) {
            return;
        }
        try {
            lang_config.save(lang_file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads and returns a language
     *
     * @param lang The language setting in the config file
     * @return The loaded language file, or the previously loaded one if the language is unknown
     */
    public FileConfiguration getMessage(String lang) {
        // Returns null if the first language ever asked for is unknown.
        if (lang.equals("hu")) {
            lang_file = new File(Bukkit.getPluginManager().getPlugin("PlayerCMD").getDataFolder(), "hu.lang");
            lang_config = YamlConfiguration.loadConfiguration(lang_file);
        } else if (lang.equals("en")) {
            lang_file = new File(Bukkit.getPluginManager().getPlugin("PlayerCMD").getDataFolder(), "en.lang");
            lang_config = YamlConfiguration.loadConfiguration(lang_file);
        }
        return lang_config;
    }
}
