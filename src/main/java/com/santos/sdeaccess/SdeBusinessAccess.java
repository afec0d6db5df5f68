/*
 * Turns an ordered column-to-value map into one parameterized INSERT: SdeData holds the map,
 * SdeParameter holds the table name, and writeSdeData uses the keys as the column list and binds
 * the values in the same order.
 */
package com.santos.sdeaccess;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import main.Main;

public class SdeBusinessAccess {

	public static class SdeData {
		private final Map<String, Object> values;

		private SdeData(Map<String, Object> values) {
			// The LinkedHashMap copy fixes one iteration order for keys and values, so the map
			// {ID=5, NAME=Well A} yields INSERT INTO SDE_DATA (ID, NAME) VALUES (?, ?).
			this.values = new LinkedHashMap<String, Object>(values);
		}

		public static SdeData getInstanceFromMap(Map<String, Object> map) {
			return new SdeData(map);
		}
	}

	public static class SdeParameter {
		private String tableName = "SDE_DATA";
	}

	public void writeSdeData(SdeData sdeData, SdeParameter sdeParameter) throws SQLException {
		String sql = "INSERT INTO " + sdeParameter.tableName + " (" + String.join(", ", sdeData.values.keySet())
				+ ") VALUES (" + String.join(", ", Collections.nCopies(sdeData.values.size(), "?")) + ")";
		Connection connection = Main.sdeConnection();
		try {
			PreparedStatement statement = connection.prepareStatement(sql);
			int index = 1;
			for (Object value : sdeData.values.values()) {
				statement.setObject(index++, value);
			}
			statement.executeUpdate();
		} finally {
			// Closing in finally releases the connection even when binding or executing throws.
			connection.close();
		}
	}
}
