// Stand-in for the BungeeCord proxy, which no registry serves: only its async scheduler.
package net.md_5.bungee;

import net.md_5.bungee.api.plugin.Plugin;

public class BungeeCord {

    private static final BungeeCord instance = new BungeeCord();

    public static BungeeCord getInstance() {
        return instance;
    }

    public BungeeCord getScheduler() {
        return this;
    }

    public void runAsync(Plugin plugin, Runnable task) {
        new Thread(task).start();
    }
}
