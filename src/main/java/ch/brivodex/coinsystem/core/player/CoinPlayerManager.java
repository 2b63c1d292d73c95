/*
 * A shared singleton looks up and registers rows in coinplayers. getPlayerSave only checks whether
 * the UUID has a row and returns a new CoinPlayer for it, or null if there is none. createPlayer
 * builds a CoinPlayer and upserts its name and IP right away.
 */
package ch.brivodex.coinsystem.core.player;

import ch.brivodex.coinsystem.core.mysql.MySQL;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.UUID;

public class CoinPlayerManager {

    private static final CoinPlayerManager instance = new CoinPlayerManager();

    public static CoinPlayerManager getInstance() {
        return instance;
    }

    public CoinPlayer getPlayerSave(UUID uuid) throws SQLException {
        try (PreparedStatement statement = MySQL.getInstance().getConnection().prepareStatement(
                "SELECT uuid FROM coinplayers WHERE uuid = ?")) {
            statement.setString(1, uuid.toString());
            try (ResultSet result = statement.executeQuery()) {
                // Every hit creates a new CoinPlayer, because no instance is cached.
                return result.next() ? new CoinPlayer(uuid) : null;
            }
        }
    }

    public CoinPlayer createPlayer(String name, UUID uuid, String ip) throws SQLException {
        CoinPlayer coinPlayer = new CoinPlayer(uuid);
        // Because the insert is an upsert, an existing UUID gets its name and ip updated instead
        // of raising a duplicate-key error.
        coinPlayer.onPlayerLogin(name, ip);
        return coinPlayer;
    }
}
