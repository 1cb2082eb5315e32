/*
 * Gson factory that supplies a new SqlDateAdapter only when the requested raw type is exactly
 * java.sql.Date, and returns null for every other type.
 */
package app.sql;

import java.sql.Date;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class SqlDateAdapterFactory implements TypeAdapterFactory {
   @Override
   public final TypeAdapter create(Gson gson, TypeToken type) {
      TypeAdapter adapter;
      if (type.getRawType() == Date.class) {
         adapter = new SqlDateAdapter(0);
      } else {
         adapter = null;
      }

      return adapter;
   }
}
