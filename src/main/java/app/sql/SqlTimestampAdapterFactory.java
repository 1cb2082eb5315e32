package app.sql;

import java.sql.Timestamp;
import java.util.Date;

import app.json.Gson;
import app.json.TypeAdapter;
import app.json.TypeAdapterFactory;

import app.reflect.TypeToken;

public final class SqlTimestampAdapterFactory implements TypeAdapterFactory {
   @Override
   public final TypeAdapter create(Gson gson, TypeToken type) {
      // Matches java.sql.Timestamp exactly. The java.util.Date adapter is fetched from gson once
      // per created adapter.
      if (type.getRawType() != Timestamp.class) {
         return null;
      } else {
         // Throws NullPointerException when gson is null.
         gson.getClass();
         return new SqlTimestampAdapter(gson.getAdapter(TypeToken.get(Date.class)));
      }
   }
}
