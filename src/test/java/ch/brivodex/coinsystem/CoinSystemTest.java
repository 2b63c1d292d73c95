/*
 * Integration tests. configs round-trips a temporary YAML file through both config classes. login
 * needs MySQL reachable at the default URL with a coinsystem account; it checks that a wrong
 * password leaves no connection, then fires the login listener twice for one UUID and polls the
 * table.
 */
package ch.brivodex.coinsystem;

import static org.junit.Assert.*;

import ch.brivodex.coinsystem.bungeecord.config.ProxyConfig;
import ch.brivodex.coinsystem.bungeecord.listeners.PlayerLoginListener;
import ch.brivodex.coinsystem.core.config.AbstractConfig;
import ch.brivodex.coinsystem.core.mysql.MySQL;
import ch.brivodex.coinsystem.spigot.config.SpigotConfig;
import java.io.File;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.sql.*;
import java.util.*;
import java.util.function.Supplier;
import net.md_5.bungee.api.connection.PendingConnection;
import net.md_5.bungee.api.event.LoginEvent;
import org.junit.Test;

public class CoinSystemTest {

    @Test
    public void configs() throws Exception {
        for (Supplier<AbstractConfig> make : List.<Supplier<AbstractConfig>>of(ProxyConfig::new, SpigotConfig::new)) {
            File file = File.createTempFile("config", ".yml");
            // The key is present before loading, so the check at the end proves that addValue does
            // not overwrite it.
            Files.writeString(file.toPath(), "a: kept\n");
            AbstractConfig config = make.get();
            config.loadConfig(file);
            config.addValue("a", "other");
            config.addValue("b.c", 5);
            config.saveConfig(file);
            // A new instance reads from disk, so the assertions see the saved file and not state
            // held in memory.
            config = make.get();
            config.loadConfig(file);
            assertEquals("kept", config.getValue("a"));
            assertEquals(5, config.getValue("b.c"));
            assertEquals("\u00a7aHi", config.translateColor("&aHi"));
            config = make.get();
            // The file name plus "x" does not exist; loading it must give an empty config instead
            // of throwing.
            config.loadConfig(new File(file + "x"));
            assertNull(config.getValue("a"));
        }
    }

    @Test
    public void login() throws Exception {
        File file = File.createTempFile("config", ".yml");
        // There is no url here, so connect writes in the localhost default.
        Files.writeString(file.toPath(), "mysql: {user: coinsystem, password: wrong}");
        MySQL.getInstance().connect(new ProxyConfig(), file);
        // This holds only if the shared MySQL singleton has not connected earlier in this JVM,
        // because a failed connect keeps an older connection.
        assertFalse(MySQL.getInstance().isConnect());
        Files.writeString(file.toPath(), "mysql: {user: coinsystem, password: coinsystem}");
        MySQL.getInstance().connect(new ProxyConfig(), file);
        assertTrue(MySQL.getInstance().isConnect());
        UUID uuid = UUID.randomUUID();
        login(uuid, "Al", "127.0.0.2");
        // Same UUID with a new name and IP: the upsert must replace the first row, not add a
        // second.
        login(uuid, "Bo", "127.0.0.3");
    }

    private void login(UUID uuid, String name, String ip) throws Exception {
        // PendingConnection is faked with a dynamic proxy: getName and getUniqueId return the
        // arguments, and every other method returns an InetSocketAddress on the given IP.
        new PlayerLoginListener().onLogin(new LoginEvent((PendingConnection) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[] {PendingConnection.class},
                (proxy, method, args) -> switch (method.getName()) {
                    case "getName" -> name;
                    case "getUniqueId" -> uuid;
                    default -> new InetSocketAddress(ip, 25565);
                }), null));
        String row = null;
        // The write may happen on another thread, so this polls up to 50 times, 100 ms apart
        // (about 5 seconds), until the row matches.
        for (int i = 0; i < 50 && !(name + " /" + ip).equals(row); i++) {
            Thread.sleep(100);
            PreparedStatement statement = MySQL.getInstance().getConnection()
                    .prepareStatement("SELECT name, ip FROM coinplayers WHERE uuid = ?");
            statement.setString(1, uuid.toString());
            ResultSet result = statement.executeQuery();
            row = result.next() ? result.getString(1) + " " + result.getString(2) : null;
        }
        assertEquals(name + " /" + ip, row);
    }
}
