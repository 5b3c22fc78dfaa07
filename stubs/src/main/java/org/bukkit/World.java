/*
 * Stand-in for the Bukkit API's world: not the real API. It keeps only its time of day and
 * weather.
 */
package org.bukkit;

public class World {

    final String name;
    long time = 0;
    boolean storm = false;
    boolean thundering = false;

    World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The time of day in ticks, 0 to 23999. */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = (time % 24000 + 24000) % 24000;
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setStorm(boolean storm) {
        this.storm = storm;
    }

    public boolean isThundering() {
        return thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }
}
