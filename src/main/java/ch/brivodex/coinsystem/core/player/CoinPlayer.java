/*
 * Upserts one player's name and IP into coinplayers, keyed by the UUID, so a repeat login for that
 * UUID overwrites name and ip instead of failing.
 */
package ch.brivodex.coinsystem.core.player;

import ch.brivodex.coinsystem.core.mysql.MySQL;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.UUID;

public class CoinPlayer {

    private final UUID uuid;

    public CoinPlayer(UUID uuid) {
        this.uuid = uuid;
    }

    public void onPlayerLogin(String name, String ip) throws SQLException {
        // With no successful connect, getConnection returns null and this line throws a
        // NullPointerException.
        try (PreparedStatement statement = MySQL.getInstance().getConnection().prepareStatement(
                "INSERT INTO coinplayers (uuid, name, ip) VALUES (?, ?, ?) ON DUPLICATE KEY UPDATE name = VALUES(name), ip = VALUES(ip)")) {
            statement.setString(1, uuid.toString());
            statement.setString(2, name);
            statement.setString(3, ip);
            statement.executeUpdate();
        }
    }
}
