/*
 * Captures a generic type at runtime, either from the type argument of an anonymous subclass or
 * from a Type passed in, and canonicalizes it with Gson's internal type helpers. The raw class and
 * the hash are derived once in the constructor and kept in final fields. Equality compares the
 * canonical types, so two tokens for the same type are equal whichever constructor built them.
 */
package reflect.token;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
  public final Type type;
  public final Class<? super T> rawType;
  public final int cachedHash;

  // Reads the type argument from the anonymous subclass that declares it.
  public TypeToken() {
    Type genericSuperclass = getClass().getGenericSuperclass();
    // A subclass that gives no type argument has a plain Class as its generic superclass, so there
    // is nothing to read and construction fails.
    if(genericSuperclass instanceof Class){
      throw new RuntimeException("Missing type parameter.");
    }

    type = $Gson$Types.canonicalize(((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
    rawType = (Class<? super T>) $Gson$Types.getRawType(type);
    // The hash is computed once here, which works because type is final and never changes after
    // construction.
    cachedHash = this.type.hashCode();
  }

  public TypeToken(Type type) {
    Objects.requireNonNull(type);
    this.type = $Gson$Types.canonicalize(type);
    this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
    cachedHash = this.type.hashCode();
  }

  @Override public final boolean equals(Object o) {
    return o instanceof TypeToken<?>
        && $Gson$Types.equals(type, ((TypeToken<?>) o).type);
  }

  @Override public final int hashCode() {
    return this.cachedHash;
  }

  @Override public final String toString() {
    return $Gson$Types.typeToString(type);
  }
}
