/*
 * Reads a JSON file whose path comes from the first argument or a default, parses it as an array,
 * turns its first element into an SdeData and writes it with a default SdeParameter through
 * SdeBusinessAccess. Two static helpers sit beside it: one logs into a Bonita engine over HTTP and
 * returns the session, the other opens an Oracle JDBC connection; both return null on failure.
 */
package main;

import com.santos.sdeaccess.SdeBusinessAccess;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.bonitasoft.engine.api.ApiAccessType;
import org.bonitasoft.engine.api.LoginAPI;
import org.bonitasoft.engine.api.TenantAPIAccessor;
import org.bonitasoft.engine.session.APISession;
import org.bonitasoft.engine.util.APITypeManager;
import org.json.simple.JSONArray;
import org.json.simple.JSONValue;

public class Main {


	public static void main(String[] args) throws Exception {
		// The first command-line argument, when given, replaces the default input path.
		String path = args.length > 0 ? args[0] : "C:\\Scratch\\projects\\sdeaccess-1.0\\json.txt";
		// The file's lines are joined via List.toString(); strip the surrounding brackets
		int end = FileUtils.readLines(new File(path)).toString().length()-1;
		String lines = FileUtils.readLines(new File(path)).toString();
		// With a one-line file holding [{"a":1}], toString() gives [[{"a":1}]] of length 11, so end
		// is 10 and substring(1, 10) yields [{"a":1}]. Several lines would be joined with ", ".
		String json = lines.substring(1, end);
		// The cast assumes the top-level JSON value is an array; a top-level object throws
		// ClassCastException here.
		JSONArray array = (JSONArray)JSONValue.parse(json);

		// Only the first element is used, so an empty array throws IndexOutOfBoundsException;
		// json-simple objects extend HashMap, which makes this cast valid for an object element.
		HashMap<String,Object> jsonHash = (HashMap<String, Object>) array.get(0);

		SdeBusinessAccess.SdeData sdeData = SdeBusinessAccess.SdeData.getInstanceFromMap(jsonHash);

		SdeBusinessAccess.SdeParameter sdeParameter = new SdeBusinessAccess.SdeParameter();

		SdeBusinessAccess sdeBusinessAccess = new SdeBusinessAccess();

		sdeBusinessAccess.writeSdeData(sdeData, sdeParameter);
	}

	private static APISession getLogin(){
		final Map<String, String> map = new HashMap<String, String>();
		map.put("server.url", "http://localhost:8080");
		map.put("application.name", "bonita");

		// The access type and server parameters are set before the login API is requested, so the
		// accessor targets this server.
		APITypeManager.setAPITypeAndParams(ApiAccessType.HTTP, map);

		String username = "demo_user";
		String password = "PASSWORD_PLACEHOLDER";

		try {
			final LoginAPI loginAPI = TenantAPIAccessor.getLoginAPI();
			return loginAPI.login(username, password);
		} catch (Exception e) {
			System.out.println("ERROR xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
		}

		return null;
	}



    public static Connection sdeConnection(){
        Connection sourceConnection = null;

        try {
            Class.forName("oracle.jdbc.OracleDriver");

            String url_tOracleOutput_1 = "jdbc:oracle:thin:@(description=(address=(protocol=tcp)(host=db-scan.example)(port=1521))(connect_data=(service_name=dprjdev)))";
            String dbUser_tOracleOutput_1 = "sde";
            String dbPwd_tOracleOutput_1 = "PASSWORD_PLACEHOLDER";

            sourceConnection =
                    DriverManager.getConnection(url_tOracleOutput_1,dbUser_tOracleOutput_1,dbPwd_tOracleOutput_1);

        } catch (ClassNotFoundException ex) {
            ex.printStackTrace();
        } catch (SQLException ex) {
            ex.printStackTrace();
        }
        // Null when the driver class is missing or the connection fails, since both exceptions are
        // only printed.
        return sourceConnection;
    }
}
