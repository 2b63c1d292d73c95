/*
 * Holds one process-wide JDBC connection for all callers. Connect makes sure the config file
 * exists, adds default mysql.url, user and password, writes the file back, opens the connection
 * and creates the coinplayers table if needed. The field is assigned only after the table
 * statement succeeds, so isConnect stays false after any failure in that sequence, while a failed
 * later call keeps an earlier connection. The configs test checks that addValue keeps values
 * already in the file.
 */
package ch.brivodex.coinsystem.core.mysql;

import ch.brivodex.coinsystem.core.config.AbstractConfig;
import ch.brivodex.coinsystem.core.manager.MessageManager;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

public class MySQL {

    private static final MySQL instance = new MySQL();

    private Connection connection;

    public static MySQL getInstance() {
        return instance;
    }

    public void connect(AbstractConfig config, File file) {
        try {
            // Both calls return false instead of failing when the folder or file already exists,
            // so later enables reuse the same file.
            file.getAbsoluteFile().getParentFile().mkdirs();
            file.createNewFile();
            config.loadConfig(file);
            config.addValue("mysql.url", "jdbc:mysql://localhost:3306/coinsystem");
            config.addValue("mysql.user", "root");
            config.addValue("mysql.password", "");
            config.saveConfig(file);
            // String.valueOf turns a missing key into the text "null" rather than passing null to
            // the driver.
            Connection con = DriverManager.getConnection(String.valueOf(config.getValue("mysql.url")),
                    String.valueOf(config.getValue("mysql.user")), String.valueOf(config.getValue("mysql.password")));
            try (Statement statement = con.createStatement()) {
                statement.executeUpdate("CREATE TABLE IF NOT EXISTS coinplayers (uuid VARCHAR(36) PRIMARY KEY, name VARCHAR(16), ip VARCHAR(64))");
            }
            connection = con;
        } catch (IOException | SQLException e) {
            System.out.println(MessageManager.getInstance().system_prefix+"No database connection: "+e.getMessage());
        }
    }

    public boolean isConnect() {
        return connection != null;
    }

    public Connection getConnection() {
        return connection;
    }
}
