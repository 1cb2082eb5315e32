package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.sql.SqlTypeAdapters;

// The plain Application: these classes need nothing of the app's start.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonBuilderTest {

    private Gson sqlGson() {
        JsonBuilder builder = new JsonBuilder();
        builder.factories.add(SqlTypeAdapters.dateFactory);
        builder.factories.add(SqlTypeAdapters.timeFactory);
        builder.factories.add(SqlTypeAdapters.timestampFactory);
        return builder.create();
    }

    @Test
    public void sqlDatesRoundTripThroughTheSqlAdapters() {
        Gson gson = sqlGson();
        Date date = Date.valueOf("2024-03-05");
        Time time = Time.valueOf("13:45:30");
        Timestamp timestamp = Timestamp.valueOf("2024-03-05 13:45:30");

        assertEquals("\"Mar 5, 2024\"", gson.toJson(date));
        assertEquals("\"01:45:30 PM\"", gson.toJson(time));
        assertEquals(date, gson.fromJson(gson.toJson(date), Date.class));
        assertEquals(time, gson.fromJson(gson.toJson(time), Time.class));
        assertEquals(timestamp, gson.fromJson(gson.toJson(timestamp), Timestamp.class));
    }

    @Test
    public void unparseableSqlDateFailsWithItsText() {
        JsonFailure failure = assertThrows(JsonFailure.class, () -> sqlGson().fromJson("\"soon\"", Date.class));
        assertTrue(failure.getMessage(), failure.getMessage().startsWith("Failed parsing 'soon' as SQL Date; at path $"));
    }

    @Test
    public void jsonObjectPrintsAsJson() {
        JsonArray list = new JsonArray();
        list.elements.add(new JsonPrimitive(1));
        list.elements.add(JsonNull.INSTANCE);
        JsonObject object = new JsonObject();
        object.members.put("name", new JsonPrimitive("vpn"));
        object.members.put("on", new JsonPrimitive(true));
        object.members.put("list", list);

        assertEquals("{\"name\":\"vpn\",\"on\":true,\"list\":[1,null]}", object.toString());
    }
}
