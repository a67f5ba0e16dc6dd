// Stand-in for the host's home page parameter.
package norvora.util.ctm.bom.businessobjectinformation;

import java.util.Objects;

/** One parameter of the page that shows a business object: its name and value. */
public final class HomePageParameter {

  private final String name;

  private final String value;

  HomePageParameter(final String name, final String value) {
    this.name = name;
    this.value = value;
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof HomePageParameter
      && Objects.equals(name, ((HomePageParameter) other).name)
      && Objects.equals(value, ((HomePageParameter) other).value);
  }

  @Override
  public int hashCode() {
    return Objects.hash(name, value);
  }

  @Override
  public String toString() {
    return name + "=" + value;
  }
}
