package app.config;

import app.settings.ConnectionState;
import app.util.DispatchHolder;

import chains.RuleChain;

import selection.SelectedItem;
import com.ixnoza.megavpn.CrossCutting.AppConfig;

import common.Randoms;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import policy.SelectPolicy;

import selection.Selector;

/**
 * The server pool: hands out each server once, until reset. The select policy picks the first or a
 * random server; the grouped policies take servers from one priority group at a time and move on to
 * the next group after every groupSize picks. Where the setting asks, the server of lowest valid
 * delay goes first (DispatchHolder kind 24), and the policy picks only when no delay is valid.
 */
public class ServerConfigSource implements Selector {
    public final List<ConnectionState> configs;
    public final SelectPolicy policy;
    public final int groupSize;
    public final Selector selector;
    public RuleChain ruleChain;
    public final List<ConnectionState> remaining = new ArrayList<>();
    public int currentGroup;
    public int groupSelects;

    /**
     * With a groupSize of 0 or less, every grouped pick moves on to the next group.
     */
    public ServerConfigSource(final List<ConnectionState> configs, final SelectPolicy policy, final int groupSize) {
        this.configs = configs;
        this.policy = policy;
        this.groupSize = groupSize;
        // The setting is read once, here; changing it later does not affect an existing source.
        this.selector = AppConfig.bypassConfigSelectPolicyByMinDelayValue ? new DispatchHolder(this) : this;
        reset();
    }

    /**
     * Synchronized like the picks, so a reset never interleaves with nextConfig.
     */
    public final synchronized void reset() {
        remaining.clear();
        remaining.addAll(configs);
        // MIN_VALUE lies below every real group, so the first pick starts in the lowest priority
        // group.
        currentGroup = Integer.MIN_VALUE;
        groupSelects = 0;
    }

    public final synchronized int configCount(final boolean remainingOnly) {
        return remainingOnly ? remaining.size() : configs.size();
    }

    /**
     * Returns null once every server was handed out; consume false only looks.
     */
    public final synchronized ConnectionState nextConfig(final boolean consume) {
        List<ConnectionState> candidates = remaining;
        if (policy == SelectPolicy.FIRST_SELECT_GROUPED || policy == SelectPolicy.RANDOM_GROUPED) {
            // Moves on after groupSize consumed picks, or when the current group has nothing left.
            if (groupSelects >= groupSize || inGroup(currentGroup).isEmpty()) {
                final TreeSet<Integer> groups = new TreeSet<>();
                for (final ConnectionState state : remaining) {
                    groups.add(state.getPriorityGroup());
                }
                if (groups.isEmpty()) {
                    return null;
                }
                // Past the highest group it wraps to the lowest remaining one. Example: with
                // groups {1, 3}, current 1 gives 3 and current 3 gives 1.
                final Integer next = groups.higher(currentGroup);
                currentGroup = next != null ? next : groups.first();
                groupSelects = 0;
            }
            candidates = inGroup(currentGroup);
        }
        if (candidates.isEmpty()) {
            return null;
        }
        // A peek (consume false) neither removes the server nor counts toward groupSize, so the
        // next call may return it again.
        final ConnectionState chosen = (ConnectionState) selector.select(candidates).item;
        if (consume) {
            remaining.remove(chosen);
            groupSelects++;
        }
        return chosen;
    }

    private List<ConnectionState> inGroup(final int group) {
        final List<ConnectionState> members = new ArrayList<>();
        for (final ConnectionState state : remaining) {
            if (state.getPriorityGroup() == group) {
                members.add(state);
            }
        }
        return members;
    }

    /**
     * The policy's own pick: a random server for the random policies, else the first.
     */
    @Override
    public final SelectedItem select(final List list) {
        // Non-random policies always take index 0. nextInt throws on an empty list; nextConfig
        // checks for one before it gets here.
        final int index = policy == SelectPolicy.RANDOM || policy == SelectPolicy.RANDOM_GROUPED
                ? Randoms.RANDOM.nextInt(list.size()) : 0;
        return new SelectedItem(index, list.get(index), 19);
    }
}
