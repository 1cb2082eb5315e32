/*
 * Static holder that checks once, when the class loads, whether java.sql.Date can be loaded. Only
 * if it can does it expose the SQL adapter factories and Gson's SQL date types. Otherwise every
 * factory and type field is null, so callers must check sqlAvailable or null before using them.
 */
package app.sql;

import com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType;
import com.google.gson.internal.sql.SqlTypesSupport;

public abstract class SqlTypeAdapters {
   public static SqlDateAdapterFactory dateFactory;
   public static DateType dateType;
   public static final boolean sqlAvailable;
   public static SqlTimeAdapterFactory timeFactory;
   public static DateType timestampType;
   public static final SqlTimestampAdapterFactory timestampFactory;

   static {
      boolean available;
      try {
         Class.forName("java.sql.Date");
         available = true;
      } catch (ClassNotFoundException e) {
         available = false;
      }

      sqlAvailable = available;
      SqlTimestampAdapterFactory factory;
      if (available) {
         dateType = SqlTypesSupport.DATE_DATE_TYPE;
         timestampType = SqlTypesSupport.TIMESTAMP_DATE_TYPE;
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

      timestampFactory = factory;
   }
}
