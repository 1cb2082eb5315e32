/*
 * Gson type adapter that reads and writes java.sql.Date values as text in the pattern "MMM d,
 * yyyy". JSON null maps to Java null in both directions. Text that fails to parse becomes a
 * JsonFailure that carries the reader's previous path.
 */
package app.sql;

import com.google.android.gms.internal.measurement.h2_2;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.json.JsonFailure;

public final class SqlDateAdapter extends TypeAdapter {
   public static final SqlDateAdapterFactory FACTORY;
   /**
    * No locale or time zone is passed, so parsing and formatting use the JVM defaults.
    * SimpleDateFormat is not thread-safe, which is why every use below holds this adapter's lock.
    */
   public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

   static {
      FACTORY = new SqlDateAdapterFactory();
   }

   private SqlDateAdapter() {
      super();
   }

   public SqlDateAdapter(int unused) {
      this();
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
         reader.nextNull();
         return null;
      } else {
         String text = reader.nextString();

         try {
            long time;
            synchronized(this) {
               time = this.format.parse(text).getTime();
            }

            // Only the millisecond value of the parsed date is kept, wrapped in a new SQL Date.
            return new Date(time);
         } catch (ParseException e) {
            StringBuilder message = h2_2.k("Failed parsing '", text, "' as SQL Date; at path ");
            // getPreviousPath is used because nextString has already moved past the value that
            // failed.
            message.append(reader.getPreviousPath());
            throw new JsonFailure(message.toString(), e);
         }
      }
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      Date date = (Date)value;
      if (date == null) {
         writer.nullValue();
      } else {
         String text;
         synchronized(this) {
            text = this.format.format(date);
         }
         writer.value(text);
      }
   }
}
