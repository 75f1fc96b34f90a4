package lib.http;

import java.lang.reflect.Field;
import java.util.Map;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.plugins.HttpCallValidatorConfig;
import io.ktor.client.plugins.HttpClientPluginKt;
import io.ktor.util.Attributes;
import io.ktor.util.AttributeKey;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reaches the Ktor client internals the client's own setup code uses: the installed-plugins
 * attribute key, the plugin configurations registered on a client's config, and the validator's
 * expectSuccess switch. Kotlin code outside
 * Ktor cannot name them; the compiled members are public (the configurations map is read through
 * reflection, as Ktor keeps it private to its config).
 */
public final class ClientPlugins {
    private ClientPlugins() {
    }

    /** The client attribute holding the plugins installed on it, keyed by plugin key. */
    public static final AttributeKey<Attributes> PLUGIN_INSTALLED_LIST = HttpClientPluginKt.getPLUGIN_INSTALLED_LIST();

    @SuppressWarnings("unchecked")
    public static Map<AttributeKey<?>, Function1<Object, Unit>> configurations(HttpClient client) {
        HttpClientConfig<?> config = client.getConfig$ktor_client_core();
        try {
            Field field = HttpClientConfig.class.getDeclaredField("pluginConfigurations");
            field.setAccessible(true);
            return (Map<AttributeKey<?>, Function1<Object, Unit>>) field.get(config);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Ktor client config has no plugin configurations", e);
        }
    }

    public static void setExpectSuccess(HttpCallValidatorConfig config, boolean expectSuccess) {
        config.setExpectSuccess$ktor_client_core(expectSuccess);
    }
}
