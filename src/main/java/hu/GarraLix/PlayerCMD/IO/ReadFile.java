package hu.GarraLix.PlayerCMD.IO;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Reads a text file, such as motd.txt, line by line.
 */
public class ReadFile {

    final String path;

    public ReadFile(String path) {
        this.path = path;
    }

    /**
     * Reads the lines of the file
     *
     * @return the lines in order
     * @throws IOException if the file is missing or can't be read
     */
    public String[] openFile() throws IOException {
        List<String> lines = Files.readAllLines(Paths.get(path));
        return lines.toArray(new String[lines.size()]);
    }
}
