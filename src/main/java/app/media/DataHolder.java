/*
 * Bundles many unrelated jobs into one object: the int kind picks what the primary and secondary
 * fields hold, and each method casts those two fields to the types its own kind expects. Calling a
 * method on a holder of another kind therefore fails with ClassCastException or
 * NullPointerException. For example, kind 0 from the Context constructor keeps a Volley
 * RequestQueue and a URL list for checkConnection and cancelAll. Kind 10 pairs a key pool with a
 * keyed bitmap store for put, get and removeLast, and kind 28 holds two TreeMaps of rules for
 * applyRules. The static instance is a lazily created kind-0 singleton.
 */
package app.media;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.LiveData;

import adbinder.RemoteTextSource;

import adlinks.LinkListener;

import adservices.AdServices;

import adutil.AdHandler;
import adutil.AdLog;
import adutil.AdUtilities;
import adutil.ResultFuture;

import bitmaps.PooledBitmap;

import bytes.Buffer;
import bytes.ByteSequence;
import bytes.ByteSequenceOptions;

import checks.SuccessCallback;

import com.google.android.gms.internal.ads.at;
import com.google.android.gms.internal.ads.o6_2;
import com.google.android.gms.internal.ads.q6_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.m7_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.w4_2;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.R;

import connection.ConnectionChecker;

import dbprogram.SqlProgram;

import dbquery.SqlQuery;

import diskcache.DigestHolder;
import diskcache.WriteLock;

import encoding.CacheKey;
import encoding.EncodeOptions;
import encoding.ResourceWriter;

import engine.ResourceHolder;

import events.EventHolder;

import factories.IndexedFactory;

import fonts.FontResult;
import fonts.FontResultRunnable;

import futures.SettableResult;

import guards.Guard;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import json.JsonEscapes;

import keypools.BaseKeyPool;

import keys.KeyPool;

import listeners.ErrorCallback;

import messaging.CompatMessenger;

import monitor.ConnectionListener;

import com.android.volley.RequestQueue;

import com.android.volley.toolbox.Volley;

import objpools.ObjectPool;

import pools.RecyclingPool;

import recycle.ArrayRecycler;
import recycle.BitmapRecycler;
import recycle.PoolStrategy;
import recycle.SizeKey;

import registry.RegistryEntry;

import com.android.volley.toolbox.StringRequest;

import rules.RuleScope;

import runnables.CallbackRunnable;

import shared.SharedUtils;

import states.OperationState;

import tasks.TaskExecutor;

import com.ixnoza.megavpn.Helpers.NativeHelper;

import util.ImageUtils;
import util.LruMap;

import validation.Ensure;

import widgets.WidgetModel;

import work.FailureState;
import work.OperationStatus;
import work.SuccessState;

// Shared holder whose two fields play a different role depending on kind.
public final class DataHolder implements ConnectionChecker, SqlQuery, OperationStatus, PoolStrategy, ResourceWriter, o6_2, at, LinkListener {
    /**
     * Set by the constructors; toString also switches on it, with special text for kinds 10 and
     * 19.
     */
    public int kind;
    public Object primary;
    public Object secondary;
    /**
     * Filled on the first getInstance call; later calls return the same object.
     */
    public static DataHolder instance;

    public DataHolder(int kind) {
        this.kind = kind;
        // Kinds 16, 17 and 25 leave both fields null, and any kind not listed falls into the
        // future-backed default layout.
        switch (kind) {
            case 9:
                primary = new HashMap<>();
                secondary = new HashMap<>();
                break;
            case 10:
                // Kind 10 layout: primary supplies reusable SizeKey objects and secondary stores
                // bitmaps under those keys.
                primary = new KeyPool(0);
                secondary = new w4_2(13);
                break;
            case 11:
                primary = new HashMap<>();
                secondary = new RecyclingPool(11);
                break;
            case 12:
                // Kind 12 layout: primary caches digest strings per CacheKey, created with a limit
                // of 1000, and secondary pools the DigestHolder objects that computeDigest
                // borrows.
                primary = new LruMap(1000L);
                secondary = SharedUtils.createPool(10, new IndexedFactory(15, this));
                break;
            case 15:
                // Kind 15 layout: secondary records keys in first-registration order and primary
                // maps each key to its entries; findSubclassesOf searches in that order.
                secondary = new ArrayList<>();
                primary = new HashMap<>();
                break;
            case 16:
            case 17:
            case 25:
                break;
            case 18:
                primary = "";
                secondary = new ArrayList<>();
                break;
            case 28:
                // TreeMaps make applyRules visit rules in ascending integer key order.
                primary = new TreeMap<>();
                secondary = new TreeMap<>();
                break;
            default:
                // primary must be assigned before setState runs, because setState casts primary to
                // LiveData; a new holder of this kind starts IN_PROGRESS with the future still
                // pending.
                primary = new LiveData();
                secondary = new SettableResult();
                setState(OperationStatus.IN_PROGRESS);
                break;
        }
    }

