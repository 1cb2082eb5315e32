package app.sql;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeAdapters {
   public static SqlDateAdapterFactory dateFactory;
   public static SqlTypeFactory dateType;
   public static final boolean sqlAvailable;
   public static SqlTimeAdapterFactory timeFactory;
   public static SqlTypeFactory timestampType;
   public static final SqlTimestampAdapterFactory timestampFactory;

   static {
      boolean available;
      try {
         // Probes for java.sql. If it is absent, every factory and type field stays null, so
         // callers must check sqlAvailable first.
         Class.forName("java.sql.Date");
         available = true;
      } catch (ClassNotFoundException e) {
         available = false;
      }

      sqlAvailable = available;
      SqlTimestampAdapterFactory factory;
      if (available) {
         dateType = new SqlTypeFactory(0, Date.class);
         timestampType = new SqlTypeFactory(1, Timestamp.class);
         dateFactory = SqlDateAdapter.FACTORY;
         timeFactory = SqlTimeAdapter.FACTORY;
         factory = SqlTimestampAdapter.FACTORY;
      } else {
         factory = null;
         dateType = null;
         timestampType = null;
         dateFactory = null;
         timeFactory = null;
      }

      // Only timestampFactory and sqlAvailable are final; the other statics can be reassigned.
      timestampFactory = factory;
   }
}
