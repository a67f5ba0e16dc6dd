// Stand-in for the host's base of generated code table entries.
package norvora.util.type;

import java.io.Serializable;

import norvora.util.transaction.TransactionInfo;

/**
 * One code of a code table. Generated entry classes extend it; entries are equal when they are of
 * the same class and code.
 */
public abstract class CodeTableItem implements Serializable {

  private static final long serialVersionUID = 1L;

  private final String tableName;

  private final String code;

  protected CodeTableItem(final String tableName, final String code) {
    this.tableName = tableName;
    this.code = code == null ? "" : code;
  }

  public String getCode() {
    return code;
  }

  /** The description in the program locale; a code the table does not hold shows as itself. */
  public String toUserLocaleString() {
    return CodeTable.getAllEnabledItems(tableName, TransactionInfo.getProgramLocale())
      .getOrDefault(code, code);
  }

  @Override
  public boolean equals(final Object other) {
    return other != null && other.getClass() == getClass()
      && code.equals(((CodeTableItem) other).code);
  }

  @Override
  public int hashCode() {
    return code.hashCode();
  }

  /** The code itself. */
  @Override
  public String toString() {
    return code;
  }
}
