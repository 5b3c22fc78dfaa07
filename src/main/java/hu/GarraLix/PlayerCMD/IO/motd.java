package hu.GarraLix.PlayerCMD.IO;

import hu.GarraLix.PlayerCMD.PlayerCMD;

import java.io.File;
import java.io.IOException;

/**
 * Points at motd.txt in the data folder and makes sure it exists.
 */
public class motd {

    /**
     * Kept per instance, so every new motd object checks the file again.
     */
    public File motd_file = null;

    final PlayerCMD main;

    public motd(PlayerCMD main) {
        this.main = main;
    }

    /**
     * Creates the motd file if it doesn't exist
     */
    public void loadMotdFile() {
        if (motd_file == null) {
            motd_file = new File(main.getDataFolder(), "motd.txt");
            try {
                // createNewFile leaves an existing file untouched and just returns false.
                motd_file.createNewFile(); //Create the file if the file above doesn't exist
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gets the motd file
     *
     * @return motd file
     */
    public File getMotd() {
        if (motd_file == null) {
            loadMotdFile();
        }
        return motd_file;
    }
}
