package storage;

import android.content.SharedPreferences;

import annotations.ConfigKey;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * SharedPreferences wrapper. JSON values go through Gson. While batchEditing is set, every put
 * writes into the shared editor and the caller commits it; otherwise each put applies at once.
 * putInt, putLong and putStringList take the value first and the key second, and getStringList
 * takes the default first.
 */
public class PreferenceStore {
    public final SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public boolean batchEditing;
    /** All entries, read by load() and written back by save(). */
    public Map<String, Object> values;
    /**
     * Field names follow ConfigKey.NAMING, so stored JSON must be read back through this store.
     */
    private final Gson gson = new GsonBuilder().setFieldNamingStrategy(ConfigKey.NAMING).create();

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    private SharedPreferences.Editor edit() {
        // While batching, editor must be the one save opened; it is null otherwise.
        return batchEditing ? editor : preferences.edit();
    }

    private void done(SharedPreferences.Editor edit) {
        if (!batchEditing) edit.apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return preferences.getFloat(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public <E extends Enum<E>> E getEnum(String key, Class<E> type, E defaultValue) {
        String name = preferences.getString(key, null);
        // A stored name with no matching constant throws IllegalArgumentException.
        return name == null ? defaultValue : Enum.valueOf(type, name);
    }

    public <T> T getJson(String key, T defaultValue, Type type) {
        String json = preferences.getString(key, null);
        // Reading a key stored as a non-String throws ClassCastException from getString.
        return json == null ? defaultValue : gson.<T>fromJson(json, type);
    }

    public <T> T get(String key, T defaultValue, Type type) {
        return getJson(key, defaultValue, type);
    }

    public List<String> getStringList(List<String> defaultValue, String key) {
        return getJson(key, defaultValue, new TypeToken<List<String>>() {}.getType());
    }

    public Date getDate(String key) {
        // contains first, so a missing key gives null rather than the epoch.
        return preferences.contains(key) ? new Date(preferences.getLong(key, 0L)) : null;
    }

    public Object get(String key) {
        // Returns the value in its stored type: Integer, Long, Float, Boolean, String or Set.
        return preferences.getAll().get(key);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putInt(int value, String key) {
        put(key, value);
    }

    public void putLong(long value, String key) {
        put(key, value);
    }

    public void putFloat(String key, float value) {
        put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public void putEnum(String key, Enum<?> value) {
        put(key, value);
    }

    public void putDate(String key, Date value) {
        put(key, value);
    }

    public void putUuid(String key, UUID value) {
        // Stored as its string; a null UUID removes the key.
        put(key, value == null ? null : value.toString());
    }

    public void putStringList(List<String> value, String key) {
        putJson(key, value, new TypeToken<List<String>>() {}.getType());
    }

    public void putJson(String key, Object value, Type type) {
        // A null value removes the key instead of storing JSON null.
        put(key, value == null ? null : gson.toJson(value, type));
    }

    public void put(String key, Object value, Type type) {
        putJson(key, value, type);
    }

    /** A null value removes the key; dates are kept as milliseconds, enums by name. */
    public void put(String key, Object value) {
        // The Set branch assumes String elements; types not listed end as Gson JSON in a String.
        SharedPreferences.Editor edit = edit();
        if (value == null) edit.remove(key);
        else if (value instanceof String) edit.putString(key, (String) value);
        else if (value instanceof Integer) edit.putInt(key, (Integer) value);
        else if (value instanceof Long) edit.putLong(key, (Long) value);
        else if (value instanceof Float) edit.putFloat(key, (Float) value);
        else if (value instanceof Boolean) edit.putBoolean(key, (Boolean) value);
        else if (value instanceof Date) edit.putLong(key, ((Date) value).getTime());
        else if (value instanceof Enum) edit.putString(key, ((Enum<?>) value).name());
        else if (value instanceof Set) edit.putStringSet(key, (Set<String>) value);
        else edit.putString(key, gson.toJson(value));
        // Applied asynchronously outside a batch; in a batch nothing is written until save
        // commits.
        done(edit);
    }

    public void remove(String key, Object unused) {
        // The second argument is ignored.
        put(key, null);
    }

    public void clear() {
        SharedPreferences.Editor edit = edit();
        edit.clear();
        done(edit);
    }

    public void clearAll() {
        clear();
    }

    public void load() {
        // A copy, so edits to values reach storage only through save.
        values = new HashMap<>(preferences.getAll());
    }

    /** Replaces the stored entries with values, in one commit. */
    public void save() {
        batchEditing = true;
        // clear runs first at commit, whatever the order of puts, so keys missing from values are
        // removed. load must have run, or values is null.
        editor = preferences.edit().clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) put(entry.getKey(), entry.getValue());
        batchEditing = false;
        // commit writes synchronously, blocking the calling thread until it is on disk.
        editor.commit();
        editor = null;
    }
}
