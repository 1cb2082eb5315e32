/*
 * Gson factory that answers only for java.sql.Timestamp, wrapping the adapter Gson already has for
 * java.util.Date in a SqlTimestampAdapter; it returns null for every other type.
 */
package app.sql;

import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class SqlTimestampAdapterFactory implements TypeAdapterFactory {
   @Override
   public final TypeAdapter create(Gson gson, TypeToken type) {
      if (type.getRawType() != Timestamp.class) {
         return null;
      } else {
         // getClass throws a NullPointerException early if gson is null.
         gson.getClass();
         return new SqlTimestampAdapter(gson.getAdapter(TypeToken.get(Date.class)));
      }
   }
}
