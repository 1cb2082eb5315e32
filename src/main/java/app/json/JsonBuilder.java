package app.json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ReflectionAccessFilter;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.DefaultDateTypeAdapter.DateType;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Objects;

import app.sql.SqlTypeAdapters;

/**
 * Builds {@link Gson} instances from the registered adapter factories and the configured policies.
 */
public final class JsonBuilder {

    public boolean lenient = true;
    public final Excluder excluder = Excluder.DEFAULT;
    public final LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
    public final FieldNamingStrategy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
    public final HashMap instanceCreators = new HashMap<>();
    public final ArrayList factories = new ArrayList<>();
    public final ArrayList hierarchyFactories = new ArrayList<>();
    public boolean complexMapKeys = false;
    public final boolean escapeHtml = true;

    public final int dateStyle = DateFormat.DEFAULT;
    public final int timeStyle = DateFormat.DEFAULT;

    public final ToNumberStrategy doubleAdapter = ToNumberPolicy.DOUBLE;
    public final ToNumberStrategy longAdapter = ToNumberPolicy.LAZILY_PARSED_NUMBER;

    public final LinkedList reflectionFilters = new LinkedList<>();

    /**
     * Creates a {@link Gson} with the registered factories in reverse order of registration,
     * followed by the hierarchy factories and, if both styles are set, the date adapters.
     */
    public Gson create() {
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
        DateType dateType = DateType.DATE;
        // Date factories are added only when both dateStyle and timeStyle differ from
        // DateFormat.DEFAULT.
        if (this.dateStyle != DateFormat.DEFAULT && this.timeStyle != DateFormat.DEFAULT) {
            TypeAdapterFactory dateFactory = dateType.createAdapterFactory(this.dateStyle, this.timeStyle);
            TypeAdapterFactory timestampFactory;
            TypeAdapterFactory sqlDateFactory;
            if (sqlAvailable) {
                DateType timestampType = SqlTypeAdapters.timestampType;
                timestampFactory = timestampType.createAdapterFactory(this.dateStyle, this.timeStyle);
                DateType sqlDateType = SqlTypeAdapters.dateType;
                sqlDateFactory = sqlDateType.createAdapterFactory(this.dateStyle, this.timeStyle);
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
        // Gson's constructor is not public, so Gson's own builder gets these settings. It copies
        // them, so later changes to this builder do not reach this Gson. It reverses the factories
        // and puts each reflection filter first, so both are handed over in reverse. Its excluder
        // is Excluder.DEFAULT already.
        var gsonBuilder = new GsonBuilder();
        Collections.reverse(factories);
        for (Object factory : factories) {
            gsonBuilder.registerTypeAdapterFactory((TypeAdapterFactory) factory);
        }
        for (Object creator : this.instanceCreators.entrySet()) {
            gsonBuilder.registerTypeAdapter((Type) ((Map.Entry) creator).getKey(), ((Map.Entry) creator).getValue());
        }
        for (var filters = this.reflectionFilters.descendingIterator(); filters.hasNext(); ) {
            gsonBuilder.addReflectionAccessFilter((ReflectionAccessFilter) filters.next());
        }
        if (this.lenient) {
            gsonBuilder.setLenient();
        }
        if (this.complexMapKeys) {
            gsonBuilder.enableComplexMapKeySerialization();
        }
        return gsonBuilder.setFieldNamingStrategy(this.fieldNamingPolicy).setLongSerializationPolicy(this.longSerializationPolicy)
                .setObjectToNumberStrategy(this.doubleAdapter).setNumberToNumberStrategy(this.longAdapter).create();
    }

    public void registerTypeAdapter(JsonDeserializer adapter, Type type) {
        Objects.requireNonNull(type);
        var typeToken = TypeToken.get(type);
        // True when the token's type is the same object as its raw type.
        var matchRawType = typeToken.getType() == typeToken.getRawType();
        this.factories.add(TreeTypeAdapter.newFactoryWithMatchRawType(typeToken, adapter));
        // An adapter that is also a TypeAdapter gets a second entry, added right after the
        // first.
        if ((Object) adapter instanceof TypeAdapter) {
            var deserializerToken = TypeToken.get(type);
            TypeAdapterFactory classFactory = TypeAdapters.CLASS_FACTORY;
            this.factories.add(TypeAdapters.newFactory(deserializerToken, (TypeAdapter) (Object) adapter));
        }
    }
}
