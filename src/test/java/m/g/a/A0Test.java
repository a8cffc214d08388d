/*
 * Builds an a0 with a list's add method and "purchase", calls its a method with a new e, and
 * expects the list to hold just "purchase".
 */
package m.g.a;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class A0Test {
  @Test
  public void handsItsEventNameToItsTarget() {
    List<String> received = new ArrayList<>();
    new a0(received::add, "purchase").a(new e());
    assertEquals(List.of("purchase"), received);
  }
}
