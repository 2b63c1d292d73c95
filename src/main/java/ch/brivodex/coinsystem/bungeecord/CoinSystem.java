/*
 * Entry point of the BungeeCord plugin: on enable it stores itself for getInstance, connects the
 * shared MySQL instance through config.yml in the plugin's data folder, then registers the login
 * listener.
 */
package ch.brivodex.coinsystem.bungeecord;

import ch.brivodex.coinsystem.bungeecord.config.ProxyConfig;
import ch.brivodex.coinsystem.bungeecord.listeners.PlayerLoginListener;
import ch.brivodex.coinsystem.core.mysql.MySQL;

import java.io.File;

import net.md_5.bungee.api.plugin.Plugin;

public class CoinSystem extends Plugin {

    private static CoinSystem instance;

    @Override
    public void onEnable() {
        instance = this;
        // Connect catches IO and SQL errors and only logs them, so the listener is still
        // registered when the database is unreachable.
        MySQL.getInstance().connect(new ProxyConfig(), new File(getDataFolder(), "config.yml"));
        getProxy().getPluginManager().registerListener(this, new PlayerLoginListener());
    }

    public static CoinSystem getInstance() {
        return instance;
    }
}
