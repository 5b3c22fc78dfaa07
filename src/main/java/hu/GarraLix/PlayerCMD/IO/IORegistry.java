package hu.GarraLix.PlayerCMD.IO;

import hu.GarraLix.PlayerCMD.PlayerCMD;

/**
 * A registry of the IO methods, to save/load/reload the files.
 * Doesn't have too much purpose, other than that it helps sort out the code a little bit
 *
 */
public class IORegistry {

    final PlayerCMD main;

    public IORegistry(PlayerCMD main) {
        this.main = main;
    }

    /**
     * Reloads all the necessary files
     */
    public void reloadFiles() {
        // A new helper is made for each call; the loaded files are kept on main, so nothing is
        // lost between calls.
        new banlist(main).reload();
        new places(main).reload();
        new tp(main).reload();
        new motd(main).loadMotdFile();
    }

    /**
     * Saves all the 'savable' files
     */
    public void saveFiles() {
        // The motd file is only created on reload, so it has nothing to save here.
        new banlist(main).save();
        new places(main).save();
        new tp(main).save();
    }
}
