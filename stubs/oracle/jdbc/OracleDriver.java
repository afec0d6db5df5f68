// Stand-in for Oracle's JDBC driver: no Oracle server runs here, so every jdbc:oracle: URL
// opens the embedded H2 database target/sde in Oracle mode instead. It opens no network connection.
package oracle.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class OracleDriver extends org.h2.Driver {

	static {
		try {
			DriverManager.registerDriver(new OracleDriver());
		} catch (SQLException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Override
	public boolean acceptsURL(String url) {
		return url != null && url.startsWith("jdbc:oracle:");
	}

	@Override
	public Connection connect(String url, Properties info) throws SQLException {
		return acceptsURL(url) ? super.connect("jdbc:h2:./target/sde;MODE=Oracle;INIT=RUNSCRIPT FROM 'classpath:sde.sql'", info) : null;
	}
}
