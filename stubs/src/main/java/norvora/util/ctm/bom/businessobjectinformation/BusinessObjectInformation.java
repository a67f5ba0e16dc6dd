// Stand-in for the host's business object information.
package norvora.util.ctm.bom.businessobjectinformation;

import java.util.Objects;

/** What a list of business objects shows of one: its ID, name and type code. */
public final class BusinessObjectInformation {

  private final Long id;

  private final String name;

  private final String type;

  BusinessObjectInformation(final Long id, final String name, final String type) {
    this.id = id;
    this.name = name;
    this.type = type;
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof BusinessObjectInformation
      && Objects.equals(id, ((BusinessObjectInformation) other).id)
      && Objects.equals(name, ((BusinessObjectInformation) other).name)
      && Objects.equals(type, ((BusinessObjectInformation) other).type);
  }

  @Override
  public int hashCode() {
    return Objects.hash(id, name, type);
  }

  @Override
  public String toString() {
    return type + " " + id + " " + name;
  }
}
