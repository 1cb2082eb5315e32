package app.json;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Objects;

import adapters.ObjectAdapter;
import bind.DateAdapter;
import bind.DateType;
import bind.TypeAdapterEntry;
import bind.TypeAdapterFactory;
import bind.TypeAdapters;
import bind.UtilDateType;
import internal.Excluder;
import reflect.TypeToken;
import app.sql.SqlTypeAdapters;

/**
 * Builds {@link JsonCore} instances from the registered adapter factories and the configured policies.
 */
public final class JsonBuilder {

    public boolean lenient = true;
    public final Excluder excluder = Excluder.DEFAULT;
    public final AnimatorListener fieldNamingPolicy = NamingPolicies.DEFAULT;
    public final ToNumberStrategy toNumberStrategy = Identities.IDENTITY;
    public final HashMap instanceCreators = new HashMap<>();
    public final ArrayList factories = new ArrayList<>();
    public final ArrayList hierarchyFactories = new ArrayList<>();
    public boolean complexMapKeys = false;
    public final boolean escapeHtml = true;

    public final int dateStyle = DateFormat.DEFAULT;
    public final int timeStyle = DateFormat.DEFAULT;

    public final NumberAdapter doubleAdapter = NumberPolicies.DOUBLE;
    public final LongNumberAdapter longAdapter = NumberPolicies.LAZILY_PARSED_NUMBER;

    public final LinkedList reflectionFilters = new LinkedList<>();

    /**
     * Creates a {@link JsonCore} with the registered factories in reverse order of registration,
     * followed by the hierarchy factories and, if both styles are set, the date adapters.
     */
    public JsonCore create() {
        // Capacity leaves room for all registered factories plus the up to three date factories
        // added below, so the list does not need to grow.
        var factories = new ArrayList(this.factories.size() + this.hierarchyFactories.size() + 3);
        factories.addAll(this.factories);
        // Reversed so the most recently registered adapter comes first in the list.
        Collections.reverse(factories);

        // Reversed on a copy, so the builder's own list keeps registration order and repeated
        // create() calls build the same order.
        var hierarchyFactories = new ArrayList<>(this.hierarchyFactories);
        Collections.reverse(hierarchyFactories);
        factories.addAll(hierarchyFactories);

        boolean sqlAvailable = SqlTypeAdapters.sqlAvailable;
        UtilDateType dateType = DateType.DATE;
        // Date factories are added only when both dateStyle and timeStyle differ from
        // DateFormat.DEFAULT.
        if (this.dateStyle != DateFormat.DEFAULT && this.timeStyle != DateFormat.DEFAULT) {
            TypeAdapterFactory dateFactory = TypeAdapters.newFactory(Date.class,
                    new DateAdapter(dateType, this.dateStyle, this.timeStyle, 0));
            TypeAdapterFactory timestampFactory;
            TypeAdapterFactory sqlDateFactory;
            if (sqlAvailable) {
                DateType timestampType = SqlTypeAdapters.timestampDateType;
                timestampFactory = TypeAdapters.newFactory(timestampType.dateClass,
                        new DateAdapter(timestampType, this.dateStyle, this.timeStyle, 0));
                DateType sqlDateType = SqlTypeAdapters.sqlDateType;
                sqlDateFactory = TypeAdapters.newFactory(sqlDateType.dateClass,
                        new DateAdapter(sqlDateType, this.dateStyle, this.timeStyle, 0));
            } else {
                timestampFactory = null;
                sqlDateFactory = null;
            }
            // Date factories go after every registered and hierarchy factory, so they are always
            // last.
            factories.add(dateFactory);
            if (sqlAvailable) {
                factories.add(timestampFactory);
                factories.add(sqlDateFactory);
            }
        }

        new ArrayList<>(this.factories);
        new ArrayList<>(this.hierarchyFactories);
        // Instance creators and reflection filters are passed as copies, so later changes to the
        // builder do not reach this JsonCore.
        return new JsonCore(this.excluder, this.toNumberStrategy, new HashMap<>(this.instanceCreators), this.lenient, this.complexMapKeys,
                this.escapeHtml, this.fieldNamingPolicy, factories, this.doubleAdapter, this.longAdapter,
                new ArrayList<>(this.reflectionFilters));
    }

    public void registerTypeAdapter(ObjectAdapter adapter, Type type) {
        Objects.requireNonNull(type);
        var typeToken = TypeToken.get(type);
        // True when the token's type is the same object as its raw type.
        var matchRawType = typeToken.getType() == typeToken.getRawType();
        this.factories.add(new TypeAdapterEntry(adapter, typeToken, matchRawType));
        // An adapter that is also an ObjectDeserializer gets a second entry, added right after the
        // first.
        if ((Object) adapter instanceof ObjectDeserializer) {
            var deserializerToken = TypeToken.get(type);
            TypeAdapterFactory classFactory = TypeAdapters.CLASS_FACTORY;
            this.factories.add(new TypeAdapterFactory(deserializerToken, (ObjectDeserializer) (Object) adapter, 2));
        }
    }
}
