/*
 * Checks that an anonymous TypeToken subclass captures its type argument as type and rawType. It
 * also checks that a token built from a reflected generic type is equal with the same hash, and
 * that a subclass without a type argument is refused with a RuntimeException.
 */
package reflect.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import org.junit.Test;

public class TypeTokenTest {

  /**
   * Public so that getField finds it; its generic type, List<String>, matches the token under
   * test.
   */
  public List<String> field;

  static class Raw extends TypeToken {
  }

  @Test
  public void capturesTheTypeArgumentAndComparesByType() throws Exception {
    TypeToken<List<String>> token = new TypeToken<List<String>>() {};
    assertEquals(List.class, token.rawType);
    assertEquals(String.class, ((ParameterizedType) token.type).getActualTypeArguments()[0]);

    // The same type from plain reflection makes an equal token.
    TypeToken<?> same = new TypeToken<Object>(getClass().getField("field").getGenericType());
    assertEquals(token, same);
    assertEquals(token.hashCode(), same.hashCode());
    assertNotEquals(token, new TypeToken<List<Integer>>() {});
  }

  @Test
  public void refusesARawSubclass() {
    try {
      new Raw();
      fail();
    } catch (RuntimeException e) {
      assertEquals("Missing type parameter.", e.getMessage());
    }
  }
}
