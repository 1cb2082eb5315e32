/*
 * Implements many unrelated callback interfaces in one class, with the tag fixed at construction
 * deciding what delegate holds and which methods make sense. Nearly every method casts delegate to
 * the type its interface needs, so a method called on a wrapper built for another tag fails with
 * ClassCastException. The tag-driven uses include: Volley-style delivery of responses and errors
 * through an Executor delegate; menu callbacks forwarded through a Toolbar or n_2 delegate; a
 * synchronized set of library versions that LibraryVersionReport reads; an API-level-specific
 * insets builder; byte and stream factories; and loading a content provider's rows into a map.
 */
package app.libinfo;

import a6.l_2;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.j_2;
import androidx.appcompat.widget.n_2;
import androidx.appcompat.widget.r1_2;

import com.android.volley.VolleyError;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.if__2;
import com.google.android.gms.internal.ads.lg;
import com.google.android.gms.internal.ads.mf;
import com.google.android.gms.internal.ads.o6_2;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.ads.q6_2;
import com.google.android.gms.internal.ads.yo;
import com.google.android.gms.internal.ads.zs;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.w4_2;
import com.google.android.gms.internal.measurement.y5_2;

import d4.i_2;

import i0.q_2;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import l3.f_2;
import com.android.volley.Response;

import m.b0_2;
import m.i0_2;
import m.m_2;
import m.o_2;

import q0.e2_2;
import q0.l1_2;
import q0.t1_2;
import q0.u1_2;
import q0.v1_2;
import q0.w1_2;

import q3.g_2;

import q6.o0_2;
import q6.p0_2;

import u3.h_2;

import w3.f0_2;
import w3.g0_2;
import w3.t_2;
import w3.u_2;
import w3.x_2;

