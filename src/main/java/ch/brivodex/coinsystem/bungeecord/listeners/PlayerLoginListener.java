/*
 * Loads or creates each connecting player's coin record on a proxy login. The login event hands
 * its connection data to an async task. That task checks the MySQL connection, looks the player up
 * by UUID, creates a record with name, UUID and IP if none exists, and otherwise passes the
 * current name and IP to the existing record.
 */
package ch.brivodex.coinsystem.bungeecord.listeners;

import ch.brivodex.coinsystem.bungeecord.CoinSystem;
import ch.brivodex.coinsystem.core.manager.MessageManager;
import ch.brivodex.coinsystem.core.mysql.MySQL;
import ch.brivodex.coinsystem.core.player.CoinPlayer;
import ch.brivodex.coinsystem.core.player.CoinPlayerManager;

import java.sql.SQLException;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.event.LoginEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class PlayerLoginListener implements Listener {

    @EventHandler
    public void onLogin(LoginEvent e) {
        // Database work runs off the event thread, and the event does not wait for this task, so
        // the login can finish before the record is updated.
        BungeeCord.getInstance().getScheduler().runAsync(CoinSystem.getInstance(),()->{
            try {
                // Without a connection the player is neither loaded nor created; only a log line
                // is printed.
                if(!MySQL.getInstance().isConnect()){
                    System.out.println("["+ MessageManager.getInstance().system_name+"] No databse connection");
                    return;
                }
                // The lookup key is the UUID, so a player who changed name still maps to the same
                // record.
                CoinPlayer coinplayer = CoinPlayerManager.getInstance().getPlayerSave(e.getConnection().getUniqueId());
                if(coinplayer == null) {
                    // getAddress().getAddress().toString() gives the InetAddress form, which
                    // starts with a slash when no host name is known.
                    coinplayer = CoinPlayerManager.getInstance().createPlayer(
                            e.getConnection().getName(),
                            e.getConnection().getUniqueId(),
                            e.getConnection().getAddress().getAddress().toString());
                }else coinplayer.onPlayerLogin(
                        e.getConnection().getName(),
                        e.getConnection().getAddress().getAddress().toString());
            } catch (SQLException exception) {
                // Database errors are only logged, and the login still goes ahead.
                System.out.println("["+ MessageManager.getInstance().system_name+"] Database error: "+exception.getMessage());
            }
        });
    }
}
