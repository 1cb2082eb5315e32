package annotations;

import com.google.gson.FieldNamingStrategy;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The JSON key of a settings or server field. Gson reads and writes annotated fields under it through
 * {@link #NAMING}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ConfigKey {
    String value();

    /**
     * Fields without the annotation keep their Java name; the strategy applies only once it is set
     * on the GsonBuilder.
     */
    FieldNamingStrategy NAMING = field -> {
        ConfigKey key = field.getAnnotation(ConfigKey.class);
        return key != null ? key.value() : field.getName();
    };
}