public class DispatchWrapper implements
        r1_2,
        b0_2,
        m_2,
        q_2,
        g_2,
        l4.a_2,
        w3.c_2,
        u_2,
        f0_2,
        i_2,
        o6_2,
        d6.b_2,
        z6.a_2,
        o0_2
{
    /**
     * Type depends on the constructor. The no-arg constructor makes a u3.e_2 and the Handler
     * constructor an f_2. The int constructor makes an insets builder for 6, a HashMap for 9, null
     * for 22 and a HashSet otherwise. The two-argument constructor stores the caller's object.
     */
    public Object delegate;
    public static volatile DispatchWrapper instance;
    /**
     * Read by e, s, t and toString to pick their behavior; it cannot change after construction.
     */
    public final int tag;

    /**
     * Tag 17, with the delegate built around this wrapper itself.
     */
    public DispatchWrapper() {
        this.tag = 17;
        this.delegate = new u3.e_2(this);
    }

    /**
     * mf is given the context first. When both the lg.j flag and the mf.x9 config value are true,
     * the load runs on the zs.b executor and the method returns at once. Otherwise the load is
     * started through yo on the calling thread.
     */
    public static void loadBannerAd(Context context, AdRequest request, w4_2 loadCallback) {
        f5.a_2 adFormat = f5.a_2.BANNER;
        mf.a(context);
        if((Boolean) lg.j.k()) {
            if__2 flag = mf.x9;
            m5.q_2 config = m5.q_2.d;

            if((Boolean) config.c.a(flag)) {
                zs.b.execute(new l1_2(context, adFormat, request, null, loadCallback, 3, 0));
                return;
            }
        }

        (new yo(context, adFormat, request.a, null, 0)).P(loadCallback);
    }

    /**
     * A submenu (i0_2) first has c(false) called on its k() result. Only then is the close
     * forwarded to the n_2 delegate's x callback, and only if that callback is set.
     */
    @Override
    public final void a(o_2 menu, boolean closeAll) {
        if(menu instanceof i0_2) {
            menu.k().c(false);
        }

        b0_2 callback = ((n_2)delegate).x;

        if(callback != null) {
            callback.a(menu, closeAll);
        }
    }

    @Override
    public final Class b() {
        // Pairs with r, which turns a byte array into a ByteArrayInputStream.
        return InputStream.class;
    }

    @Override
    public final void b0(int i) {
        ((c6.d_2) delegate).b0(i);
    }

    /**
     * Valid only for tag 6 wrappers, whose delegate is one of the API-specific w1_2 builders.
     */
    public final e2_2 build() {
        return ((w1_2)delegate).b();
    }

    @Override
    public final void c0() {
        ((c6.d_2)delegate).c0();
    }

    /**
     * Tag 14 builds an s3.m_2 from the fields of its h0.c_2 holder. Every other tag returns a new
     * h_2 around a fresh SHA-256 digest. Java platforms are required to provide SHA-256, so the
     * checked exception is rethrown as unchecked rather than declared.
     */
    @Override
    public final Object e() {
        switch (this.tag) {
            case 14:
                h0.c_2 holder = (h0.c_2)this.delegate;
                return new s3.m_2((l_2) holder.v, (p0.d_2) holder.w);
            default:
                try {
                    return new h_2(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException noSuchAlgorithmException) {
                    throw new RuntimeException(noSuchAlgorithmException);
                }
        }
    }

    @Override
    public final void f() {
    }

    /**
     * Locks on the set itself, so writers must lock the same set. The returned view reads through
     * to the live set after the lock is released; it is not a snapshot.
     */
    public final Set getUnmodifiableSet() {
        Set set = (Set) delegate;
        synchronized (set) {
            return Collections.unmodifiableSet((Set) delegate);
        }
    }

    @Override
    public final Object h() {
        // The p0_2 delegate's h() result must be an Application.
        Application application = (Application)((p0_2) delegate).h();
        return new q6.e_2(application);
    }

    @Override
    public final boolean i(o_2 menu, MenuItem item) {
        ((Toolbar)delegate).getClass();
        return false;
    }

    @Override
    public final Object j(z6.h_2 task) {
        // Takes the task through unchanged unless task.i() and its d flag are both false and its
        // exception is a b6.d_2. In that case status codes 43001, 43002, 43003 and 17 retry
        // through client.b.a(). Code 43000 and code 15 each become y5_2.l of an exception with a
        // fixed message. Any other code returns the original task.
        m6.i_2 client = (m6.i_2)this.delegate;

        if (!task.i() && !((z6.o_2) task).d) {
            Exception exc = task.f();

            if (exc instanceof b6.d_2) {
                int statusCode = ((b6.d_2)exc).t.t;

                if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                    Exception e;

                    if (statusCode == 43000) {
                        e = new Exception("Failed to get app set ID due to an internal error. Please try again later.");
                    } else {

                        if (statusCode != 15) {
                            return task;
                        }
                        e = new Exception("The operation to get app set ID timed out. Please try again later.");
                    }
                    return y5_2.l(e);
                }
                return client.b.a();
            }
        }
        return task;
    }

    @Override
    public final q3.e_2 k(Uri uri) {
        // Each call makes a new q3.a_2 over the ContentResolver delegate, with 1 as its third
        // argument.
        return new q3.a_2((ContentResolver) this.delegate, uri, 1);
    }

    @Override
    public final void l(q6_2 responseInfo) {
        ((ot) delegate).c(responseInfo);
    }

    @Override
    public final void m(o_2 item) {
        n_2 actionmenuitem = ((Toolbar) delegate).t.M;
        // Only when the toolbar's t.M item is absent or its f() is false are the listeners in c0.v
        // examined.
        boolean actionItemExpanded = false;

        if(actionmenuitem != null && actionmenuitem.f()) {
            actionItemExpanded = true;
        }
        if(!actionItemExpanded) {
        Iterator iterator = ((CopyOnWriteArrayList) ((Toolbar)delegate).c0.v).iterator();

            if (iterator.hasNext()) {
                a8.a_2.w(iterator.next());
                throw null;
            }
        }

        ((Toolbar)delegate).getClass();
    }

    @Override
    public final int n(Object entry) {
        // entry must be an h0.g_2; n reads its b field and o reads its c field.
        return ((h0.g_2) entry).b;
    }

    @Override
    public final boolean o(Object entry) {
        return ((h0.g_2) entry).c;
    }

    public final void deliverError(m3.i_2 request, VolleyError error) {
        // The request is tagged before its Response is built and posted to the Executor delegate,
        // with no completion runnable.
        request.a("post-error");
        Response response = new Response(error);
        ((Executor) this.delegate).execute(new n0.a_2(request, response, null, 8, 0));
    }

    @Override
    public final boolean q(o_2 item) {
        Object invocationhandler = this.delegate;

        // Returns false without touching state when item is the n_2's own v menu. Otherwise R
        // takes the item's A.a value, and the result comes from x, or false when x is null.
        if (item == ((n_2)invocationhandler).v) {
            return false;
        }
        ((n_2) invocationhandler).R = ((i0_2)item).A.a;
        b0_2 x = ((n_2) invocationhandler).x;
        return x != null ? x.q(item) : false;
    }

    @Override
    public final Object r(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final Object s() {
        // Tag 13 returns delegate as stored. Other tags rewind the shared ByteBuffer to position 0
        // first, so every caller gets the same buffer ready to read from its first byte.
        switch (tag) {
            case 13:
                return this.delegate;
            default:
                ((Buffer) (ByteBuffer) this.delegate).position(0);
                return (ByteBuffer) this.delegate;
        }
    }

    @Override
    public final t_2 t(w3.b0_2 mmf) {
        // Tag 18 builds an x_2 from the Resources delegate and the Uri-to-InputStream loader taken
        // from mmf. Any other tag returns a g0_2 bound to this wrapper.
        switch (tag) {
            case 18:
                return new x_2((Resources)delegate, mmf.c(Uri.class, InputStream.class));
        }
        return new g0_2(this);
    }

    @Override
    public final String toString() {
        // Only tag 21 appends its d4.g_2 delegate; every other tag uses Object's default text.
        switch (tag) {
            case 21:
                StringBuilder sb = new StringBuilder();
                sb.append(super.toString());
                sb.append("{fragment=");
                sb.append((d4.g_2) delegate);
                sb.append("}");

                return sb.toString();
        }
        return super.toString();
    }

    public final void deliverResponse(m3.i_2 request, Response response, j_2 runnable) {
        // D is set while holding the request's x lock, so other threads that lock x see it before
        // the response is posted.
        synchronized (request.x) {
            request.D = true;
        }

        request.a("post-response");
        ((Executor)delegate).execute(new n0.a_2(request, response, runnable, 8, 0));

    }
    public final Object queryToMap() {
        s4_2 loader = (s4_2) this.delegate;
        // Queries loader.t at loader.u with the projection s4_2.B and no selection or sort order.
        Cursor cursor = loader.t.query(loader.u, s4_2.B, null, null, null);
        Map map;
        try {
            int count;
            if (cursor == null) {
                map = Collections.emptyMap();
            } else {

                if ((count = cursor.getCount()) == 0) {
                    map = Collections.emptyMap();
                } else {
                    // Up to 256 rows use a t.b_2 sized to the count. Larger results use a HashMap
                    // with load factor 1.0, so all count entries fit without a resize; 300 rows,
                    // for example, take a HashMap of capacity 300. Column 0 is the key and column
                    // 1 the value, and a repeated key keeps the later row's value.
                    Map map1 = count <= 256 ? new t.b_2(count) : new HashMap(count, 1.0F);
                    while (cursor.moveToNext()) {
                        map1.put(cursor.getString(0), cursor.getString(1));
                    }
                    return map1;
                }
            }
        } finally {
            // Runs for the early return of a filled map as well, so the cursor is always closed
            // once it is non-null.
            if (cursor != null)
                cursor.close();
        }
        return map;
    }

    /**
     * Tag 6 picks the insets builder by API level: v1_2 from 30, u1_2 at 29, t1_2 below. An API 29
     * device therefore gets u1_2.
     */
    public DispatchWrapper(int i) {
        this.tag = i;
        if (i != 6) {
            if (i != 9) {
                if (i != 22) {
                    this.delegate = new HashSet<>();
                } else {
                    this.delegate = null;
                }
            } else {
                this.delegate = new HashMap();
            }
        } else {

            int version = Build.VERSION.SDK_INT;
            if (version >= 30) {
                delegate = new v1_2();
            } else {
                delegate = version >= 29 ? new u1_2() : new t1_2();
            }
        }
    }
    /**
     * The caller's object must match the type that this tag's methods cast delegate to.
     */
    public DispatchWrapper(int i, Object obj) {
        this.tag = i;
        this.delegate = obj;
    }

    /**
     * Tag 12, with the Handler wrapped in an f_2.
     */
    public DispatchWrapper(Handler handler) {
        this.tag = 12;
        this.delegate = new f_2(handler);
    }

    /**
     * Uses the same API-level choice as the tag 6 int constructor, but seeds the builder with
     * existing insets.
     */
    public DispatchWrapper(e2_2 insets) {
        this.tag = 6;
        int version = Build.VERSION.SDK_INT;
        if (version >= 30) {
            delegate = new v1_2(insets);
        } else {
            delegate = version >= 29 ? new u1_2(insets) : new t1_2(insets);
        }
    }
}
