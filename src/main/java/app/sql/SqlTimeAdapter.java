/*
 * Gson type adapter that reads and writes java.sql.Time values as twelve-hour text with seconds
 * and an AM/PM marker ("hh:mm:ss a"). JSON null maps to Java null in both directions. Unparseable
 * text becomes a JsonFailure naming the text and the reader's previous path.
 */
package app.sql;

import com.google.android.gms.internal.measurement.h2_2;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.json.JsonFailure;

public final class SqlTimeAdapter extends TypeAdapter {
   public static final SqlTimeAdapterFactory FACTORY;
   /**
    * No locale or time zone is passed, so the JVM defaults apply. SimpleDateFormat is not
    * thread-safe, which is why every parse and format below holds this adapter's lock.
    */
   public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

   static {
      FACTORY = new SqlTimeAdapterFactory();
   }

   private SqlTimeAdapter() {
      super();
   }

   public SqlTimeAdapter(int unused) {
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
            Time time;
            synchronized(this) {
               // The parsed value keeps its date part, since only the millisecond count is copied
               // into the Time.
               time = new Time(this.format.parse(text).getTime());
            }

            return time;
         } catch (ParseException e) {
            StringBuilder message = h2_2.k("Failed parsing '", text, "' as SQL Time; at path ");
            // getPreviousPath is used because nextString has already consumed the value that
            // failed.
            message.append(reader.getPreviousPath());
            throw new JsonFailure(message.toString(), e);
         }
      }
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      Time time = (Time)value;
      if (time == null) {
         writer.nullValue();
      } else {
         String text;
         synchronized(this) {
            text = this.format.format(time);
         }
         writer.value(text);
      }
   }
}
