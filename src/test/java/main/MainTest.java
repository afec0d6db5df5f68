/*
 * Runs Main.main on JSON written to a temporary file, then reads NAME back by ID through
 * Main.sdeConnection to check what reached SDE_DATA. IDs come from System.nanoTime, so rows left
 * by earlier runs don't match.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final long id = System.nanoTime();

	@Test
	public void writesTheFirstObjectOnly() throws Exception {
		main("[{\"ID\":" + id + ",\"NAME\":\"Well A\"},{\"ID\":" + (id + 1) + ",\"NAME\":\"Well B\"}]");
		assertEquals(Arrays.asList("Well A"), names(id));
		// The second object's ID must have no row, so only the first array element is written.
		assertEquals(Collections.emptyList(), names(id + 1));
	}

	@Test
	public void unknownColumnThrowsAndWritesNoRow() throws Exception {
		try {
			main("[{\"ID\":" + id + ",\"NAME\":\"Well C\",\"DEPTH\":3}]");
			fail();
		} catch (SQLException expected) {
		}
		// The test expects the DEPTH key to make the write throw SQLException and to leave no row
		// for this ID.
		assertEquals(Collections.emptyList(), names(id));
	}

	/**
	 * Each call writes to a new file, which the TemporaryFolder rule deletes after the test.
	 */
	private void main(String json) throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), json.getBytes("UTF-8"));
		Main.main(new String[] { file.getPath() });
	}

	private static List<String> names(long id) throws SQLException {
		List<String> names = new ArrayList<String>();
		Connection connection = Main.sdeConnection();
		try {
			PreparedStatement statement = connection.prepareStatement("SELECT NAME FROM SDE_DATA WHERE ID = ?");
			statement.setLong(1, id);
			ResultSet resultSet = statement.executeQuery();
			while (resultSet.next()) {
				names.add(resultSet.getString(1));
			}
		} finally {
			connection.close();
		}
		return names;
	}
}