    /**
     * Example: width 100, height 50 and ARGB_8888 give "[100x50], ARGB_8888".
     */
    public static String describeBitmap(int width, int height, Bitmap.Config config) {
        return "[" + width + "x" + height + "], " + config;
    }
    /**
     * synchronized so two threads racing on the first call cannot both create an instance; kind 0
     * takes the default branch of the Context constructor.
     */
    public static synchronized DataHolder getInstance(Context context) {
        if (instance == null) {
            instance = new DataHolder(context, 0);
        }
        return instance;
    }

    public DataHolder(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 8: {
                // primary starts null so getDiskCacheDir computes the cache directory on its first
                // call.
                secondary = context;
                primary = null;
                break;
            }
            case 27: {
                Guard.checkNotNull(context);

                Resources resources = context.getResources();
                primary = resources;
                // The package that owns this string resource becomes the package argument for
                // getIdentifier in getStringByName.
                secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
                break;
            }
            default: {
                // Each configured checker URL is passed through NativeHelper.resolveKey with the
                // context, and the resolved values are what checkConnection later requests, in
                // list order.
                final List<String> excludedList = AppConfig.httpConnectionCheckerUrlsValue;
                List fullyQualifiedNameList = new ArrayList<>();
                for (String packageName : excludedList) {
                    fullyQualifiedNameList.add(NativeHelper.resolveKey(context, packageName));
                }
                secondary = fullyQualifiedNameList;
                final RequestQueue queue = Volley.newRequestQueue(context);
                primary = queue;

                // The cache is initialised here, and checkConnection initialises it again before
                // every round.
                queue.cache.initialize();
            }
        }
    }

    public DataHolder(TextView textView) {
        this.kind = 1;
        // getClass() throws NullPointerException for a null view, so a null TextView is rejected
        // at construction.
        textView.getClass();
        this.primary = textView;
    }
    public DataHolder(CardView cardView) {
        this.kind = 2;
        // Kind 2 holds only the card; setPadding depends on it.
        this.secondary = cardView;
    }

    public DataHolder(IBinder binder) throws RemoteException {
        this.kind = 24;
        // Kind 24 ends with exactly one of primary or secondary set, chosen by the binder's
        // descriptor; any other descriptor is logged and throws RemoteException, so no holder is
        // produced.
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(binder);
            this.secondary = null;
            return;
        }
        if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.secondary = new CompatMessenger(binder);
            this.primary = null;
            return;
        }

        Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
        throw new RemoteException();
    }

    public DataHolder(androidx.appcompat.widget.j_2 widget, AlertDialog alertDialog) {
        this.kind = 26;
        this.primary = alertDialog;
        this.secondary = widget;
    }
    public final void fail() {
        WidgetModel model = (WidgetModel) ((androidx.appcompat.widget.j_2) this.secondary).v;
        model.getClass();

        throw null;
    }

    public final String getStringByName(String name) {
        String method_id = (String) secondary;
        Resources resources = (Resources) primary;
        int identifier = resources.getIdentifier(name, "string", method_id);
        // getIdentifier returns 0 for an unknown name, which is turned into null rather than
        // passed to getString, where it would throw Resources.NotFoundException.
        return (identifier == 0)
                ? null : resources.getString(identifier);
    }

    /**
     * Both methods that touch the registry lock this object, so a key is appended to secondary
     * only once and its first-registration position is kept; the list returned is the one stored
     * in the map, so entries added to it go straight into the registry.
     */
    public final synchronized List getOrCreateList(String key) {
        if (!((List<String>) secondary).contains(key)) {
            ((List<String>) secondary).add(key);
        }

        List list = (List) ((Map<String, List<RegistryEntry>>) primary).get(key);
        if (list == null) {
            list = new ArrayList();
            ((Map<String, List<RegistryEntry>>) primary).put(key, list);
        }
        return list;
    }
    /**
     * Collects the resourceClass of each entry whose dataClass is a supertype of baseType and
     * whose resourceClass is a subtype of subType, with no duplicates. Example: an entry with
     * dataClass Object and resourceClass Bitmap matches baseType String and subType Object.
     */
    public final synchronized ArrayList findSubclassesOf(Class baseType, Class subType) {
        List<RegistryEntry> validyList;
        ArrayList<Class> arrayList = new ArrayList<>();

        for (String key : (List<String>) secondary) {
            validyList = (List) ((Map<String, List<RegistryEntry>>) primary).get(key);

            // A key listed in secondary with no map entry is skipped rather than failing.
            if (validyList == null) {
                continue;
            }

            for (RegistryEntry cls : validyList) {
                boolean validClass = cls.dataClass.isAssignableFrom(baseType) &&
                        subType.isAssignableFrom(cls.resourceClass);
                if (validClass &&
                        !arrayList.contains(cls.resourceClass)) {
                    arrayList.add(cls.resourceClass);
                }
            }
        }
        return arrayList;
    }

    // Rules in primary may restore the holder's previous value; rules in secondary are only evaluated.
    public final void applyRules(RuleScope ia, EventHolder holder) {
        // One event wrapping the holder is shared by every rule in both maps.
        m7_2 event = new m7_2(holder);

        for (Integer num : ((TreeMap<Integer, o_2>)primary).keySet()) {
            com.google.android.gms.internal.measurement.c_2 snapshot = (com.google.android.gms.internal.measurement.c_2) holder.current;

            // A copy of the state is taken before each rule runs so that the pre-rule state can be
            // put back.
            snapshot = (com.google.android.gms.internal.measurement.c_2) snapshot.clone();
            o_2 rule = ((TreeMap<Integer, o_2>) primary).get(num);
            List list = Collections.singletonList(event);
            // -1 stands for a result that is not a g_2; that case and a converted value of 2 both
            // restore the snapshot, and any other value keeps the rule's changes.
            int i = -1;
            com.google.android.gms.internal.measurement.n_2 result = rule.a(ia, list);

            if (result instanceof g_2) {
                double d = result.c();
                i = SharedUtils.toInt(d);
            }

            if (i == 2 || i == -1) {
                holder.current = snapshot;
            }
        }

        for (Integer num : ((TreeMap<Integer, o_2>)secondary).keySet()) {

            o_2 rule = ((TreeMap<Integer, o_2>) secondary).get(num);
            List list = Collections.singletonList(event);
            com.google.android.gms.internal.measurement.n_2 result = rule.a(ia, list);

            if (result instanceof g_2) {
                double d = result.c();
                int d2 = SharedUtils.toInt(d);
            }
        }
    }

    /**
     * Encodes each tag as the bytes of a quoted JSON string literal and returns a kind 7 holder
     * whose primary is a copy of the tag array and whose secondary is the options built from the
     * encoded sequences.
     */
    public static DataHolder fromJsonStrings(String... tags) {
        try {
            ByteSequence[] hashes = new ByteSequence[tags.length];
            Buffer buffer = new Buffer();

            for (int x = 0; x < tags.length; x++) {
                String url;
                url = tags[x];
                // Indexed by character code for ASCII; a null entry means the character needs no
                // escape and stays in the pending run.
                String[] replacements = JsonEscapes.REPLACEMENT_CHARS;
                // Write the string as a quoted, escaped JSON literal.
                buffer.writeByte(34);
                int length = url.length();
                int last = 0;
                for (int i = 0; i < length; i++) {
                    char c = url.charAt(i);
                    String replacement;
                    if (c < '\u0080') {
                        replacement = replacements[c];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (c == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        // Non-ASCII characters other than U+2028 and U+2029 are copied unchanged.
                        if (c != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    // last marks the start of the unwritten run, which is flushed before each
                    // replacement. Example: for a"b, if the quote has a replacement, i=1 writes a,
                    // then the replacement, then last=2, and the tail b is written after the loop.
                    if (last < i) {
                        buffer.writeUtf8(url, last, i);
                    }
                    buffer.writeUtf8(replacement, 0, replacement.length());
                    last = i + 1;
                }
                if (last < length) {
                    buffer.writeUtf8(url, last, length);
                }
                buffer.writeByte(34);
                // Drops the opening quote, so each stored sequence holds the content plus the
                // closing quote.
                buffer.readByte();
                Object companion = ByteSequence.Companion;
                byte[] array;
                // Reading size bytes empties the buffer, so the next tag starts from an empty
                // buffer.
                array = buffer.readByteArray(buffer.size);
                hashes[x] = new ByteSequence(array);
            }

            return new DataHolder(tags.clone(), 7, ByteSequenceOptions.of(hashes));
        }
        catch (IOException error) {
            // The only checked exception is converted to an unchecked error, so callers need no
            // throws clause.
            throw new AssertionError(error);
        }
    }

    public final void postResult(FontResult result) {
        // Result code 0 posts the value; any other code posts the code instead, and both are run
        // on the handler's thread.
        if (result.resultCode == 0) {
            ((Handler) secondary).post(new FontResultRunnable(this,
                    (RecyclingPool) primary, result.value, 0));
            return;
        }
        ((Handler) secondary).post(new CallbackRunnable(this,
                (RecyclingPool) primary, result.resultCode, 5, 0));
    }

    @Override
    public final void bindTo(SqlProgram delegate) {
        Object[] array = (Object[]) secondary;
        if (array != null) {
            int length = array.length;
            int index = 0;
            while (index < length) {
                Object element = array[index];
                // The index is incremented before binding, so array[0] binds to parameter 1, which
                // matches SQLite's 1-based numbering; the error message reports that 1-based
                // index.
                index++;
                if (element == null) {
                    delegate.bindNull(index);
                } else if (element instanceof byte[]) {
                    delegate.bindBlob(index, (byte[]) element);
                } else if (element instanceof Float) {
                    // Floats are widened to double, and integral boxes below long are widened to
                    // long.
                    delegate.bindDouble(index, ((Float) element).floatValue());
                } else if (element instanceof Double) {
                    delegate.bindDouble(index, ((Double) element).doubleValue());
                } else {
                    if (element instanceof Long) {
                        long longValue = (Long) element;
                        delegate.bindLong(index, longValue);
                    } else if (element instanceof Integer) {
                        int value = ((Integer) element).intValue();
                        delegate.bindLong(index, value);
                    } else if (element instanceof Short) {
                        int value = ((Short) element).shortValue();
                        delegate.bindLong(index, value);
                    } else if (element instanceof Byte) {
                        int value = ((Byte) element).byteValue();
                        delegate.bindLong(index, value);
                    } else if (element instanceof String) {
                        delegate.bindString(index, (String)element);
                    } else if (element instanceof Boolean) {
                        // Booleans are stored as 1 for true and 0 for false.
                        long k = (((Boolean)element).booleanValue() ? 1 : 0);
                        delegate.bindLong(index, k);
                    } else {
                        throw new IllegalArgumentException("Cannot bind " + element + " at index " + index
                                + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                    }
                }
            }
        }
    }

    @Override
    public final synchronized void checkConnection(ConnectionListener listener) {
        // Requests from an earlier round are cancelled first so they do not keep running alongside
        // the new one.
        cancelAll();

        ((RequestQueue) primary).cache.initialize();
        // Every request's callbacks receive this same counter, which starts at the URL count, and
        // this same flag, so the whole round shares one tally.
        AtomicInteger remainingAtomicInteger = new AtomicInteger(((List) secondary).size());
        AtomicBoolean errorCheck = new AtomicBoolean(false);

        // Pro každý URL pošleme požadavek a dle reakce rozhodneme, jestli jsme online
        for (String url : (List<String>) secondary) {
            final StringRequest request = new StringRequest(url, new SuccessCallback(this,
                    remainingAtomicInteger, errorCheck, url, listener), new ErrorCallback(
                    remainingAtomicInteger, url, listener, 9));
            String.format("checkConnection(%s): %s", url, System.identityHashCode(request));
            // The timeout and retry limit come from AppConfig; server errors and connection errors
            // are also set to be retried.
            request.retryPolicy = new RequestErrorHandler(AppConfig.httpConnectionCheckerTimeoutValue, AppConfig.httpConnectionCheckerMaxRetriesValue);
            request.retryServerErrors = true;
            request.retryConnectionErrors = true;

            ((RequestQueue) primary).add(request);
        }
    }

    @Override
    public final void cancelAll() {
        RequestQueue orig = (RequestQueue) primary;

        Set<StringRequest> requests = orig.currentRequests;
        // Iterates while holding the set's own lock so the queue cannot add or remove requests
        // mid-iteration.
        synchronized (requests) {
            for (StringRequest request : requests) {
                request.cancel();
            }
            return;
        }
    }


    public final File getDiskCacheDir() {
        File tDirFile;

        tDirFile = (File)primary;
        if (((File)primary) == null) {
            // Kind 8: the directory is <app cache dir>/volley, computed once and then kept in
            // primary.
            tDirFile = new File(((Context)secondary).getCacheDir(), "volley");
            primary = tDirFile;
        }
        return tDirFile;
    }

    @Override
    public final Bitmap removeLast() {
        return (Bitmap)((w4_2)secondary).t();
    }

    @Override
    public final void put(Bitmap bitmap) {
        // The pool supplies a SizeKey that is overwritten with this bitmap's width, height and
        // config before storing.
        BaseKeyPool sizeConfigStrategy = (KeyPool)primary;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();

        SizeKey key = (SizeKey) sizeConfigStrategy.get();
        key.width = width;
        key.height = height;
        key.config = config;

        ((w4_2)secondary).s(key, bitmap);
    }

    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        // The lookup key is filled with the same three fields that put uses.
        SizeKey desiredKey = (SizeKey) ((KeyPool)primary).get();

        desiredKey.width = width;
        desiredKey.height = height;
        desiredKey.config = config;

        return (Bitmap)((w4_2)secondary).g(desiredKey);
    }

    @Override
    public final int getSize(Bitmap bitmap) {
        return ImageUtils.getBitmapByteSize(bitmap);
    }

    @Override
    public final String logSize(int width, int height, Bitmap.Config config) {
        return describeBitmap(width, height, config);
    }

    @Override
    public final String logBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();

        return describeBitmap(width, height, config);
    }

    public final void setState(OperationState state) {
        final LiveData lifecycle = (LiveData) primary;
        boolean flag;
        synchronized (lifecycle.a) {
            // flag is true only when field f held LiveData.k before this update; only then is j
            // posted to the main thread.
            flag = lifecycle.f == LiveData.k;
            lifecycle.f = state;
        }

        if (flag) {
            TaskExecutor.getInstance().postToMainThread(lifecycle.j);
        }

        // Success and failure states complete the future; any other state, such as IN_PROGRESS,
        // leaves it pending.
        if (state instanceof SuccessState) {
            ((SettableResult) secondary).set((SuccessState) state);
        }
        else if (state instanceof FailureState) {
            FailureState failure = (FailureState) state;
            ((SettableResult) secondary).setException(failure.throwable);
        }
    }

    public final String getOrComputeKey(CacheKey key) {
        String str;

        // The map is locked only for the lookup and for the store, not while the digest is
        // computed, so two threads may compute the same key at the same time.
        synchronized ((LruMap)primary) {
            str = (String) ((LruMap)primary).get(key);
        }

        if (str == null) {
            str = this.computeDigest(key);
        }

        synchronized ((LruMap)primary) {
            ((LruMap)primary).put(key, str);

            return str;
        }
    }

    public final String computeDigest(CacheKey key) {
        // Kind 12: the borrowed DigestHolder goes back to the pool in the finally block even if
        // hashing throws.
        Object object = ((ObjectPool)secondary).acquire();
        Ensure.notNull(object);
        DigestHolder container = (DigestHolder)object;

        try {
            key.updateDigest(container.messageDigest);

            byte[] digest = container.messageDigest.digest();
            char[] chars = ImageUtils.DIGEST_CHARS;
            // The shared output array is guarded by its own lock; new String copies it, so later
            // overwrites do not change the returned key.
            synchronized (chars) {
                for (int x = 0; x < digest.length; x++) {
                    // Each byte becomes two hex characters, high nibble first: 0xAB gives hex[10]
                    // and then hex[11]. The whole shared array is used, so its length must be
                    // twice the digest length.
                    int value = digest[x] & 0xFF;
                    int offset = x * 2;
                    char[] hex = ImageUtils.HEX_CHARS;
                    chars[offset] = hex[value >>> 4];
                    chars[offset + 1] = hex[value & 0xF];
                }
                return new String(chars);
            }
        }
        finally {
            ((ObjectPool)secondary).release(container);
        }
    }

    public final byte[] obtainByteArray(int size) {
        ArrayRecycler recycler = (ArrayRecycler) secondary;
        // With no recycler, a fresh array of exactly size bytes is allocated.
        if (recycler == null) {
            return new byte[size];
        }
        return (byte[]) recycler.get(size, byte[].class);
    }

    public DataHolder(String str) {
        // Kind 5 keeps the SQL text in primary for getSql.
        this(str, 5, null);
    }
    public DataHolder(Object tag, int i, Object obj) {
        this.kind = i;
        this.primary = tag;
        this.secondary = obj;
    }

    public DataHolder(String method_id, ResultFuture listener) {
        // Kind 20: l() logs primary as the URL and completes the secondary future.
        this.kind = 20;
        primary = method_id;
        secondary = listener;
    }

    public DataHolder(RemoteTextSource source) {
        primary = null;
        kind = 19;
        secondary = source;
        try {
            // The text is fetched once at construction; if the remote call fails, primary stays
            // null, and so does toString's result.
            primary = source.getText();
        }
        catch (RemoteException remoteException) {
            AdLog.logError("", remoteException);
        }
    }

    public final void releaseLock(String key) {

        WriteLock lock;

        synchronized (this) {
            // The key must already have a lock in the map, otherwise Ensure.notNull fails.
            WriteLock object = (WriteLock)((Map<String, WriteLock>)primary).get(key);
            Ensure.notNull(object);
            lock = object;

            int interestedThreads = lock.interestedThreads;
            // The counter drops by one per release, for example from 2 to 1, and the lock stays
            // mapped; at 1 to 0 it is removed and returned to the pool for reuse.
            if (interestedThreads < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + key + ", interestedThreads: " + lock.interestedThreads);
            }
            lock.interestedThreads = interestedThreads-1;
            if ( interestedThreads-1 == 0) {
                WriteLock obj2 = ((Map<String, WriteLock>) primary).remove(key);
                if (!obj2.equals(lock)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lock + ", but actually removed: " + obj2 + ", safeKey: " + key);
                }
                ((RecyclingPool) secondary).offer(obj2);
            }
        }
        // Unlocking happens after leaving this object's monitor, so the holder is not held while
        // the write lock is released.
        lock.lock.unlock();
    }

    @Override
    public final boolean encode(Object resource, File file, EncodeOptions options) {
        ResourceHolder holder = ((ResourceHolder)resource);
        Object resourceObject = holder.get();
        // Wraps the drawable's bitmap together with the recycler from primary, so the delegate in
        // secondary writes it like any other pooled bitmap.
        PooledBitmap c2 = new PooledBitmap(((BitmapDrawable)resourceObject).getBitmap(), (BitmapRecycler)primary);
        return ((ResourceWriter)secondary).encode(c2, file, options);
    }

    @Override
    public final int getEncodeStrategy(EncodeOptions options) {
        return ((ResourceWriter)secondary).getEncodeStrategy(options);
    }

    @Override
    public final boolean o(String link) {
        AdHandler handler = AdUtilities.handler;
        AdServices services = AdServices.instance;
        AdUtilities utilities = services.utilities;
        // Opens the link using the context in primary and the string in secondary, then reports
        // success unconditionally.
        AdUtilities.openLink((Context)primary, (String)secondary, link);
        return true;
    }

    @Override
    public final String toString() {
        switch (kind) {
            default: {
                return super.toString();
            }
            case 10: {
                // Kind 10 describes the bitmap store; kind 19 returns the text fetched at
                // construction, which may be null.
                return "AttributeStrategy:\n  " + ((w4_2)secondary);
            }
            case 19: {
                return (String)primary;
            }
        }
    }
    @Override
    public final void l(q6_2 error) {
        final String protocol = error.toString();

        // Kind 20: primary is the URL that failed; completing the future with null releases anyone
        // waiting on it.
        AdLog.logWarning("Failed to load URL: " + ((String)primary) + "\n" + protocol);

        ((ResultFuture)secondary).complete(null);
    }

    public final void setPadding(int left, int top, int right, int bottom) {
        ((CardView)secondary).w.set(left, top, right, bottom);
        CardView card = ((CardView)secondary);
        CardView.a((CardView)card, left + card.v.left, top + card.v.top, right + card.v.right, bottom + card.v.bottom);
    }

    @Override
    public final String getSql() {
        // Kind 5: the SQL text passed to the single-String constructor.
        return (String) primary;
    }
}
