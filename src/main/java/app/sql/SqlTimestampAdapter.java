/*
 * Gson adapter for java.sql.Timestamp that delegates to an adapter for java.util.Date. Reading
 * turns the delegate's Date into a Timestamp with the same milliseconds and passes null through
 * unchanged. Writing hands the Timestamp, a Date subclass, straight to the delegate, so the
 * delegate decides the text format.
 */
package app.sql;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends TypeAdapter {
   public static final SqlTimestampAdapterFactory FACTORY;
   public final TypeAdapter dateAdapter;

   static {
      FACTORY = new SqlTimestampAdapterFactory();
   }

   public SqlTimestampAdapter(TypeAdapter dateAdapter) {
      super();
      this.dateAdapter = dateAdapter;
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      Date date = (Date)this.dateAdapter.read(reader);
      return date != null ? new Timestamp(date.getTime()) : null;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      this.dateAdapter.write(writer, (Timestamp)value);
   }
}
