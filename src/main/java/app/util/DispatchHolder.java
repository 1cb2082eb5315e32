/*
 * DispatchHolder is a two-slot holder: an int kind plus two untyped fields, primary and secondary,
 * whose contents are fixed by the constructor or factory that built the instance. Each method
 * casts those fields to the types it needs, so it works only on an instance built with matching
 * contents. Uses include a cross-process file lock, an availability cache in a SparseIntArray,
 * header-pair editing, analytics message routing, and command dispatch for a small script
 * evaluator whose handlers live in a name-keyed map. It also covers a cached key/value lookup
 * through a ContentResolver, bottom-sheet padding from insets, and Gson instance construction.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import analytics.AnalyticsListener;

import availability.AvailabilityChecker;
import availability.BaseAvailabilityChecker;

import callbacks.TaskCallable;

import checks.Checks;

import selection.SelectedItem;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.g_2;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.i_2;
import com.google.android.gms.internal.measurement.j_2;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.m_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.p4_2;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.r4_2;
import com.google.android.gms.internal.measurement.s_2;
import com.google.android.gms.internal.measurement.t_2;
import com.google.android.gms.internal.measurement.u_2;
import com.google.android.gms.internal.measurement.w4_2;
import com.google.android.gms.internal.measurement.y5_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ixnoza.megavpn.CrossCutting.AppConfig;
import com.ixnoza.megavpn.R;

import app.settings.ConnectionState;

import crash.CrashController;

import events.EventReceiver;

import filter.ListFilter;

import graphics.InsetBox;

import guard.Guard;

import host.Host;

import http.HeaderList;

import insets.InsetsListener;
import insets.InsetsState;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

import com.google.gson.JsonIOException;

import layout.RelativePadding;

import observer.ChangeObserver;

import common.Randoms;

import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import rollout.RolloutAssignment;

import script.Scope;

import scriptutil.ScriptUtil;

import selection.Selector;

import sheet.InsetsCallback;

import sorting.OrderComparator;

import sync.ManagedRunnable;

import tasks.PendingTask;
import tasks.SuccessHandler;
import tasks.TaskContinuation;
import tasks.TaskImpl;

/**
 * Multi-purpose holder; what {@code primary} and {@code secondary} hold depends on {@code kind}.
 */
public final class DispatchHolder implements d0_2, InsetsListener, AnalyticsListener, TaskContinuation, SuccessHandler, ObjectConstructor, Selector {
	public static DispatchHolder instance;
	/**
	 * Only construct() reads kind; every other method ignores it, so the caller must pair each
	 * method with an instance built by the matching constructor.
	 */
	public int kind;
	/**
	 * Its type varies by construction, for example a SparseIntArray, a FileChannel, a Handler, a
	 * Map of command handlers, a Resources or a Class.
	 */
	public Object primary;
	public Object secondary;
	/**
	 * Builds the availability cache used by getClientAvailability: primary maps a required version
	 * to its cached result, and secondary is the checker consulted on a cache miss.
	 */
	public DispatchHolder() {
		AvailabilityChecker checker = AvailabilityChecker.INSTANCE;
		kind = 0;
		this.primary = new SparseIntArray();
		this.secondary = checker;
	}
	
