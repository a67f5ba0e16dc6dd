// Stand-in for the host's code table service.
package norvora.util.type;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

import norvora.util.exception.AppRuntimeException;

/**
 * Reads code tables from the classpath: one file a table, codetables/&lt;TABLENAME&gt;.txt, one
 * line a code, "code|description|order|default|enabled"; lines starting with # are comments.
 */
public final class CodeTable {

  private CodeTable() {
  }

  /**
   * The enabled codes of a table with their descriptions, in the table's order. The tables hold
   * English descriptions only, whatever the locale.
   */
  public static LinkedHashMap<String, String> getAllEnabledItems(final String tableName,
    final String locale) {
    final List<String[]> rows = new ArrayList<>();
    try (InputStream in = CodeTable.class.getClassLoader()
      .getResourceAsStream("codetables/" + tableName + ".txt")) {
      if (in != null) {
        final BufferedReader reader =
          new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
          final String[] row = line.split("\\|");
          if (!line.isBlank() && !line.startsWith("#") && Boolean.parseBoolean(row[4].trim())) {
            rows.add(row);
          }
        }
      }
    } catch (final IOException e) {
      throw new AppRuntimeException(e);
    }
    rows.sort(Comparator.comparingInt(row -> Integer.parseInt(row[2].trim())));
    final LinkedHashMap<String, String> items = new LinkedHashMap<>();
    for (final String[] row : rows) {
      items.put(row[0].trim(), row[1].trim());
    }
    return items;
  }
}
