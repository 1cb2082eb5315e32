/*
 * Packs many unrelated callbacks into one class, with behavior chosen by the kind given to the
 * constructor, so each instance serves only some of its interfaces. By kind it supplies analytics
 * params and ad flags for AdEventListener, and creates Firebase components through their
 * registrars. It also parses JSON objects field by field, maps SQLite cursors, wraps database
 * timeouts, encodes an e2_2 value to UTF-8 bytes, and logs failures. Methods reuse the class with
 * other kinds: apply kind 2 maps rows with kind 6, and f kind 25 parses frames with kind 27.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import androidx.appcompat.widget.n4_2;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.ixnoza.megavpn.CrossCutting.AppConfig;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import u6.z0_2;
import y8.e2_2;
import util.EventKeys;

public final class MultiTypeHandler implements app.analytics.EventParams, q8.e_2, s4.g_2, b5.i_2, x7.x_2, ka.e_2, q8.f_2, da.a_2, s4.e_2, bd.b_2 {
    /**
     * Never changes after construction, and each method reads it on its own terms. The same number
     * therefore means different things: 0 yields AbtRegistrar.a in b but sets three ad flags in
     * addConfigFlags.
     */
    public final int kind;

    public MultiTypeHandler(final int kind) {
        this.kind = kind;
    }

    @Override
    public List a(final ComponentRegistrar provider) {
        return provider.getComponents();
    }

    @Override
    public Object b(final n4_2 provider) {
        switch (kind) {
            case 0:
                return AbtRegistrar.a(provider);
            case 1:
                return ExecutorsRegistrar.a.get();
            case 2:
                return ExecutorsRegistrar.c.get();
            case 3:
                return ExecutorsRegistrar.b.get();
            case 4: {
                final q8.o_2 executor = ExecutorsRegistrar.a;

                // Returns a fixed instance and never touches the provider.
                return r8.j_2.INSTANCE;
            }
            case 5:
                return TransportRegistrar.b(provider);
            case 6:
                return TransportRegistrar.c(provider);
            case 7:
                return TransportRegistrar.a(provider);
            case 8:
                return FirebaseInstallationsRegistrar.a(provider);
            case 9: {
                // Collects every ka.a_2 the provider has and pairs that set with the single shared
                // instance held in ka.c_2.v.
                final Set installed = provider.l(ka.a_2.class);
                ka.c_2 registry = ka.c_2.v;

                // Double-checked creation: the field is read again under the class lock, so two
                // threads that both saw null still create only one instance.
                if (registry == null) {
                    synchronized (ka.c_2.class) {
                        registry = ka.c_2.v;
                        if (registry == null) {
                            registry = new ka.c_2(0);
                            ka.c_2.v = registry;
                        }
                    }
                }

                return new ka.b_2(installed, registry);
            }
            case 10:
                return FirebaseSessionsRegistrar.d(provider);
            case 11:
                return FirebaseSessionsRegistrar.a(provider);
            case 12:
                return FirebaseSessionsRegistrar.e(provider);
            case 13:
                return FirebaseSessionsRegistrar.b(provider);
            case 14:
                return FirebaseSessionsRegistrar.c(provider);
            default:
                return FirebaseSessionsRegistrar.f(provider);
        }
    }

    public Object f(final JsonReader reader) throws IOException {
        // Each hand-written case opens one JSON object and fills a builder from the names it
        // knows. It calls skipValue on any other name, so extra fields are tolerated. A JSON null
        // where a string is expected makes nextString throw IllegalStateException.
        switch (kind) {
            case 18:
                return z8.a_2.e(reader);
            case 19: {
                final t6.a_2 i = z8.a_2.a;
                final z0_2 builder = new z0_2();

                reader.beginObject();

                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "filename": {
                            final String filename = reader.nextString();
                            if (filename == null) {
                                throw new NullPointerException("Null filename");
                            }
                            builder.u = filename;
                            break;
                        }
                        case "contents": {
                            // Malformed Base64 makes decode throw IllegalArgumentException.
                            final byte[] contents = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                            if (contents == null) {
                                throw new NullPointerException("Null contents");
                            }
                            builder.v = contents;
                            break;
                        }
                        default:
                            reader.skipValue();
                            break;
                    }
                }

                reader.endObject();

                // Missing fields are gathered into one message. With neither field present,
                // missing becomes " filename contents" and the exception reads Missing required
                // properties: filename contents.
                String missing = (String) builder.u == null ? " filename" : "";
                if ((byte[]) builder.v == null) {
                    missing = missing.concat(" contents");
                }
                if (!missing.isEmpty()) {
                    throw new IllegalStateException("Missing required properties:".concat(missing));
                }

                return new y8.g0_2((String) builder.u, (byte[]) builder.v);
            }
            case 20: {
                final t6.a_2 i = z8.a_2.a;
                final var builder = new ia.x_2(11);

                reader.beginObject();

                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "parameterKey": {
                            final String parameterKey = reader.nextString();
                            if (parameterKey == null) {
                                throw new NullPointerException("Null parameterKey");
                            }
                            builder.t = parameterKey;
                            break;
                        }
                        case "templateVersion":
                            // Read with nextLong, which also accepts a numeric string and throws
                            // NumberFormatException when the value does not fit a long.
                            builder.w = reader.nextLong();
                            break;
                        case "rolloutVariant": {
                            // The nested rolloutVariant object is read by its own loop into a
                            // separate builder. Only the value built from it is stored on the
                            // outer builder.
                            final databinding.BinaryQuestionBinding variant = new databinding.BinaryQuestionBinding(14, (Object) null);

                            reader.beginObject();

                            while (reader.hasNext()) {
                                switch (reader.nextName()) {
                                    case "variantId": {
                                        final String variantId = reader.nextString();
                                        if (variantId == null) {
                                            throw new NullPointerException("Null variantId");
                                        }
                                        variant.v = variantId;
                                        break;
                                    }
                                    case "rolloutId": {
                                        final String rolloutId = reader.nextString();
                                        if (rolloutId == null) {
                                            throw new NullPointerException("Null rolloutId");
                                        }
                                        variant.u = rolloutId;
                                        break;
                                    }
                                    default:
                                        reader.skipValue();
                                        break;
                                }
                            }

                            reader.endObject();

                            builder.u = variant.d();
                            break;
                        }
                        case "parameterValue": {
                            final String parameterValue = reader.nextString();
                            if (parameterValue == null) {
                                throw new NullPointerException("Null parameterValue");
                            }
                            builder.v = parameterValue;
                            break;
                        }
                        default:
                            reader.skipValue();
                            break;
                    }
                }

                reader.endObject();

                // Unlike kind 19, this case checks no fields itself; missing fields are left to
                // builder.d().
                return builder.d();
            }
            case 21:
                return z8.a_2.b(reader);
            // Kinds 21 and 22 share the same parser.
            case 22:
                return z8.a_2.b(reader);
            case 23:
                return z8.a_2.g(reader);
            case 24: {
                final t6.a_2 i = z8.a_2.a;
                final var builder = new ia.s_2();

                reader.beginObject();

                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "libraryName": {
                            final String libraryName = reader.nextString();
                            if (libraryName == null) {
                                throw new NullPointerException("Null libraryName");
                            }
                            builder.b = libraryName;
                            break;
                        }
                        case "arch": {
                            final String arch = reader.nextString();
                            if (arch == null) {
                                throw new NullPointerException("Null arch");
                            }
                            builder.a = arch;
                            break;
                        }
                        case "buildId": {
                            final String buildId = reader.nextString();
                            if (buildId == null) {
                                throw new NullPointerException("Null buildId");
                            }
                            builder.c = buildId;
                            break;
                        }
                        default:
                            reader.skipValue();
                            break;
                    }
                }

                reader.endObject();

                return builder.a();
            }
            case 25: {
                final t6.a_2 i = z8.a_2.a;
                final var builder = new u6.l_2(7);

                reader.beginObject();

                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "frames": {
                            // Frames go through z8.a_2.d with a new handler of kind 27, the kind
                            // whose case in f calls z8.a_2.a.
                            final List frames = z8.a_2.d(reader, new MultiTypeHandler(27));
                            if (frames == null) {
                                throw new NullPointerException("Null frames");
                            }
                            builder.v = frames;
                            break;
                        }
                        case "name": {
                            final String name = reader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.t = name;
                            break;
                        }
                        case "importance":
                            // Read with nextInt, which throws NumberFormatException if the value
                            // is not an int.
                            builder.u = reader.nextInt();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }

                reader.endObject();

                return builder.j();
            }
            case 26: {
                final t6.a_2 i = z8.a_2.a;
                final var builder = new ia.x_2(10);

                reader.beginObject();

                while (reader.hasNext()) {
                    switch (reader.nextName()) {
                        case "name": {
                            final String name = reader.nextString();
                            if (name == null) {
                                throw new NullPointerException("Null name");
                            }
                            builder.t = name;
                            break;
                        }
                        case "size":
                            builder.v = reader.nextLong();
                            break;
                        case "uuid":
                            // The uuid arrives as Base64 and is turned back into text with the
                            // charset in e2_2.a. size and baseAddress are read as longs.
                            builder.w = new String(
                                    Base64.decode(reader.nextString(), Base64.NO_WRAP),
                                    e2_2.a
                            );
                            break;
                        case "baseAddress":
                            builder.u = reader.nextLong();
                            break;
                        default:
                            reader.skipValue();
                            break;
                    }
                }

                reader.endObject();

                return builder.b();
            }
            case 27:
                return z8.a_2.a(reader);
            // Kind 27 and every kind not listed above, including 0 to 17, use z8.a_2.a.
            default:
                return z8.a_2.a(reader);
        }
    }

    @Override
    public Object apply(final Object arg) {
        // Kinds 2 to 10 each return or throw inside the switch. Every other kind skips the switch,
        // casts the argument to e2_2 and encodes it at the end.
        switch (kind) {
            case 2: {
                final SQLiteDatabase db = (SQLiteDatabase) arg;
                final s4.c_2 encoding = b5.k_2.y;

                // The join keeps only transport contexts that have at least one event, and
                // DISTINCT lists each such context once. The cursor goes to b5.k_2.O with a kind 6
                // handler that turns the rows into objects.
                return (List) b5.k_2.O(
                        db.rawQuery(
                                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                                new String[0]
                        ),
                        new MultiTypeHandler(6)
                );
            }
            case 3: {
                final Throwable ex = (Throwable) arg;
                final s4.c_2 encoding = b5.k_2.y;

                // Never returns: the throwable is rethrown wrapped with a timeout message. Kind 5
                // does the same for the lock.
                throw new c5.a_2("Timed out while trying to open db.", ex);
            }
            case 4: {
                final Cursor cursor = (Cursor) arg;
                final s4.c_2 encoding = b5.k_2.y;

                // Reads column 0 of the first row only. An empty cursor gives 0L, while kind 9
                // gives null.
                return cursor.moveToNext() ? cursor.getLong(0) : 0L;
            }
            case 5: {
                final Throwable ex = (Throwable) arg;
                final s4.c_2 encoding = b5.k_2.y;

                throw new c5.a_2("Timed out while trying to acquire the lock.", ex);
            }
            case 6: {
                final Cursor cursor = (Cursor) arg;
                final s4.c_2 encoding = b5.k_2.y;
                final ArrayList events = new ArrayList<>();

                // Walks every remaining row from the cursor's current position.
                while (cursor.moveToNext()) {
                    final h.d_2 builder = v4.i_2.a();

                    // Columns 1 to 3 are backend_name, priority and extras, in the order of the
                    // kind 2 query; column 0, the _id, is not read.
                    builder.B(cursor.getString(1));
                    builder.C(e5.a_2.b(cursor.getInt(2)));

                    final String extras = cursor.getString(3);

                    // extras is stored as Base64 with DEFAULT flags. A null column stays null and
                    // does not become an empty array.
                    builder.v = extras == null ? null : Base64.decode(extras, Base64.DEFAULT);
                    events.add(builder.n());
                }

                return events;
            }
            case 7: {
                final Cursor cursor = (Cursor) arg;
                final s4.c_2 encoding = b5.k_2.y;

                // True when the cursor has any row, without moving it.
                return cursor.getCount() > 0;
            }
            case 8: {
                final Cursor cursor = (Cursor) arg;

                return cursor.moveToNext();
            }
            case 9: {
                final Cursor cursor = (Cursor) arg;
                final s4.c_2 encoding = b5.k_2.y;

                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : null;
            }
            case 10: {
                final var cursor = (Cursor) arg;
                final s4.c_2 encoding = b5.k_2.y;
                final var signer = new ArrayList<byte[]>();
                var theta = 0;

                // The first pass collects the column 0 blobs and sums their lengths, so the result
                // is allocated once at its exact size.
                while (cursor.moveToNext()) {
                    final var persistIfGenuine = cursor.getBlob(0);

                    signer.add(persistIfGenuine);

                    theta += persistIfGenuine.length;
                }

                final var mode = new byte[theta];
                var pi = 0;

                // The second pass copies the blobs back to back in row order. Blobs of 3 and 5
                // bytes give an 8-byte array with the second starting at offset 3; no rows give an
                // empty array.
                for (var g = 0; g < signer.size(); g++) {
                    final var type = signer.get(g);

                    System.arraycopy(type, 0, mode, pi, type.length);

                    pi += type.length;
                }

                return mode;
            }
        }

        final var report = (e2_2) arg;

        // getClass on b9.a_2.b throws NullPointerException if that field is null, so encoding
        // never starts without it.
        b9.a_2.b.getClass();

        // The encoded text is turned into bytes with UTF-8 named explicitly, whatever the platform
        // default charset.
        return z8.a_2.a.c(report).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public void d(final Object value) {
        // Each kind first casts the value to its expected type, so a value of another type throws
        // ClassCastException, even in kinds that do nothing else.
        switch (kind) {
            case 0: {
                final var onComplete = (Throwable) value;

                // Only the fixed message is logged under the FIAM.Headless tag; the throwable
                // itself is not passed to Log.e.
                Log.e("FIAM.Headless", "Impression store write failure");
                break;
            }
            case 1: {
                final var onComplete = (Throwable) value;

                Log.e("FIAM.Headless", "Rate limiter client write failure");
                break;
            }
            case 2:
                // Kinds 2, 3 and 6 only cast the value and then ignore it.
                final var toWrite = (String) value;

                break;
            case 3:
                final var adDate = (za.j_2) value;

                break;
            case 4: {
                final var onFailure = (Throwable) value;

                // Kinds 4, 5, 7, 9 and the default build their string from the exception message
                // alone, with no stack trace.
                hf.p_2.x("Cache read error: " + onFailure.getMessage());
                break;
            }
            case 5: {
                final var onFailure = (Throwable) value;

                hf.p_2.x("Impressions store read fail: " + onFailure.getMessage());
                break;
            }
            case 6: {
                final var eventIds = (Boolean) value;

                break;
            }
            case 7: {
                final var onFailure = (Throwable) value;

                hf.p_2.x("Cache write error: " + onFailure.getMessage());
            }
            break;
            case 8: {
                final var cachedMessages = (za.j_2) value;

                String.format(
                        Locale.US,
                        "Successfully fetched %d messages from backend",
                        cachedMessages.t().size()
                );

                break;
            }
            case 9: {
                final var onFailure = (Throwable) value;

                hf.p_2.x("Service fetch error: " + onFailure.getMessage());
            }
            break;
            default: {
                final var onFailure = (Throwable) value;

                hf.p_2.x("Impression store read fail: " + onFailure.getMessage());
            }
        }
    }

    @Override
    public void e(final Exception e) {
    }

    @Override
    public void g(final da.c_2 task) {
    }

    @Override
    public void addConfigFlags(final Bundle bundle) {
        // Kinds 0 to 2 set the three ad flags; kind 0 differs only in setting AD_SHOWN. Kinds 3 and 4 set
        // only the option flag. Kind 5 adds nothing, and any other kind stores the sort mode.
        switch (kind) {
            case 0: {
                bundle.putBoolean(EventKeys.AD_ALLOWED, true);
                bundle.putBoolean(EventKeys.AD_REQUESTED, true);
                bundle.putBoolean(EventKeys.AD_SHOWN, true);

                break;
            }
            // AdEventListener uses kind 1 with the ad-disabled event and kind 2 with the timeout
            // event, and both kinds write the same values.
            case 1: {
                bundle.putBoolean(EventKeys.AD_ALLOWED, true);
                bundle.putBoolean(EventKeys.AD_REQUESTED, true);
                bundle.putBoolean(EventKeys.AD_SHOWN, false);

                break;
            }
            case 2: {
                bundle.putBoolean(EventKeys.AD_ALLOWED, true);
                bundle.putBoolean(EventKeys.AD_REQUESTED, true);
                bundle.putBoolean(EventKeys.AD_SHOWN, false);

                break;
            }
            case 3: {
                bundle.putBoolean(EventKeys.OPTION_SELECTED, true);

                break;
            }
            case 4: {
                bundle.putBoolean(EventKeys.OPTION_SELECTED, false);
                break;
            }
            case 5: {
                break;
            }
            default: {
                // Stores the name of AppConfig.selectPolicyValue as read at call time, so calls
                // made after a config change can store a different value.
                bundle.putString(EventKeys.SORT_MODE, AppConfig.selectPolicyValue.name());
                break;
            }
        }
    }
}
