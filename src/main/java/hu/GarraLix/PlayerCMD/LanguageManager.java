package hu.GarraLix.PlayerCMD;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

/**
 * Handles the different languages.
 */
public class LanguageManager {
    
    String lang = null;
    String curLang = "";
    String out;
    PluginManager pmanager = Bukkit.getPluginManager();
    /**
     * Looked up by name each time a manager is built.
     */
    Plugin plugin = pmanager.getPlugin("PlayerCMD");
    
    public String getCurrentLang() {
	curLang = plugin.getConfig().getString("language");        
        return curLang;
    }
        
    /**
     * Replaces the matches of a pattern in the message
     * @param text message to convert
     * @param from text to search for
     * @param to text to replace with
     * @return converted message, or the text unchanged when it lacks from
     */
    public String convertMessage(String text,String from,String to) {
        out = text;
        if(text.contains(from)) {
            out = text.replace(from, to);
        }
        return out;
    }
}