	/**
	 * Creates the lock file in the app's files directory and blocks in channel.lock() until this
	 * process holds the exclusive lock, which lasts until releaseLock(). On success primary is the
	 * channel and secondary the lock (kind 19). Any IOException, Error or
	 * OverlappingFileLockException (raised when this JVM already holds an overlapping lock) is
	 * logged and yields null, so callers must handle a null return.
	 */
	public static DispatchHolder acquireProcessLock(Context context) {
		FileChannel channel = null;
		FileLock lock = null;
		try {
			File file = new File(context.getFilesDir(), "generatefid.lock");
			final RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
			channel = randomAccessFile.getChannel();
			lock = channel.lock();
			return new DispatchHolder(channel, 19, lock);
		} catch (IOException | Error | OverlappingFileLockException ex) {
			Throwable e = ex;
			Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
			// lock is still null when lock() itself threw, so only a lock that was really obtained
			// is released, and it is released before its channel is closed.
			if (lock != null) {
				try {
					lock.release();
				} catch (IOException ignored) {
				}
			}
			if (channel != null) {
				try {
					channel.close();
				} catch (IOException ignored) {
				}
			}
		}
		return null;
	}
	/**
	 * Asks which package owns a known Play services string resource; if that resource cannot be
	 * found, the app's own package name is used instead. The Context constructor relies on this
	 * when it is given no package name.
	 */
	public static String getResourcePackageName2(final Context context) {
		try {
			return context.getResources().getResourcePackageName(R.string.common_google_play_services_unknown_issue);
		} catch (final Resources.NotFoundException ex) {
			return context.getPackageName();
		}
	}
	/**
	 * Creates a fresh child of the scope held in primary and declares the name held in secondary
	 * in it, bound to node. FOR_IN_LET and FOR_OF_LET build such a holder as (scope, 2, variable),
	 * so each call to a yields a new child scope holding its own binding.
	 */
	@Override
	public final Scope a(final n_2 node) {
		final Scope child = ((Scope) this.primary).createChild();
		child.declare((String) this.secondary, node);
		return child;
	}
	@Override
	public final void onMessage(final int i, final Bundle bundle) {
		String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", i, bundle);
		// A message without a "name" entry is dropped; a missing "params" bundle is replaced by an
		// empty one so the receiver never gets null.
		final String string = bundle.getString("name");
		if (string == null) {
			return;
		}
		Bundle bundle2;
		if ((bundle2 = bundle.getBundle("params")) == null) {
			bundle2 = new Bundle();
		}
		// Events whose params carry "_o" equal to "clx" go to primary, all others to secondary; a
		// null receiver silently drops the event.
		final EventReceiver receiver = (EventReceiver) ("clx".equals(bundle2.getString("_o")) ? this.primary : this.secondary);
		if (receiver != null) {
			receiver.onEvent(bundle2, string);
		}
	}
	public final RolloutAssignment buildRolloutAssignment() {
		// Collects the names of every missing field before throwing. With both fields null the
		// message is "Missing required properties: rolloutId variantId".
		String string = "";
		if (this.primary == null) {
			string = " rolloutId";
		}
		if (this.secondary == null) {
			string = string.concat(" variantId");
		}
		if (!string.isEmpty()) {
			throw new IllegalStateException("Missing required properties:".concat(string));
		}
		return new RolloutAssignment((String) this.primary, (String) this.secondary);
	}
	/**
	 * The cancelled flag is set before the future is cancelled, and cancel(false) does not
	 * interrupt a run already in progress, so such a run completes while the flag is already
	 * visible.
	 */
	public final void cancelScheduled() {
		final ManagedRunnable runnable = (ManagedRunnable) this.primary;
		runnable.cancelled = true;
		((ScheduledFuture)this.secondary).cancel(false);
	}
	/**
	 * Removes the pending Runnable from the Handler and clears secondary, so a second call is a
	 * no-op. A holder built from a Handler alone starts with secondary null.
	 */
	public final void removePendingCallback() {
		final Object secondary = this.secondary;
		if (((Runnable) secondary) != null) {
			((Handler) this.primary).removeCallbacks((Runnable) secondary);
			this.secondary = null;
		}
	}
	/**
	 * Tri-state result: null when the event is not a back-key release (key code 4, action 1); true
	 * when the listener in secondary was called with the ViewGroup in primary; false when no
	 * listener is set.
	 */
	public final Boolean handleBackKey(final KeyEvent keyEvent) {
		if (keyEvent != null && keyEvent.getKeyCode() == 4 && keyEvent.getAction() == 1) {
			if (this.secondary != null) {
				((View.OnClickListener)this.secondary).onClick((ViewGroup)this.primary);
				return true;
			}
			return false;
		}
		return null;
	}
	/**
	 * Validates before changing anything: the name must be non-empty and the value non-null, and
	 * every char of both must lie in 0x20..0x7e. A null name fails at s.length(). The value is
	 * checked before it is trimmed, so surrounding spaces are allowed but never stored.
	 */
	public final void setHeader(final String s, final String s2) {
		final HeaderList headers = (HeaderList) this.secondary;
		// Dereferences headers, so a holder without a HeaderList fails here before any validation.
		headers.getClass();
		final int length = s.length();
		int index = 0;
		if (length == 0) {
			throw new IllegalArgumentException("name is empty");
		}
		for (int i = 0; i < s.length(); ++i) {
			final char char1 = s.charAt(i);
			if (char1 <= '\u001f' || char1 >= '\u007f') {
				throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", (int) char1, i, s));
			}
		}
		if (s2 == null) {
			throw new IllegalArgumentException("value == null");
		}
		for (int j = 0; j < s2.length(); ++j) {
			final char char2 = s2.charAt(j);
			if (char2 <= '\u001f' || char2 >= '\u007f') {
				throw new IllegalArgumentException(String.format(Locale.US, "Unexpected char %#04x at %d in header value: %s", (int) char2, j, s2));
			}
		}
		// entries holds name/value pairs; drop any existing pair with the same name
		while (index < headers.entries.size()) {
			// Names sit at even indices and each is followed by its value. Removing both entries
			// and stepping back by 2 keeps the scan on the same index. Example: [Host, a, Accept,
			// b] with setHeader("accept", "c") removes Accept/b at index 2, ends the loop, then
			// appends, giving [Host, a, accept, c].
			if (s.equalsIgnoreCase((String) headers.entries.get(index))) {
				headers.entries.remove(index);
				headers.entries.remove(index);
				index -= 2;
			}
			index += 2;
		}
		headers.entries.add(s);
		headers.entries.add(s2.trim());
	}
	/**
	 * Pairs with acquireProcessLock: the lock is released before its channel is closed. An
	 * IOException from either step is logged and swallowed, and if release fails the close is
	 * skipped.
	 */
	public final void releaseLock() {
		try {
			((FileLock) secondary).release();
			((FileChannel) primary).close();
		} catch (IOException e) {
			Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
		}
	}
	/**
	 * Runs the Callable in primary. Anything it throws, including checked exceptions, propagates
	 * unchanged through rethrow instead of being wrapped.
	 */
	@Override
	public final Object continueWith(final PendingTask task) {
		try {
			return ((Callable)this.primary).call();
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}
	/**
	 * An empty list gives null. Otherwise the ListFilter in secondary narrows the list; if nothing
	 * passes, the fallback Selector in primary chooses from the full list. Otherwise the minimum
	 * candidate under the comparator is picked, marked slow, and returned with its index in the
	 * original list.
	 */
	@Override
	public final SelectedItem select(final List list) {
		int size = list.size();
		Pair pair = null;
		if (size == 0) {
			return null;
		}
		final List candidates = ((ListFilter) this.secondary).apply(list);
		if (candidates.size() == 0) {
			return ((Selector) this.primary).select(list);
		}
		final OrderComparator comparator = new OrderComparator(6);
		final Random random = Randoms.RANDOM;
		if (!candidates.isEmpty()) {
			int bestIndex = 0;
			Object best = candidates.get(0);
			// The comparison is strict, so ties keep the earlier candidate. Example: candidates
			// [A, B, C] where B sorts before A and C does not sort before B gives bestIndex 1 and
			// B.
			for (int n = 1; n < candidates.size(); ++n) {
				final Object candidate = candidates.get(n);
				if (comparator.compare(candidate, best) < 0) {
					bestIndex = n;
					best = candidate;
				}
			}
			pair = new Pair<>(bestIndex, best);
		}
		final ConnectionState second = (ConnectionState) pair.second;
		second.markSlow();
		// indexOf returns the first element equal to the chosen one, which is the index reported.
		return new SelectedItem(list.indexOf(second), second, 19);
	}
	/**
	 * Returns the cached result for the client's required version if present; -1 marks a miss. On
	 * a miss, a cached result of 0 for any higher version is taken as 0 without asking the
	 * checker. Example: cache {10: 0} gives 0 for required version 8, while required version 12
	 * calls the checker. Either way the result is cached.
	 */
	public final int getClientAvailability(final Context context, final ApiClient client) {
		Checks.checkNotNull(context);
		Checks.checkNotNull(client);
		final int requiredVersion = client.getRequiredVersion();
		final SparseIntArray sparseIntArray = (SparseIntArray) this.primary;
		int result = sparseIntArray.get(requiredVersion, -1);
		if (result == -1) {
			result = 0;
			int i = 0;
			while (true) {
				if (i >= sparseIntArray.size()) {
					result = -1;
					break;
				}
				final int keyAt = sparseIntArray.keyAt(i);
				if (keyAt > requiredVersion && sparseIntArray.get(keyAt) == 0) {
					break;
				}
				i++;
			}
			if (result == -1) {
				result = ((BaseAvailabilityChecker) this.secondary).checkAvailability(context, requiredVersion);
			}
			sparseIntArray.put(requiredVersion, result);
			return result;
		}
		return result;
	}
	/**
	 * Any node that is not a q_2 is returned as is. For a q_2 the command name selects a handler
	 * from the map in primary, falling back to the handler in secondary for unregistered names,
	 * and the handler's b value picks the branch below. Arguments arrive unevaluated, and each
	 * branch evaluates them itself in the order it needs.
	 */
	public final n_2 evaluate(final Scope scope, final n_2 node) {
		ScriptUtil.requireScope(scope);
		if (!(node instanceof q_2)) {
			return node;
		}
		final q_2 command = (q_2) node;
		final ArrayList args = command.u;
		final Map handlers = (Map) this.primary;
		final String name = command.t;
		final s_2 handler = (s_2) (handlers.containsKey(name)
				? (u_2) ((Map) this.primary).get(name)
				: (s_2) this.secondary);
		final int handlerKind = handler.b;
		n_2 elseBranch = null;
		n_2 result;
		switch (handlerKind) {
			case 0:
				// bitwise operators
				switch (ScriptUtil.toCommand(name)) {
					case BITWISE_AND: {
						ScriptUtil.checkArgCount(g0_2.BITWISE_AND, 2, args);
						// The left operand is evaluated before the right one, so side effects
						// happen left to right. Both are converted to 32-bit ints and the result
						// is stored as a double.
						final int left = ScriptUtil.toInt32(scope.evaluate((n_2) args.get(0)).c());
						final Double d = (double) (ScriptUtil.toInt32(scope.evaluate((n_2) args.get(1)).c()) & left);
						return new g_2(d);
					}
					case BITWISE_LEFT_SHIFT: {
						ScriptUtil.checkArgCount(g0_2.BITWISE_LEFT_SHIFT, 2, args);
						// Only the low 5 bits of the unsigned shift count are used, so a count of
						// 33 shifts by 1 and a count of 32 leaves the value unchanged.
						final Double d = (double) (ScriptUtil.toInt32(scope.evaluate((n_2) args.get(0)).c())
								<< (int) (ScriptUtil.toUint32(scope.evaluate((n_2) args.get(1)).c()) & 0x1fL));
						return new g_2(d);
					}
					case BITWISE_NOT: {
						ScriptUtil.checkArgCount(g0_2.BITWISE_NOT, 1, args);
						final Double d = (double) ~ScriptUtil.toInt32(scope.evaluate((n_2) args.get(0)).c());
						return new g_2(d);
					}
					case BITWISE_OR: {
						ScriptUtil.checkArgCount(g0_2.BITWISE_OR, 2, args);
						final int left = ScriptUtil.toInt32(scope.evaluate((n_2) args.get(0)).c());
						final Double d = (double) (ScriptUtil.toInt32(scope.evaluate((n_2) args.get(1)).c()) | left);
						return new g_2(d);
					}
					case BITWISE_RIGHT_SHIFT: {
						ScriptUtil.checkArgCount(g0_2.BITWISE_RIGHT_SHIFT, 2, args);
						final Double d = (double) (ScriptUtil.toInt32(scope.evaluate((n_2) args.get(0)).c())
								>> (int) (ScriptUtil.toUint32(scope.evaluate((n_2) args.get(1)).c()) & 0x1fL));
						return new g_2(d);
					}
					case BITWISE_UNSIGNED_RIGHT_SHIFT: {
						ScriptUtil.checkArgCount(g0_2.BITWISE_UNSIGNED_RIGHT_SHIFT, 2, args);
						// The left operand goes through toUint32 rather than toInt32, so a
						// negative input is first reinterpreted as unsigned before the logical
						// shift.
						final Double d = (double) (ScriptUtil.toUint32(scope.evaluate((n_2) args.get(0)).c())
								>>> (int) (ScriptUtil.toUint32(scope.evaluate((n_2) args.get(1)).c()) & 0x1fL));
						return new g_2(d);
					}
					case BITWISE_XOR: {
						ScriptUtil.checkArgCount(g0_2.BITWISE_XOR, 2, args);
						final int left = ScriptUtil.toInt32(scope.evaluate((n_2) args.get(0)).c());
						final Double d = (double) (ScriptUtil.toInt32(scope.evaluate((n_2) args.get(1)).c()) ^ left);
						return new g_2(d);
					}
					default:
						handler.a(name);
						throw null;
				}
			case 1: {
				// comparisons
				ScriptUtil.checkArgCountNamed(ScriptUtil.toCommand(name).name(), 2, args);
				// Both operands are evaluated exactly once, before the comparison is chosen.
				final n_2 left = scope.evaluate((n_2) args.get(0));
				final n_2 right = scope.evaluate((n_2) args.get(1));
				boolean matches;
				switch (ScriptUtil.toCommand(name)) {
					case EQUALS:
						matches = s_2.d(left, right);
						break;
					// Greater-than forms reuse the less-than helpers with swapped operands: a > b
					// is computed as e(b, a) and a >= b as f(b, a).
					case GREATER_THAN:
						matches = s_2.e(right, left);
						break;
					case GREATER_THAN_EQUALS:
						matches = s_2.f(right, left);
						break;
					case IDENTITY_EQUALS:
						matches = ScriptUtil.strictEquals(left, right);
						break;
					case IDENTITY_NOT_EQUALS:
						matches = !ScriptUtil.strictEquals(left, right);
						break;
					case LESS_THAN:
						matches = s_2.e(left, right);
						break;
					case LESS_THAN_EQUALS:
						matches = s_2.f(left, right);
						break;
					case NOT_EQUALS:
						matches = !s_2.d(left, right);
						break;
					default:
						handler.a(name);
						throw null;
				}
				if (matches) {
					return n_2.j;
				}
				return n_2.k;
			}
			case 2: {
				// control flow
				switch (ScriptUtil.toCommand(name)) {
					// Target, function name and argument list are evaluated in that order. The
					// arguments must evaluate to an e_2 and the name must be non-empty before the
					// call is made on target.
					case APPLY: {
						ScriptUtil.checkArgCount(g0_2.APPLY, 3, args);
						final n_2 target = scope.evaluate((n_2) args.get(0));
						final String functionName = scope.evaluate((n_2) args.get(1)).d();
						final n_2 functionArgs = scope.evaluate((n_2) args.get(2));
						if (!(functionArgs instanceof e_2)) {
							throw new IllegalArgumentException(String.format("Function arguments for Apply are not a list found %s", functionArgs.getClass().getCanonicalName()));
						}
						if (functionName.isEmpty()) {
							throw new IllegalArgumentException("Function name for apply is undefined");
						}
						return target.s(functionName, scope, ((e_2) functionArgs).C());
					}
					case BLOCK: {
						// The block runs in a new child scope, so its declarations do not leak
						// into the enclosing scope.
						final Scope child = scope.createChild();
						return child.evaluateBlock(new e_2(args));
					}
					case BREAK:
						ScriptUtil.checkArgCount(g0_2.BREAK, 0, args);
						return n_2.h;
					// The body runs as a block in the current scope only when it evaluates to an
					// e_2; otherwise the command yields n_2.e.
					case CASE:
					case DEFAULT:
						if (!args.isEmpty()) {
							final n_2 body = scope.evaluate((n_2) args.get(0));
							if (body instanceof e_2) {
								return scope.evaluateBlock((e_2) body);
							}
						}
						break;
					case CONTINUE:
						ScriptUtil.checkArgCount(g0_2.BREAK, 0, args);
						return n_2.g;
					// DEFINE_FUNCTION builds the function with s_2.c and binds it in scope under
					// its own name, using "" when it has none. FN only builds and returns it.
					case DEFINE_FUNCTION: {
						ScriptUtil.checkMinArgCount(g0_2.DEFINE_FUNCTION, 2, args);
						final o_2 function = s_2.c(scope, args);
						final String functionName = function.t;
						scope.assign(functionName == null ? "" : functionName, function);
						return function;
					}
					case FN:
						return s_2.c(scope, args);
					case IF: {
						ScriptUtil.checkMinArgCount(g0_2.IF, 2, args);
						// The condition and both branches are evaluated before the choice is made,
						// and the chosen branch is then run as a block. Only an h_2 result
						// propagates; any other outcome yields undefined.
						final n_2 condition = scope.evaluate((n_2) args.get(0));
						final n_2 thenBranch = scope.evaluate((n_2) args.get(1));
						if (args.size() > 2) {
							elseBranch = scope.evaluate((n_2) args.get(2));
						}
						final n_2 undefined = n_2.e;
						if (condition.i()) {
							result = scope.evaluateBlock((e_2) thenBranch);
						} else if (elseBranch != null) {
							result = scope.evaluateBlock((e_2) elseBranch);
						} else {
							result = undefined;
						}
						if (result instanceof h_2) {
							return result;
						}
						return undefined;
					}
					// QUOTE wraps the arguments unevaluated.
					case QUOTE:
						return new e_2(args);
					case RETURN: {
						// With no argument the shared n_2.i is returned. Otherwise the evaluated
						// value is wrapped in an h_2 tagged "return".
						if (args.isEmpty()) {
							return n_2.i;
						}
						ScriptUtil.checkArgCount(g0_2.RETURN, 1, args);
						final n_2 value = scope.evaluate((n_2) args.get(0));
						return new h_2("return", value);
					}
					case SWITCH: {
						ScriptUtil.checkArgCount(g0_2.SWITCH, 3, args);
						final n_2 subject = scope.evaluate((n_2) args.get(0));
						final n_2 caseValues = scope.evaluate((n_2) args.get(1));
						final n_2 caseBodies = scope.evaluate((n_2) args.get(2));
						if (!(caseValues instanceof e_2)) {
							throw new IllegalArgumentException("Malformed SWITCH statement, cases are not a list");
						}
						if (!(caseBodies instanceof e_2)) {
							throw new IllegalArgumentException("Malformed SWITCH statement, case statements are not a list");
						}
						final e_2 cases = (e_2) caseValues;
						final e_2 bodies = (e_2) caseBodies;
						boolean matched = false;
						// Once a case matches, matched stays true and later bodies run too
						// (fall-through) until a body yields an h_2. A "break" ends the switch
						// with n_2.e; any other h_2 is returned. Example: cases [1, 2], bodies
						// [b1, b2, b3], subject 2 runs b2, then b3 as the default unless b2
						// breaks.
						for (int index = 0; index < cases.v(); index++) {
							if (matched || subject.equals(scope.evaluate(cases.t(index)))) {
								result = scope.evaluate(bodies.t(index));
								if (result instanceof h_2) {
									if (!((h_2) result).u.equals("break")) {
										return result;
									}
									return n_2.e;
								}
								matched = true;
							}
						}
						// a trailing extra body is the default case
						if (cases.v() + 1 == bodies.v()) {
							result = scope.evaluate(bodies.t(cases.v()));
							// A "break" from the default body just ends the switch; "return" and
							// "continue" propagate to the caller.
							if (result instanceof h_2) {
								final String type = ((h_2) result).u;
								if (!type.equals("return") && !type.equals("continue")) {
									break;
								}
								return result;
							}
						}
						break;
					}
					case TERNARY:
						ScriptUtil.checkArgCount(g0_2.TERNARY, 3, args);
						// Only the branch selected by the condition is evaluated.
						return scope.evaluate((n_2) (scope.evaluate((n_2) args.get(0)).i().booleanValue() ? args.get(1) : args.get(2)));
					default:
						handler.a(name);
						throw null;
				}
				return n_2.e;
			}
			case 3:
				// logical operators
				switch (ScriptUtil.toCommand(name)) {
					// AND and OR short-circuit: when the left value already decides the result,
					// that value itself is returned, otherwise the right operand is evaluated and
					// returned. NOT always yields an f_2.
					case AND:
						ScriptUtil.checkArgCount(g0_2.AND, 2, args);
						result = scope.evaluate((n_2) args.get(0));
						if (!result.i()) {
							return result;
						}
						break;
					case NOT: {
						ScriptUtil.checkArgCount(g0_2.NOT, 1, args);
						final Boolean negated = !scope.evaluate((n_2) args.get(0)).i();
						return new f_2(negated);
					}
					case OR:
						ScriptUtil.checkArgCount(g0_2.OR, 2, args);
						result = scope.evaluate((n_2) args.get(0));
						if (result.i()) {
							return result;
						}
						break;
					default:
						handler.a(name);
						throw null;
				}
				return scope.evaluate((n_2) args.get(1));
			case 4: {
				// loops
				n_2 ofSource;
				n_2 ofBody;
				d0_2 ofBinder;
				switch (ScriptUtil.toCommand(name)) {
					case FOR_IN: {
						ScriptUtil.checkArgCount(g0_2.FOR_IN, 3, args);
						// The variable argument is checked as a p_2 before evaluation, so it must
						// be a string node and not an expression.
						if (!(args.get(0) instanceof p_2)) {
							throw new IllegalArgumentException("Variable name in FOR_IN must be a string");
						}
						final String variable = ((n_2) args.get(0)).d();
						final n_2 source = scope.evaluate((n_2) args.get(1));
						final n_2 loopBody = scope.evaluate((n_2) args.get(2));
						final d0_2 binder = new b0_2(scope, variable, 1);
						return s_2.b(binder, source.f(), loopBody);
					}
					case FOR_IN_CONST: {
						ScriptUtil.checkArgCount(g0_2.FOR_IN_CONST, 3, args);
						if (!(args.get(0) instanceof p_2)) {
							throw new IllegalArgumentException("Variable name in FOR_IN_CONST must be a string");
						}
						final String variable = ((n_2) args.get(0)).d();
						final n_2 source = scope.evaluate((n_2) args.get(1));
						final n_2 loopBody = scope.evaluate((n_2) args.get(2));
						final d0_2 binder = new b0_2(scope, variable, 0);
						return s_2.b(binder, source.f(), loopBody);
					}
					case FOR_IN_LET: {
						ScriptUtil.checkArgCount(g0_2.FOR_IN_LET, 3, args);
						if (!(args.get(0) instanceof p_2)) {
							throw new IllegalArgumentException("Variable name in FOR_IN_LET must be a string");
						}
						final String variable = ((n_2) args.get(0)).d();
						final n_2 source = scope.evaluate((n_2) args.get(1));
						final n_2 loopBody = scope.evaluate((n_2) args.get(2));
						// The LET variants bind through this class's a(), giving each binding a
						// fresh child scope; the other variants use b0_2 with mode 1 or 0.
						final d0_2 binder = new DispatchHolder(scope, 2, variable);
						return s_2.b(binder, source.f(), loopBody);
					}
					case FOR_LET: {
						// Arguments are the initializer name list, condition, update and body. The
						// condition and update stay unevaluated so they can be re-run each
						// iteration.
						ScriptUtil.checkArgCount(g0_2.FOR_LET, 4, args);
						final n_2 initializers = scope.evaluate((n_2) args.get(0));
						if (!(initializers instanceof e_2)) {
							throw new IllegalArgumentException("Initializer variables in FOR_LET must be an ArrayList");
						}
						final e_2 variables = (e_2) initializers;
						final n_2 condition = (n_2) args.get(1);
						final n_2 update = (n_2) args.get(2);
						final n_2 loopBody = scope.evaluate((n_2) args.get(3));
						// The named variables are copied into a child scope. After each body a
						// further child copies their current values and runs the update, so each
						// iteration's bindings live in their own scope.
						Scope loopScope = scope.createChild();
						for (int index = 0; index < variables.v(); index++) {
							final String variable = variables.t(index).d();
							loopScope.assign(variable, scope.get(variable));
						}
						while (scope.evaluate(condition).i()) {
							final n_2 outcome = scope.evaluateBlock((e_2) loopBody);
							// "break" leaves the loop and "return" is passed up. Any other h_2
							// falls through to the update like a normal iteration.
							if (outcome instanceof h_2) {
								final h_2 control = (h_2) outcome;
								if ("break".equals(control.u)) {
									break;
								}
								if ("return".equals(control.u)) {
									return control;
								}
							}
							final Scope nextScope = scope.createChild();
							for (int index = 0; index < variables.v(); index++) {
								final String variable = variables.t(index).d();
								nextScope.assign(variable, loopScope.get(variable));
							}
							nextScope.evaluate(update);
							loopScope = nextScope;
						}
						return n_2.e;
					}
					case FOR_OF: {
						ScriptUtil.checkArgCount(g0_2.FOR_OF, 3, args);
						if (!(args.get(0) instanceof p_2)) {
							throw new IllegalArgumentException("Variable name in FOR_OF must be a string");
						}
						final String variable = ((n_2) args.get(0)).d();
						ofSource = scope.evaluate((n_2) args.get(1));
						ofBody = scope.evaluate((n_2) args.get(2));
						ofBinder = new b0_2(scope, variable, 1);
						break;
					}
					case FOR_OF_CONST: {
						ScriptUtil.checkArgCount(g0_2.FOR_OF_CONST, 3, args);
						if (!(args.get(0) instanceof p_2)) {
							throw new IllegalArgumentException("Variable name in FOR_OF_CONST must be a string");
						}
						final String variable = ((n_2) args.get(0)).d();
						ofSource = scope.evaluate((n_2) args.get(1));
						ofBody = scope.evaluate((n_2) args.get(2));
						ofBinder = new b0_2(scope, variable, 0);
						break;
					}
					case FOR_OF_LET: {
						ScriptUtil.checkArgCount(g0_2.FOR_OF_LET, 3, args);
						if (!(args.get(0) instanceof p_2)) {
							throw new IllegalArgumentException("Variable name in FOR_OF_LET must be a string");
						}
						final String variable = ((n_2) args.get(0)).d();
						ofSource = scope.evaluate((n_2) args.get(1));
						ofBody = scope.evaluate((n_2) args.get(2));
						ofBinder = new DispatchHolder(scope, 2, variable);
						break;
					}
					case WHILE: {
						// Arguments are condition, update, initial condition and body. The initial
						// condition gates one first pass of the body; after that the regular
						// condition controls each further pass, and the update runs after each
						// pass made inside the loop.
						ScriptUtil.checkArgCount(g0_2.WHILE, 4, args);
						final n_2 condition = (n_2) args.get(0);
						final n_2 update = (n_2) args.get(1);
						final n_2 initialCondition = (n_2) args.get(2);
						final n_2 loopBody = scope.evaluate((n_2) args.get(3));
						if (scope.evaluate(initialCondition).i()) {
							final n_2 outcome = scope.evaluateBlock((e_2) loopBody);
							if (outcome instanceof h_2) {
								final h_2 control = (h_2) outcome;
								if ("break".equals(control.u)) {
									return n_2.e;
								}
								if ("return".equals(control.u)) {
									return control;
								}
							}
						}
						while (scope.evaluate(condition).i()) {
							final n_2 outcome = scope.evaluateBlock((e_2) loopBody);
							if (outcome instanceof h_2) {
								final h_2 control = (h_2) outcome;
								if ("break".equals(control.u)) {
									break;
								}
								if ("return".equals(control.u)) {
									return control;
								}
							}
							scope.evaluate(update);
						}
						return n_2.e;
					}
					default:
						handler.a(name);
						throw null;
				}
				// Unlike the FOR_IN forms, which iterate source.f(), FOR_OF requires the evaluated
				// source to be a java.lang.Iterable and walks its iterator.
				if (!(ofSource instanceof Iterable)) {
					throw new IllegalArgumentException("Non-iterable type in for...of loop.");
				}
				return s_2.b(ofBinder, ((Iterable) ofSource).iterator(), ofBody);
			}
			case 5:
				// arithmetic
				switch (ScriptUtil.toCommand(name)) {
					case ADD: {
						ScriptUtil.checkArgCount(g0_2.ADD, 2, args);
						final n_2 left = scope.evaluate((n_2) args.get(0));
						final n_2 right = scope.evaluate((n_2) args.get(1));
						// If either operand is an i_2 or a p_2, the string forms of both are
						// joined; only when neither is does the result become a numeric sum.
						if (!(left instanceof i_2) && !(left instanceof p_2)
								&& !(right instanceof i_2) && !(right instanceof p_2)) {
							final double leftValue = left.c();
							final Double sum = right.c() + leftValue;
							return new g_2(sum);
						}
						return new p_2(h2_2.h(left.d(), right.d()));
					}
					case DIVIDE: {
						ScriptUtil.checkArgCount(g0_2.DIVIDE, 2, args);
						// Plain double division, so a zero divisor gives Infinity or NaN instead
						// of throwing.
						final Double d = scope.evaluate((n_2) args.get(0)).c() / scope.evaluate((n_2) args.get(1)).c();
						return new g_2(d);
					}
					case MODULUS: {
						ScriptUtil.checkArgCount(g0_2.MODULUS, 2, args);
						// Java % on doubles keeps the sign of the dividend: -7 % 3 gives -1.0.
						final Double d = scope.evaluate((n_2) args.get(0)).c() % scope.evaluate((n_2) args.get(1)).c();
						return new g_2(d);
					}
					case MULTIPLY: {
						ScriptUtil.checkArgCount(g0_2.MULTIPLY, 2, args);
						final Double d = scope.evaluate((n_2) args.get(0)).c() * scope.evaluate((n_2) args.get(1)).c();
						return new g_2(d);
					}
					case NEGATE: {
						ScriptUtil.checkArgCount(g0_2.NEGATE, 1, args);
						final Double d = scope.evaluate((n_2) args.get(0)).c() * -1.0;
						return new g_2(d);
					}
					case POST_DECREMENT:
					// The first argument is evaluated and kept as the result before the second is
					// evaluated for its effect.
					case POST_INCREMENT: {
						ScriptUtil.checkArgCountNamed(name, 2, args);
						result = scope.evaluate((n_2) args.get(0));
						scope.evaluate((n_2) args.get(1));
						return result;
					}
					case PRE_DECREMENT:
					case PRE_INCREMENT:
						ScriptUtil.checkArgCountNamed(name, 1, args);
						return scope.evaluate((n_2) args.get(0));
					// Computed as left plus the negated right: 5 - 3 becomes -3.0 + 5 = 2.0.
					case SUBTRACT: {
						ScriptUtil.checkArgCount(g0_2.SUBTRACT, 2, args);
						final n_2 left = scope.evaluate((n_2) args.get(0));
						final Double negated = scope.evaluate((n_2) args.get(1)).c() * -1.0;
						final g_2 negatedValue = new g_2(negated);
						final double leftValue = left.c();
						final Double difference = negatedValue.t + leftValue;
						return new g_2(difference);
					}
					default:
						handler.a(name);
						throw null;
				}
			case 6: {
				// call of a function defined in the scope
				if (name == null || name.isEmpty() || !scope.has(name)) {
					throw new IllegalArgumentException(String.format("Command not found: %s", name));
				}
				// The name must already resolve in scope to a j_2, which is then called with the
				// unevaluated arguments.
				final n_2 function = scope.get(name);
				if (!(function instanceof j_2)) {
					throw new IllegalArgumentException(String.format("Function %s is not defined", name));
				}
				return ((j_2) function).a(scope, args);
			}
			default:
				switch (ScriptUtil.toCommand(name)) {
					case ASSIGN: {
						// The target must evaluate to a string naming an existing variable; the
						// value is evaluated only after both checks pass.
						ScriptUtil.checkArgCount(g0_2.ASSIGN, 2, args);
						final n_2 target = scope.evaluate((n_2) args.get(0));
						if (!(target instanceof p_2)) {
							throw new IllegalArgumentException(String.format("Expected string for assign var. got %s", target.getClass().getCanonicalName()));
						}
						if (!scope.has(target.d())) {
							throw new IllegalArgumentException(String.format("Attempting to assign undefined value %s", target.d()));
						}
						final n_2 value = scope.evaluate((n_2) args.get(1));
						scope.assign(target.d(), value);
						return value;
					}
					case CONST: {
						ScriptUtil.checkMinArgCount(g0_2.CONST, 2, args);
						// Arguments come as name/value pairs. Each name must evaluate to a string;
						// it is declared with its evaluated value and then marked in
						// scope.constants.
						if (args.size() % 2 != 0) {
							throw new IllegalArgumentException(String.format("CONST requires an even number of arguments, found %s", Integer.valueOf(args.size())));
						}
						for (int index = 0; index < args.size() - 1; index += 2) {
							final n_2 constName = scope.evaluate((n_2) args.get(index));
							if (!(constName instanceof p_2)) {
								throw new IllegalArgumentException(String.format("Expected string for const name. got %s", constName.getClass().getCanonicalName()));
							}
							final String constKey = constName.d();
							scope.declare(constKey, scope.evaluate((n_2) args.get(index + 1)));
							((Map) scope.constants).put(constKey, Boolean.TRUE);
						}
						break;
					}
					case CREATE_ARRAY: {
						if (args.isEmpty()) {
							return new e_2();
						}
						final e_2 array = new e_2();
						int index = 0;
						// Elements are evaluated left to right and stored at consecutive indices;
						// an h_2 result fails the whole array.
						for (final n_2 element : (ArrayList<n_2>) args) {
							final n_2 evaluated = scope.evaluate(element);
							if (evaluated instanceof h_2) {
								throw new IllegalStateException("Failed to evaluate array element");
							}
							array.z(index, evaluated);
							index++;
						}
						return array;
					}
					case CREATE_OBJECT: {
						if (args.isEmpty()) {
							return new m_2();
						}
						if (args.size() % 2 != 0) {
							throw new IllegalArgumentException(String.format("CREATE_OBJECT requires an even number of arguments, found %s", Integer.valueOf(args.size())));
						}
						final m_2 object = new m_2();
						// Keys and values are evaluated as pairs and each key is stored under its
						// string form; an h_2 on either side fails the object.
						for (int index = 0; index < args.size() - 1; index += 2) {
							final n_2 key = scope.evaluate((n_2) args.get(index));
							final n_2 value = scope.evaluate((n_2) args.get(index + 1));
							if (key instanceof h_2 || value instanceof h_2) {
								throw new IllegalStateException("Failed to evaluate map entry");
							}
							object.n(key.d(), value);
						}
						return object;
					}
					case EXPRESSION_LIST: {
						ScriptUtil.checkMinArgCount(g0_2.EXPRESSION_LIST, 1, args);
						result = n_2.e;
						// Every expression is evaluated in order and the last value is returned;
						// an h_2 result anywhere fails the list.
						for (int index = 0; index < args.size(); index++) {
							result = scope.evaluate((n_2) args.get(index));
							if (result instanceof h_2) {
								throw new IllegalStateException("ControlValue cannot be in an expression list");
							}
						}
						return result;
					}
					case GET: {
						ScriptUtil.checkArgCount(g0_2.GET, 1, args);
						final n_2 variable = scope.evaluate((n_2) args.get(0));
						if (!(variable instanceof p_2)) {
							throw new IllegalArgumentException(String.format("Expected string for get var. got %s", variable.getClass().getCanonicalName()));
						}
						return scope.get(variable.d());
					}
					case GET_INDEX:
					case GET_PROPERTY: {
						ScriptUtil.checkArgCount(g0_2.GET_PROPERTY, 2, args);
						final n_2 target = scope.evaluate((n_2) args.get(0));
						final n_2 property = scope.evaluate((n_2) args.get(1));
						// Resolves in this order: array element by index, then i_2 property, then
						// for a string either "length" or the one-character string at an index
						// below its length. Example: target "abc" with property 1 gives "b".
						// Anything else yields n_2.e.
						if (target instanceof e_2 && ScriptUtil.isArrayIndex(property)) {
							return ((e_2) target).t(property.c().intValue());
						}
						if (target instanceof i_2) {
							return ((i_2) target).o(property.d());
						}
						if (target instanceof p_2) {
							if ("length".equals(property.d())) {
								final Double d = (double) target.d().length();
								return new g_2(d);
							}
							if (ScriptUtil.isArrayIndex(property) && property.c() < target.d().length()) {
								return new p_2(String.valueOf(target.d().charAt(property.c().intValue())));
							}
						}
						break;
					}
					case NULL:
						ScriptUtil.checkArgCount(g0_2.NULL, 0, args);
						return n_2.f;
					case SET_PROPERTY: {
						ScriptUtil.checkArgCount(g0_2.SET_PROPERTY, 3, args);
						final n_2 target = scope.evaluate((n_2) args.get(0));
						final n_2 property = scope.evaluate((n_2) args.get(1));
						result = scope.evaluate((n_2) args.get(2));
						// Setting on n_2.e or n_2.f throws. An e_2 target needs a g_2 index, an
						// i_2 target stores by property name, and for any other target the value
						// is returned without being stored.
						if (target == n_2.e || target == n_2.f) {
							throw new IllegalStateException(String.format("Can't set property %s of %s", property.d(), target.d()));
						}
						if (target instanceof e_2 && property instanceof g_2) {
							((e_2) target).z(property.c().intValue(), result);
							return result;
						}
						if (target instanceof i_2) {
							((i_2) target).n(property.d(), result);
						}
						return result;
					}
					case TYPEOF: {
						ScriptUtil.checkArgCount(g0_2.TYPEOF, 1, args);
						final n_2 value = scope.evaluate((n_2) args.get(0));
						String type;
						// The type name comes from the value's class; q_2 and h_2 values are
						// rejected, and any unlisted class reports "object".
						if (value instanceof t_2) {
							type = "undefined";
						} else if (value instanceof f_2) {
							type = "boolean";
						} else if (value instanceof g_2) {
							type = "number";
						} else if (value instanceof p_2) {
							type = "string";
						} else if (value instanceof o_2) {
							type = "function";
						} else {
							if (value instanceof q_2 || value instanceof h_2) {
								throw new IllegalArgumentException(String.format("Unsupported value type %s in typeof", value));
							}
							type = "object";
						}
						return new p_2(type);
					}
					case UNDEFINED:
						ScriptUtil.checkArgCount(g0_2.UNDEFINED, 0, args);
						break;
					case VAR:
						// Each argument must evaluate to a string, and each name is declared with
						// n_2.e.
						ScriptUtil.checkMinArgCount(g0_2.VAR, 1, args);
						for (final n_2 element : (ArrayList<n_2>) args) {
							final n_2 variable = scope.evaluate(element);
							if (!(variable instanceof p_2)) {
								throw new IllegalArgumentException(String.format("Expected string for var name. got %s", variable.getClass().getCanonicalName()));
							}
							scope.declare(variable.d(), n_2.e);
						}
						break;
					default:
						handler.a(name);
						throw null;
				}
				return n_2.e;
		}
	}
	/**
	 * Looks up the key in secondary, using the Context held by the supplier in primary. A shared
	 * cache guarded by the m4_2.a object serves repeat lookups. Keys under a preloaded prefix are
	 * answered from a bulk load only, while any other key is queried on its own outside the lock
	 * and then cached. A null return means the key is absent or the query failed.
	 */
	public final Object readGservicesValue() {
		final w4_2 supplier = (w4_2) this.primary;
		final String key = (String) this.secondary;
		final ContentResolver contentResolver = ((Context) supplier.u).getContentResolver();
		final p4_2 gservices = (p4_2) m4_2.a;
		// Without a ContentResolver nothing can be queried, so this throws before the shared cache
		// is touched.
		if (contentResolver == null) {
			gservices.getClass();
			throw new IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()");
		}
		Object version;
		String value;
		lookup: {
			synchronized (gservices) {
				// On first use the cache map and a version token g are created and a
				// ContentObserver is registered on l4_2.a, including descendant URIs.
				if (gservices.b == null) {
					gservices.a.set(false);
					gservices.b = new HashMap<>(16, 1.0F);
					gservices.g = new Object();
					contentResolver.registerContentObserver(l4_2.a, true, new ChangeObserver(gservices, 2));
				} else if (gservices.a.getAndSet(false)) {
					// Once flag a has been set, the next call resets it and clears every cache
					// map, issues a new version token and marks prefixes as not loaded, so stale
					// entries are never served.
					gservices.b.clear();
					gservices.c.clear();
					gservices.d.clear();
					gservices.e.clear();
					gservices.f.clear();
					gservices.g = new Object();
					gservices.h = false;
				}
				version = gservices.g;
				// A cached key returns directly, and a cached null means the key is known to be
				// absent.
				final boolean containsKey = gservices.b.containsKey(key);
				value = null;
				String cached;
				if (!containsKey) {
					final String[] prefixes = gservices.i;
					final int length = prefixes.length;
					int index = 0;
					while (true) {
						if (index >= length) {
							// no preloaded prefix matches; query the key on its own
							break lookup;
						}
						// The first prefix the key starts with decides the path. The bulk load
						// runs at most once until the next reset, and its result is authoritative:
						// a key under such a prefix that is still missing afterwards returns null
						// without a single-key query.
						if (key.startsWith(prefixes[index])) {
							if (!gservices.h) {
								final String[] allPrefixes = gservices.i;
								preload: {
									HashMap map;
									try {
										final p0_2 resolver = gservices.j;
										final p0_2 options = new p0_2(5, 0);
										resolver.getClass();
										map = p0_2.f(contentResolver, allPrefixes, options);
									} catch (r4_2 e) {
										// When the bulk query fails, h stays false, so the next
										// lookup under a prefix retries the load.
										break preload;
									}
									// Bulk-loaded keys that already appear in the maps c, d, e or
									// f are dropped before merging so those entries are not
									// shadowed.
									if (!map.isEmpty()) {
										final Set keySet = map.keySet();
										keySet.removeAll(gservices.c.keySet());
										keySet.removeAll(gservices.d.keySet());
										keySet.removeAll(gservices.e.keySet());
										keySet.removeAll(gservices.f.keySet());
									}
									if (!map.isEmpty()) {
										if (gservices.b.isEmpty()) {
											gservices.b = map;
										} else {
											gservices.b.putAll(map);
										}
									}
									// h is set even when the load returned nothing, which stops
									// repeated bulk queries.
									gservices.h = true;
								}
								if (gservices.b.containsKey(key)) {
									cached = (String) gservices.b.get(key);
									if (cached != null) {
										break;
									}
									return value;
								}
							}
							return value;
						}
						index++;
					}
				} else {
					cached = (String) gservices.b.get(key);
					if (cached == null) {
						return value;
					}
				}
				value = cached;
				return value;
			}
		}
		String fetched;
		// This query runs outside the lock, so another thread may reset the cache meanwhile; a
		// failed query returns null without caching anything.
		try {
			gservices.j.getClass();
			fetched = p0_2.e(contentResolver, key);
		} catch (r4_2 e) {
			return value;
		}
		if (fetched != null && fetched.equals(null)) {
			fetched = null;
		}
		synchronized (gservices) {
			// The result is cached only when the version token is unchanged, so a value fetched
			// before a reset never lands in the fresh cache. The caller gets it either way.
			if (version == gservices.g) {
				gservices.b.put(key, fetched);
			}
			if (fetched != null) {
				value = fetched;
			}
		}
		return value;
	}
	/**
	 * Resolves a string resource by name in the package held in secondary. Identifier 0 means no
	 * such resource, and both that and a NotFoundException give null.
	 */
	public final String getString(final String s) {
		final int identifier = ((Resources) this.primary).getIdentifier(s, "string", (String) this.secondary);
		if (identifier == 0) {
			return null;
		}
		try {
			return ((Resources) this.primary).getString(identifier);
		} catch (Resources.NotFoundException ex) {
			return null;
		}
	}
	/**
	 * Maps each command's string form to handler. A later registration replaces an earlier one for
	 * the same name, so registration order decides overlaps.
	 */
	public final void register(final s_2 handler) {
		for (final g0_2 command : (ArrayList<g0_2>) handler.a) {
			final String string = command.toString();
			((Map) this.primary).put(string, handler);
		}
	}
	/**
	 * kind 20 allocates an instance of the Class in primary through UnsafeAllocator without
	 * running a constructor, wrapping any failure in a RuntimeException. Every other kind throws a
	 * JsonIOException whose message is primary.
	 */
	@Override
	public final Object construct() {
		switch (kind) {
			case 20:
				try {
					return UnsafeAllocator.INSTANCE.newInstance((Class) primary);
				} catch (Exception e) {
					throw new RuntimeException("Unable to create instance of " + (Class) primary
							+ ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
							e);
				}
			default:
				throw new JsonIOException((String) primary);
		}
	}
	/**
	 * The result must be a Boolean. Follow-up work is submitted to the CrashController's worker
	 * and the resulting task is returned.
	 */
	@Override
	public final TaskImpl onSuccess(final Object o) {
		final Boolean b = (Boolean)o;
		return ((CrashController) this.secondary).worker.submit(new TaskCallable(this, b, 8));
	}
	@Override
	public final InsetsState onApplyInsets(final View view, final InsetsState insetsState) {
		final InsetsCallback callback = (InsetsCallback) this.primary;
		final RelativePadding padding = new RelativePadding((RelativePadding) this.secondary);
		callback.getClass();
		final InsetBox systemInsets = insetsState.getInsets(7);
		final InsetBox gestureInsets = insetsState.getInsets(32);
		final BottomSheetBehavior behavior = (BottomSheetBehavior) callback.behavior;
		behavior.P = systemInsets.top;
		final boolean rtl = y5_2.t(view);
		int paddingBottom = view.getPaddingBottom();
		int paddingLeft = view.getPaddingLeft();
		int paddingRight = view.getPaddingRight();
		final boolean bottomPaddingEnabled = behavior.H;
		if (bottomPaddingEnabled) {
			paddingBottom = (behavior.O = insetsState.getBottomInset()) + padding.bottom;
		}
		final int left = systemInsets.left;
		if (behavior.I) {
			paddingLeft = (rtl ? padding.end : padding.start) + left;
		}
		final int right = systemInsets.right;
		if (behavior.J) {
			paddingRight = (rtl ? padding.start : padding.end) + right;
		}
		final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		boolean marginsChanged = false;
		if (behavior.L && layoutParams.leftMargin != left) {
			layoutParams.leftMargin = left;
			marginsChanged = true;
		}
		if (behavior.M && layoutParams.rightMargin != right) {
			layoutParams.rightMargin = right;
			marginsChanged = true;
		}
		if (behavior.N && layoutParams.topMargin != systemInsets.top) {
			layoutParams.topMargin = systemInsets.top;
			marginsChanged = true;
		}
		if (marginsChanged) {
			view.setLayoutParams(layoutParams);
		}
		view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
		final boolean useGestureInsets = callback.useGestureInsets;
		if (useGestureInsets) {
			behavior.F = gestureInsets.bottom;
		}
		// behavior.P() runs only when bottom padding or gesture insets were applied in this pass.
		if (bottomPaddingEnabled || useGestureInsets) {
			behavior.P();
		}
		return insetsState;
	}

	/**
	 * Allocates a byte buffer of the given size in secondary and wraps all of it in primary as a
	 * protobuf n_2 (kind 22).
	 */
	public DispatchHolder(int size) {
		kind = 22;
		byte[] buffer = new byte[size];
		secondary = buffer;
		Logger logger = com.google.protobuf.p_2.g;
		primary = new com.google.protobuf.n_2(buffer, 0, size);
	}

	public DispatchHolder(int size, int unused) {
		this(size);
	}

	public DispatchHolder(int kind, h2_2 unused) {
		this.kind = kind;
	}

	/**
	 * kind 7 creates two Rects, 29 a HeaderList in secondary, 12 two AtomicInteger counters; 13
	 * and 14 leave both fields null. Any other kind builds the script command table.
	 */
	public DispatchHolder(int kind, Object unused) {
		this.kind = kind;
		if (kind != 7) {
			if (kind != 29) {
				switch (kind) {
					case 12:
						primary = new AtomicInteger();
						secondary = new AtomicInteger();
						return;
					case 13:
						return;
					case 14:
						return;
					default:
						// script command table: command name -> handler
						primary = new HashMap<>();
						// The handler built with 6 is never registered under a name; evaluate
						// falls back to it for any command missing from the map.
						secondary = new s_2(6);
						register(new s_2(0));
						register(new s_2(1));
						register(new s_2(2));
						register(new s_2(3));
						register(new s_2(4));
						register(new s_2(5));
						register(new s_2(7));
						return;
				}
			}
			secondary = new HeaderList(3);
			return;
		}
		primary = new Rect();
		secondary = new Rect();
	}

	/**
	 * Used by getString: primary holds the Resources, and secondary holds the given package or,
	 * when that is null or empty, the package found by getResourcePackageName2.
	 */
	public DispatchHolder(Context context, String packageName) {
		kind = 5;
		Checks.checkNotNull(context);
		primary = context.getResources();
		if (!TextUtils.isEmpty(packageName)) {
			secondary = packageName;
		} else {
			secondary = getResourcePackageName2(context);
		}
	}

	/**
	 * secondary starts null, so removePendingCallback does nothing until a Runnable is stored
	 * there.
	 */
	public DispatchHolder(Handler handler) {
		kind = 23;
		this.primary = handler;
	}

	/**
	 * Used by select: the ListFilter narrows candidates and the given Selector handles lists where
	 * nothing passes.
	 */
	public DispatchHolder(Selector fallback) {
		kind = 24;
		secondary = new ListFilter(16);
		this.primary = fallback;
	}

	/**
	 * The two generic constructors differ only in parameter order; acquireProcessLock passes
	 * (channel, 19, lock) and the LET loops pass (scope, 2, variable).
	 */
	public DispatchHolder(Object primary, int kind, Object secondary) {
		this.kind = kind;
		this.primary = primary;
		this.secondary = secondary;
	}

	public DispatchHolder(Object secondary, Object primary, int kind) {
		this.kind = kind;
		this.secondary = secondary;
		this.primary = primary;
	}

	/**
	 * The future must be non-null; the runnable is stored unchecked and cancelScheduled will set
	 * its cancelled flag.
	 */
	public DispatchHolder(ManagedRunnable runnable, ScheduledFuture future) {
		kind = 28;
		this.primary = runnable;
		Guard.checkNotNull(future, "future");
		secondary = future;
	}

	public DispatchHolder(ManagedRunnable runnable, ScheduledFuture future, int unused) {
		this(runnable, future);
	}

	public DispatchHolder(Host host) {
		kind = 6;
		secondary = host;
	}

	// rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable propagates as is; the
		// RuntimeException return type lets callers write throw rethrow(x) to end a path, although
		// this method never actually returns.
		throw (T) thrown;
	}
}
